/*
 * Declares the call TimePickerHiltBottomSheetDialog.inject makes, passing a
 * TimePickerDialogFragment.
 */
package com.ixvotix.apps.ui.notification.settings;

public interface TimePickerBottomSheetComponent {
  void injectTimePickerBottomSheetDialog(TimePickerDialogFragment dialog);
}
