/*
 * Declares the entry point that injects members into a DeviceListFragment.
 */
package com.ixvotix.apps.ui.device;

public interface DeviceListFragmentComponent {
  void injectDeviceListFragment(DeviceListFragment myCustomDeviceList);
}
