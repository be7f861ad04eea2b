/*
 * Converts between OffsetDateTime and ISO-8601 text that includes an offset, in both directions,
 * and passes null through as null.
 */
package com.ixvotix.apps.db.converter

import kotlin.jvm.JvmStatic

import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

object DateTimeTypeConverters {

    private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    @JvmStatic
    fun toOffsetDateTime(value: String?): OffsetDateTime? {
        return value?.let {
            // Parsing throws DateTimeParseException when the text lacks an offset or is not
            // ISO-formatted, and OffsetDateTime::from builds the result.
            formatter.parse(it, OffsetDateTime::from)
        }
    }

    @JvmStatic
    fun fromOffsetDateTime(date: OffsetDateTime?): String? {
        return date?.format(formatter)
    }
}
