/*
 * Exposes EbookSeriesSeeAllViewModelName.provide as a dagger Factory. Both get and the static
 * provide return that string after checkNotNullFromProvides, which throws NullPointerException on
 * null.
 */
package com.ixvotix.apps.ui.ebookseries.ebookSeriesList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EbookSeriesSeeAllViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EbookSeriesSeeAllViewModelName.provide());
  }
}
