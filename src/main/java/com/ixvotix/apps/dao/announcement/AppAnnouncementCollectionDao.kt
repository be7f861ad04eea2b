/*
 * Wraps one announcement with its announcement version and a minimum and maximum version, read by
 * Gson from snake_case keys.
 */
package com.ixvotix.apps.dao.announcement

import com.google.gson.annotations.SerializedName

/**
 * Missing keys keep the defaults of 0 or null.
 */
data class AppAnnouncementCollectionDao(

    @SerializedName("announcement_version")
    val announcementVersion: Int = 0,

    @SerializedName("maximum_version")
    val maximumVersion: Int = 0,

    @SerializedName("minimum_version")
    val minimumVersion: Int = 0,

    @SerializedName("announcement")
    val announcementItemDao: AppAnnouncementItemDao? = null
)
