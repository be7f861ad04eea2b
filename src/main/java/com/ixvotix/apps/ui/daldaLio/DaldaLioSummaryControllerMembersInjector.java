/*
 * Stores the given controller directly in the fragment's daldaLioSummaryController field, so that
 * field must be reachable from this package.
 */
package com.ixvotix.apps.ui.daldaLio;

import com.ixvotix.apps.ui.daldaLio.epoxy.DaldaLioSummaryController;

public final class DaldaLioSummaryControllerMembersInjector {
  
  public static void injectDaldaLioSummaryController(DaldaLioSummaryFragment instance,
      DaldaLioSummaryController daldaLioSummaryController) {
    instance.daldaLioSummaryController = daldaLioSummaryController;
  }
}
