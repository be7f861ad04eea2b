/*
 * Declares one injection method that takes a DaldaLioBottomSheetDialogFragment.
 */
package com.ixvotix.apps.ui.daldaLio;

public interface DaldaLioBottomSheetDialogComponent {
  void injectDaldaLioBottomSheetDialog(DaldaLioBottomSheetDialogFragment daldaLioBottomSheetDialog);
}
