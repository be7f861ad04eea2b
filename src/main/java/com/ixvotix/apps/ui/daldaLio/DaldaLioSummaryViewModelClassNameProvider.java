package com.ixvotix.apps.ui.daldaLio;

public final class DaldaLioSummaryViewModelClassNameProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  
  /**
   * Static, so callers need no instance. The value comes from
   * DaldaLioSummaryViewModelClassName.provide().
   */
  public static String provide() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(com.ixvotix.apps.ui.daldaLio.DaldaLioSummaryViewModelClassName.provide());
        }
}
