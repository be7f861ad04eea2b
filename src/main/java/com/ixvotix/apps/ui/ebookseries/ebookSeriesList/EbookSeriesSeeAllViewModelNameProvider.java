package com.ixvotix.apps.ui.ebookseries.ebookSeriesList;

public final class EbookSeriesSeeAllViewModelNameProvider implements pr.a_2 {
  public static String provide() {
    // Delegates to EbookSeriesSeeAllViewModelName so both providers return the same literal.
    return np.b_2.checkNotNullFromProvides(EbookSeriesSeeAllViewModelName.provide());
  }
}
