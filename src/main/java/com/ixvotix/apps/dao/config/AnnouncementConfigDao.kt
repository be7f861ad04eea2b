package com.ixvotix.apps.dao.config

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields have defaults, so an instance with no arguments is disabled.
 */
data class AnnouncementConfigDao(
    @c_2("title")
    val title: String = "",

    @c_2("enable")
    val enable: Boolean = false
)
