/*
 * Returns a constant, fully qualified class name in this package; each call returns the same
 * string.
 */
package com.ixvotix.apps.ui.home;

public final class MainViewModelName {
  public static String provide() {
    return "com.ixvotix.apps.ui.home.MainViewModel";
  }
}
