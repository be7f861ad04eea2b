package com.ixvotix.apps.dao.notification

import com.google.gson.annotations.SerializedName as c_2

data class NotificationCustomCollectionDao(
    @c_2("action")
    val action: String,
    @c_2("actionButtons")
    val actionButtons: List<NotificationActionItemDao>?,
    @c_2("dynamicLink")
    val dynamicLink: String?,
    @c_2("imageUrl")
    val imageUrl: String?,
    @c_2("keyId")
    val keyId: Long?,
    @c_2("message")
    val message: NotificationMessageItemDao?,
    @c_2("type")
    val type: String?
)
