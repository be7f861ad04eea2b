package com.ixvotix.apps.ui.home;

public final class MainViewModelNameProvider implements pr.a_2 {
  public static String provide() {
    // Delegates to MainViewModelName so both providers share one literal.
    return np.b_2.checkNotNullFromProvides(MainViewModelName.provide());
  }
}
