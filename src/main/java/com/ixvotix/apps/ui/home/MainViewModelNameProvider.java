package com.ixvotix.apps.ui.home;

public final class MainViewModelNameProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // Delegates to MainViewModelName so both providers share one literal.
    return dagger.internal.Preconditions.checkNotNullFromProvides(MainViewModelName.provide());
  }
}
