/*
 * Sets the fragment's mController field directly to the given epoxy controller, so the field must
 * be visible within this package.
 */
package com.ixvotix.apps.ui.device;

import com.ixvotix.apps.ui.device.epoxy.DeviceListEpoxyController;

public final class DeviceListFragmentMembersInjector {
  public static void injectMController(DeviceListFragment instance,
      DeviceListEpoxyController mController) {
    instance.mController = mController;
  }
}
