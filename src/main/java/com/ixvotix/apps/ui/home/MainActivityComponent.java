/*
 * Declares the call HiltMainActivity.inject makes on its component with itself as a MainActivity.
 */
package com.ixvotix.apps.ui.home;

public interface MainActivityComponent {
  void injectMainActivity(MainActivity activity);
}
