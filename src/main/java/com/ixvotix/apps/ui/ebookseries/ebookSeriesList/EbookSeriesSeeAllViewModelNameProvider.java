package com.ixvotix.apps.ui.ebookseries.ebookSeriesList;

public final class EbookSeriesSeeAllViewModelNameProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Delegates to EbookSeriesSeeAllViewModelName so both providers return the same literal.
    return dagger.internal.Preconditions.checkNotNullFromProvides(EbookSeriesSeeAllViewModelName.provide());
  }
}
