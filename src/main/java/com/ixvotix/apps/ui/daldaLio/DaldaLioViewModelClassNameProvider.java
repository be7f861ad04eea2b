package com.ixvotix.apps.ui.daldaLio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaldaLioViewModelClassNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  
  /**
   * Static, so callers need no instance. The value comes from
   * DaldaLioViewModelClassName.provide().
   */
  public static String provide() {
            return Preconditions.checkNotNullFromProvides(com.ixvotix.apps.ui.daldaLio.DaldaLioViewModelClassName.provide());
        }
}
