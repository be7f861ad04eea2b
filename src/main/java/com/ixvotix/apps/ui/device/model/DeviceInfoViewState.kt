/*
 * Parcelable screen state with an optional current device and a list of other devices, which is
 * empty by default.
 */
package com.ixvotix.apps.ui.device.model

import android.os.Parcelable
import com.ixvotix.apps.dao.device.DeviceListItemDao
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeviceInfoViewState(
    var currentDevice: DeviceListItemDao? = null,
    val devices: List<DeviceListItemDao> = listOf(),
) : Parcelable
