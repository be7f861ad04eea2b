package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName as c_2

/**
 * Maps only the "hidden" key. Unlike SettingsItemDao, it is not Parcelable.
 */
data class Settings(
    @c_2("hidden")
    val hidden: Boolean
)
