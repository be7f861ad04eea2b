package com.ixvotix.apps.ui.ebookpdf;

import dagger.internal.Preconditions;

public final class EbookPdfReaderViewModelProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Throws at provision time if the name is ever null.
    return Preconditions.checkNotNullFromProvides(EbookPdfReaderViewModelClassName.provide());
  }
}
