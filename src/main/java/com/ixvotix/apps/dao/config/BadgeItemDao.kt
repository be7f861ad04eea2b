/*
 * Holds a badge's optional title, which Gson reads from the "title" key.
 */
package com.ixvotix.apps.dao.config

import com.google.gson.annotations.SerializedName

data class BadgeItemDao(
    @SerializedName("title")
    val title: String? = null
)
