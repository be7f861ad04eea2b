/*
 * Formats device details into TextViews: the IP address, the last active time through a string
 * resource, and the OS with the app version and build.
 */
package com.ixvotix.apps.ui.device

import android.widget.TextView

import com.ixvotix.apps.util.TimeUtils
import com.ixvotix.apps.R

fun setIpAddress(textView: TextView, ip: String) {
    textView.text = "IP $ip"

}

fun setLastDateTime(textView: TextView, datetimeActive: String?) {

    // A null or empty value leaves the view's current text unchanged.
    datetimeActive?.let {
        if (it.isNotEmpty()) {
            textView.text = textView.resources.getString(
                R.string.device_active_datetime,
                TimeUtils.dateTimeString(it)
            )
        }
    }
}


fun setOsAndAppVersion(textView: TextView,
                       os: String,
                       appVersion: String,
                       appBuildVersion: String) {
    textView.text = "$os / App Version $appVersion ($appBuildVersion)"

}
