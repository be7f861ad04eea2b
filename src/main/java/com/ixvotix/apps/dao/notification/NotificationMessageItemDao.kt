package com.ixvotix.apps.dao.notification

import com.google.gson.annotations.SerializedName as c_2

/**
 * Either field may be null. Equality compares title and body.
 */
data class NotificationMessageItemDao(
    @c_2("title")
    val title: String?,

    @c_2("body")
    val body: String?,
)
