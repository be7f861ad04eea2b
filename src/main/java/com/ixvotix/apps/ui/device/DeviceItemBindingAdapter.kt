/*
 * Data binding adapters that format one device's fields into a TextView from layout attributes.
 * Each call overwrites the view's text.
 */
package com.ixvotix.apps.ui.device

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.ixvotix.apps.R
import com.ixvotix.apps.util.TimeUtils

@BindingAdapter(value = ["os", "appVersion", "appBuildVersion"], requireAll = false)
fun setOsAndAppVersion(
        textView: TextView,
        os: String,
        appVersion: String,
        appBuildVersion: String
) {
    // For example, os "Android", appVersion "1.2" and appBuildVersion "34" give "Android / App
    // Version 1.2 (34)".
    textView.text = "$os / App Version $appVersion ($appBuildVersion)"
}

@BindingAdapter(value = ["ip"], requireAll = false)
fun setIpAddress(
        textView: TextView,
        ip: String
) {
    textView.text = "IP $ip"
}

@BindingAdapter(value = ["datetimeActive"], requireAll = false)
fun setLastDateTime(textView: TextView, datetimeActive: String?) {
    // A null or empty timestamp leaves the view's current text unchanged.
    datetimeActive?.let { datetime ->
        if (datetime.isEmpty()) return
        textView.text = textView.resources.getString(R.string.device_active_datetime, TimeUtils.dateTimeString(datetime))
    }
}
