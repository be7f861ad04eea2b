/*
 * A device-list row with no fields that passes 2 to its base, after the data rows' 1.
 */
package com.ixvotix.apps.model.recycler

class FooterDeviceListItem : BaseDeviceListItem(2)
