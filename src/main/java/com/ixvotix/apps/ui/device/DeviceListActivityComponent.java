/*
 * Declares the entry point that injects members into a DeviceListActivity.
 */
package com.ixvotix.apps.ui.device;

public interface DeviceListActivityComponent {
  void injectDeviceListActivity(DeviceListActivity deviceListActivity);
}
