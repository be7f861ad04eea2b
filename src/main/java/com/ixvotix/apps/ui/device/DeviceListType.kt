/*
 * View type ids stored in list entries and dispatched by DeviceListAdapter.
 */
package com.ixvotix.apps.ui.device

class DeviceListType {

    companion object {
        const val TYPE_HEADER_DEVICE: Int = 0
        const val TYPE_ITEM_DEVICE: Int = 1
        const val TYPE_FOOTER_DEVICE: Int = 2
    }
}
