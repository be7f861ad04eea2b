package com.ixvotix.DDAL.dao

import androidx.annotation.Keep

/**
 * Payload property in Http request
 *
 * This data class contain property use in payload
 */
@Keep
data class PayloadHeaderItemDao (
        val appId: String? = "",
        val appVersion: String? = "",
        val appBuildVersion: String? = "",
        val deviceId: String? = "",
        val deviceType: String? = "",
        val namespace: String? = "",
        val os: String? = "",
        val osVersion: String? = "",
        val fcmToken:String? = "",
        val theme:String? = "",
        val osVersionName:String? = ""
)
