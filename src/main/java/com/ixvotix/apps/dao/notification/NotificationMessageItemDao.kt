/*
 * Holds a notification's nullable title and body, read from matching JSON keys.
 */
package com.ixvotix.apps.dao.notification

import com.google.gson.annotations.SerializedName

data class NotificationMessageItemDao(
    @SerializedName("title")
    val title: String?,

    @SerializedName("body")
    val body: String?,
)
