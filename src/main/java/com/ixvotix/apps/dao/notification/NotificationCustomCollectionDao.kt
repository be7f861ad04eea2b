/*
 * Gson model of a notification's custom payload; only action is declared non-null, while buttons,
 * link, image URL, key id, message and type may be absent.
 */
package com.ixvotix.apps.dao.notification

import com.google.gson.annotations.SerializedName

data class NotificationCustomCollectionDao(
    @SerializedName("action")
    val action: String,
    @SerializedName("actionButtons")
    val actionButtons: List<NotificationActionItemDao>?,
    @SerializedName("dynamicLink")
    val dynamicLink: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("keyId")
    val keyId: Long?,
    @SerializedName("message")
    val message: NotificationMessageItemDao?,
    @SerializedName("type")
    val type: String?
)
