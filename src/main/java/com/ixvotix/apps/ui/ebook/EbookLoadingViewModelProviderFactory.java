/*
 * Exposes that class-name constant as a Dagger String factory; get and the static provide both
 * return it after a non-null check.
 */
package com.ixvotix.apps.ui.ebook;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class EbookLoadingViewModelProviderFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EbookLoadingViewModelNameProvider.provide());
  }
}
