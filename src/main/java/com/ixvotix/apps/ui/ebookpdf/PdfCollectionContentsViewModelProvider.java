/*
 * Dagger factory whose get() returns the PDF collection contents view model class name, rejecting
 * a null value.
 */
package com.ixvotix.apps.ui.ebookpdf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PdfCollectionContentsViewModelProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PdfCollectionContentsViewModelClassName.provide());
  }
}
