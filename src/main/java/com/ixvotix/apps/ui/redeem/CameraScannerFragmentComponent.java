/*
 * Declares one injection method that takes a CameraScannerFragment.
 */
package com.ixvotix.apps.ui.redeem;

public interface CameraScannerFragmentComponent {
  void injectCameraScannerFragment(CameraScannerFragment cameraScannerFragment);
}
