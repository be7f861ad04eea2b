package com.ixvotix.apps.model.recycler

/**
 * Base of the device list rows; type is the row's view type in DeviceListAdapter.
 */
abstract class BaseDeviceListItem(val type: Int)
