/*
 * Gson model for a single "hidden" flag, not Parcelable, unlike SettingsItemDao.
 */
package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("hidden")
    val hidden: Boolean
)
