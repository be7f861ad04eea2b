/*
 * Builds the device screen's Epoxy list from a DeviceInfoViewState. With a state present, it adds
 * a title and row for the current device when one exists, then a title and one row per entry in
 * devices; a null state yields only a loading model. Every device row is handed the same relay, so
 * any pair a row pushes into it reaches whoever subscribed through bindDeactivateDeviceRelay.
 */
package com.ixvotix.apps.ui.device.epoxy

import android.content.Context
import app.device.epoxy.DeviceInfoEpoxyModel2
import app.device.epoxy.DeviceLoadingEpoxyModel
import app.device.epoxy.TitleEpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.ixvotix.apps.R
import com.ixvotix.apps.ui.device.model.DeviceInfoViewState
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

class DeviceListEpoxyController(private val context: Context) : TypedEpoxyController<DeviceInfoViewState>() {

    private val deactivateDeviceRelay: PublishRelay<Pair<String, String>> by lazy {
        PublishRelay.create<Pair<String, String>>()
    }

    /**
     * hide() returns a plain Observable, so subscribers can listen but cannot push values into the
     * relay themselves.
     */
    fun bindDeactivateDeviceRelay(): Observable<Pair<String, String>> = deactivateDeviceRelay.hide()

    override fun buildModels(data: DeviceInfoViewState?) {
        if (data != null) {
            // addIf leaves out both current-device models when currentDevice is null; the fixed
            // ids let Epoxy match these models across rebuilds.
            TitleEpoxyModel(context.getString(R.string.device_active)).id("currentDeviceTitle")
                .addIf(data.currentDevice != null, this)
            DeviceInfoEpoxyModel2()
                .id("currentDevice")
                .deviceListItem(data.currentDevice)
                .deactivateDeviceRelay(deactivateDeviceRelay)
                .addIf(data.currentDevice != null, this)
            if (data.devices.isNotEmpty()) {
                TitleEpoxyModel(context.getString(R.string.device_other)).id("otherDevicesTitle")
                    .addIf(data.devices.isNotEmpty(), this)
                data.devices.forEachIndexed { index, deviceListItemDao ->
                    DeviceInfoEpoxyModel2()
                        .id("otherDevices$index")
                        .deviceListItem(deviceListItemDao)
                        .deactivateDeviceRelay(deactivateDeviceRelay)
                        .addTo(this)
                }
            }
        } else {
            // No state yet: show the loading placeholder
            add(DeviceLoadingEpoxyModel().apply { id("deviceLoading") })
        }
    }
}
