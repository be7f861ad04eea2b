package com.ixvotix.apps.ui.daldaLio;

public final class DaldaLioViewModelClassNameProvider implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  
  /**
   * Static, so callers need no instance. The value comes from
   * DaldaLioViewModelClassName.provide().
   */
  public static String provide() {
            return dagger.internal.Preconditions.checkNotNullFromProvides(com.ixvotix.apps.ui.daldaLio.DaldaLioViewModelClassName.provide());
        }
}
