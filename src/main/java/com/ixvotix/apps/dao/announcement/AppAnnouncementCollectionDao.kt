package com.ixvotix.apps.dao.announcement

import com.google.gson.annotations.SerializedName as c_2

/**
 * Version fields default to 0 and announcementItemDao to null; check before use.
 */
data class AppAnnouncementCollectionDao(

    @c_2("announcement_version")
    val announcementVersion: Int = 0,

    @c_2("maximum_version")
    val maximumVersion: Int = 0,

    @c_2("minimum_version")
    val minimumVersion: Int = 0,

    @c_2("announcement")
    val announcementItemDao: AppAnnouncementItemDao? = null
)
