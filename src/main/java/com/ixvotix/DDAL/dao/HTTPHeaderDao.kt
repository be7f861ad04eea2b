/*
 * Groups nullable app, OS and device values into one immutable record with value-based equality.
 */
package com.ixvotix.DDAL.dao

data class HTTPHeaderDao(
        val namespace : String?,
        val os : String?,
        val appId : String?,
        val appVersion : String?,
        val appBuildVersion : String?,
        val deviceId : String?,
        val deviceType : String?,
        val osVersion : String?
)
