/*
 * A device-list row with no fields that passes 0 to its base, before the data rows' 1.
 */
package com.ixvotix.apps.model.recycler

class HeaderDeviceListItem : BaseDeviceListItem(0)
