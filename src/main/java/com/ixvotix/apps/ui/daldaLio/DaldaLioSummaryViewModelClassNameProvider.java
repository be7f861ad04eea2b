package com.ixvotix.apps.ui.daldaLio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaldaLioSummaryViewModelClassNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  
  /**
   * Static, so callers need no instance. The value comes from
   * DaldaLioSummaryViewModelClassName.provide().
   */
  public static String provide() {
            return Preconditions.checkNotNullFromProvides(com.ixvotix.apps.ui.daldaLio.DaldaLioSummaryViewModelClassName.provide());
        }
}
