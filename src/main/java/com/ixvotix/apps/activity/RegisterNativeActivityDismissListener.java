/*
 * Dialog button listener that dismisses the dialog whichever button is pressed, keeping the
 * registration activity given to its constructor.
 */
package com.ixvotix.apps.activity;

import android.content.DialogInterface;

class RegisterNativeActivityDismissListener implements DialogInterface.OnClickListener {
  final RegisterNativeActivity activity;

  RegisterNativeActivityDismissListener(final RegisterNativeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
