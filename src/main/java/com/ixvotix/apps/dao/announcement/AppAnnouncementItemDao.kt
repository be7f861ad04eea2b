/*
 * Holds an announcement's title, description, url, thumb and type plus its actions, parsed by
 * Gson; the JSON key actions fills actionItemDao.
 */
package com.ixvotix.apps.dao.announcement

import com.google.gson.annotations.SerializedName

data class AppAnnouncementItemDao(

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("thumb")
    val thumb: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("actions")
    val actionItemDao: List<ActionItemDao>? = null
)
