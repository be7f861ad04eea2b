/*
 * Builds adapter entries from device records: single header and footer entries, plus one device
 * entry per record whose namespace contains "novel-app". Records that fail that test are dropped,
 * and missing fields become false or an empty string. The header and footer are not added to the
 * device list; callers combine the pieces themselves.
 */
package com.ixvotix.apps.ui.device

import com.ixvotix.apps.dao.device.DeviceListItemDao
import com.ixvotix.apps.model.recycler.BaseDeviceListItem
import com.ixvotix.apps.model.recycler.DeviceListItem
import com.ixvotix.apps.model.recycler.FooterDeviceListItem
import com.ixvotix.apps.model.recycler.HeaderDeviceListItem

class DeviceListConverter {

    companion object {

        fun createHeaderDeviceList() = HeaderDeviceListItem()

        fun createFooterDeviceList() = FooterDeviceListItem()

        /**
         * A null list or one with no matching records gives an empty list.
         */
        fun createItemDeviceList(deviceList: List<DeviceListItemDao>?): List<BaseDeviceListItem> {
            return getDeviceListNovel(deviceList)
        }

        private fun getDeviceListNovel(
                deviceList: List<DeviceListItemDao>?
        ): List<BaseDeviceListItem> {
            val items = mutableListOf<BaseDeviceListItem>()
            // Order is kept: matching records appear in the same order as in the input.
            deviceList?.forEach {
                val namespace = it.namespace

                // A null namespace drops the record. Otherwise a substring match is used, so both
                // "novel-app" and "x-novel-app-y" pass.
                if (namespace != null &&
                        namespace.contains("novel-app")) {
                    val active = it.active
                    val appBuildVersion = it.appBuildVersion
                    val appVersion = it.appVersion
                    val datetime = it.datetime
                    val deviceId = it.deviceId
                    val deviceType = it.deviceType
                    val ip = it.ip
                    val location = it.location
                    val os = it.os
                    val osVersion = it.osVersion

                    items.add(
                            createDeviceListItem(
                                    active = active,
                                    appBuildVersion = appBuildVersion,
                                    appVersion = appVersion,
                                    datetime = datetime,
                                    deviceId = deviceId,
                                    deviceType = deviceType,
                                    ip = ip,
                                    location = location,
                                    namespace = namespace,
                                    os = os,
                                    osVersion = osVersion
                            )
                    )
                }
            }

            return items
        }

        /**
         * Every null becomes a default: active becomes false and each String becomes "", so the
         * bound fields never hold null.
         */
        private fun createDeviceListItem(
                active: Boolean?,
                appBuildVersion: String?,
                appVersion: String?,
                datetime: String?,
                deviceId: String?,
                deviceType: String?,
                ip: String?,
                location: String?,
                namespace: String?,
                os: String?,
                osVersion: String?
        ): DeviceListItem {
            return DeviceListItem().apply {
                this.active = active ?: false
                this.appBuildVersion = appBuildVersion ?: ""
                this.appVersion = appVersion ?: ""
                this.datetime = datetime ?: ""
                this.deviceId = deviceId ?: ""
                this.deviceType = deviceType ?: ""
                this.ip = ip ?: ""
                this.location = location ?: ""
                // Always non-null on this path, because getDeviceListNovel checks namespace first.
                this.namespace = namespace ?: ""
                this.os = os ?: ""
                this.osVersion = osVersion ?: ""
            }
        }
    }
}
