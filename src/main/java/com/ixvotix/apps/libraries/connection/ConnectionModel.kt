/*
 * Holds a network type, WIFI_DATA or MOBILE_DATA, and whether it is connected.
 */
package com.ixvotix.apps.libraries.connection

class ConnectionModel(val type: Int, @get:JvmName("getIsConnected") val isConnected: Boolean) {
    companion object {
        const val WIFI_DATA = 0
        const val MOBILE_DATA = 1
    }
}
