package com.ixvotix.apps.ui.ebookepub;

import dagger.internal.Preconditions;

public final class EpubReaderViewModelProvider implements pr.a_2 {
  public static String provide() {
    // Throws at provision time if the name is ever null.
    return Preconditions.checkNotNullFromProvides(EpubReaderViewModelClassName.provide());
  }
}
