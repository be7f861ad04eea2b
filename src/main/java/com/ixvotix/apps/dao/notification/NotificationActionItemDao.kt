package com.ixvotix.apps.dao.notification

import com.google.gson.annotations.SerializedName as c_2

data class NotificationActionItemDao(
    @c_2("dynamicLink")
    val dynamicLink: String,
    @c_2("title")
    val title: String,
    @c_2("type")
    val type: String
)
