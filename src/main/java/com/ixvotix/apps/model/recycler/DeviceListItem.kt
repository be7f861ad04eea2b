/*
 * Holds one device session's details as strings plus an active flag; its base receives 1, between
 * the header's 0 and the footer's 2.
 */
package com.ixvotix.apps.model.recycler

class DeviceListItem : BaseDeviceListItem(1) {
    var active: Boolean = false
    var appBuildVersion: String = ""
    var appVersion: String = ""
    var datetime: String = ""
    var deviceId: String = ""
    var deviceType: String = ""
    var ip: String = ""
    var location: String = ""
    var namespace: String = ""
    var os: String = ""
    var osVersion: String = ""
}
