/*
 * Supplies the check-device view model's fully qualified class name as a constant string.
 */
package com.ixvotix.apps.ui.device;

public final class CheckDeviceViewModelNameProvider {
  public static String provide() {
    return "com.ixvotix.apps.ui.device.CheckDeviceViewModel";
  }
}
