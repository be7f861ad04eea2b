package com.ixvotix.apps.dao.config

import kl.c_2

/**
 * Both fields have defaults, so an instance with no arguments is disabled.
 */
data class AnnouncementConfigDao(
    @c_2("title")
    val title: String = "",

    @c_2("enable")
    val enable: Boolean = false
)
