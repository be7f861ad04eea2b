/*
 * Declares one injection method that takes a DaldaLioSummaryActivity.
 */
package com.ixvotix.apps.ui.daldaLio;

public interface DaldaLioSummaryActivityComponent {
  void injectDaldaLioSummaryActivity(DaldaLioSummaryActivity daldaLioSummaryActivity);
}
