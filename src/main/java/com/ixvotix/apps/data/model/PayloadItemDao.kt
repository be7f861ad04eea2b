/*
 * Groups nullable app, device, OS and theme strings, with no JSON annotations and no parcelling.
 */
package com.ixvotix.apps.data.model

data class PayloadItemDao(
    val appId: String?,
    val appVersion: String?,
    val appBuildVersion: String?,
    val deviceId: String?,
    val deviceType: String?,
    val namespace: String?,
    val os: String?,
    val osVersion: String?,
    val theme: String?
)
