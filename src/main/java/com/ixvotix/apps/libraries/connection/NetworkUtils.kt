package com.ixvotix.apps.libraries.connection

import android.content.Context
import android.net.ConnectivityManager
import app.util.AppContextHolder

object NetworkUtils {
    /**
     * True while the device has an active network that is connected or connecting. Reads the
     * app context from AppContextHolder, so it is false until that holds one.
     */
    @JvmStatic
    fun hasNetworkConnection(): Boolean {
        val context = AppContextHolder.getInstance().context ?: return false
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connManager.activeNetworkInfo?.isConnectedOrConnecting == true
    }
}
