package com.ixvotix.apps.ui.ebookpdf;

import dagger.internal.Preconditions;

public final class PdfCollectionContentsViewModelProvider implements pr.a_2 {
  public static String provide() {
    // Throws at provision time if the name is ever null.
    return Preconditions.checkNotNullFromProvides(PdfCollectionContentsViewModelClassName.provide());
  }
}
