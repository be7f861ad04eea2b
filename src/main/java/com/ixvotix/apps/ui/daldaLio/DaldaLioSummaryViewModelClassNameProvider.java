package com.ixvotix.apps.ui.daldaLio;

public final class DaldaLioSummaryViewModelClassNameProvider implements pr.a_2 {
  
  /**
   * Static, so callers need no instance. The value comes from
   * DaldaLioSummaryViewModelClassName.provide().
   */
  public static String provide() {
            return np.b_2.checkNotNullFromProvides(com.ixvotix.apps.ui.daldaLio.DaldaLioSummaryViewModelClassName.provide());
        }
}
