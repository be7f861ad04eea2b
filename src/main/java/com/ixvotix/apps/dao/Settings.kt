package com.ixvotix.apps.dao

import kl.c_2

/**
 * Maps only the "hidden" key. Unlike SettingsItemDao, it is not Parcelable.
 */
data class Settings(
    @c_2("hidden")
    val hidden: Boolean
)
