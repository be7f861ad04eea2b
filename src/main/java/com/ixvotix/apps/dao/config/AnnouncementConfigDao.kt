/*
 * Holds announcement settings that Gson reads from the "title" and "enable" JSON keys.
 */
package com.ixvotix.apps.dao.config

import com.google.gson.annotations.SerializedName

data class AnnouncementConfigDao(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("enable")
    val enable: Boolean = false
)
