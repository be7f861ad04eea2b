package com.ixvotix.apps.dao.announcement

import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields, including the actions list, default to null; check each before use.
 */
data class AppAnnouncementItemDao(

    @c_2("title")
    val title: String? = null,

    @c_2("description")
    val description: String? = null,

    @c_2("url")
    val url: String? = null,

    @c_2("thumb")
    val thumb: String? = null,

    @c_2("type")
    val type: String? = null,

    @c_2("actions")
    val actionItemDao: List<ActionItemDao>? = null
)
