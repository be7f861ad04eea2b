package com.ixvotix.apps.dao.announcement

import com.google.gson.annotations.SerializedName as c_2

/**
 * All properties default to null; callers must handle each being absent.
 */
data class ActionItemDao(

    @c_2("title")
    val title: String? = null,

    @c_2("type")
    val type: String? = null,

    @c_2("url")
    val url: String? = null
)
