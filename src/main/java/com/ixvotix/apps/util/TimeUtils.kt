package com.ixvotix.apps.util

import com.ixvotix.apps.helper.DateHelper
import app.ui.DateUtils
import java.util.Calendar

object TimeUtils {
    /**
     * Parses ISO 8601 text, then formats it through DateHelper. dateTimeString adds the time and
     * the "น." suffix.
     */
    fun dateString(iso8601String: String): String {
        val calendar = getCalendar(iso8601String)
        return DateHelper.formating(calendar, "%d %*_m %*_y")
    }

    fun dateTimeString(iso8601String: String): String {
        val calendar = getCalendar(iso8601String)
        return DateHelper.formating(calendar, "%d %*_m %*_y / %_h:%i น.")
    }

    /** The start time shown on a published banner. */
    fun dateTimeToPublishedFormat(iso8601String: String): String = dateTimeString(iso8601String)

    /** The time a device last logged in, shown in the device list. */
    fun dateTImeToLatestLoginFormat(iso8601String: String): String = dateTimeString(iso8601String)

    /** Today as "yyyy-MM-dd". */
    val currentDay: String
        get() = DateUtils.getTodayDate()

    fun getCalendar(iso8601String: String): Calendar {
        return DateUtils.toCalendar(iso8601String)
    }
}
