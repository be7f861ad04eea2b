/*
 * Gson model of one notification action button, with link, title and type all declared non-null.
 */
package com.ixvotix.apps.dao.notification

import com.google.gson.annotations.SerializedName

data class NotificationActionItemDao(
    @SerializedName("dynamicLink")
    val dynamicLink: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String
)
