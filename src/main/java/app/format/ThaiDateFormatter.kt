/*
 * Formats timestamps as Thai display text and converts OffsetDateTime to and from ISO offset
 * strings. setDateTime moves the timestamp into the device zone and compares it with the current
 * local time there. The same calendar day gives an hours, minutes or seconds ago phrase. Any other
 * day gives the day, an abbreviated Thai month, a two-digit Buddhist-era year and 24-hour time. A
 * null timestamp gives an empty string.
 */
package app.format

import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object ThaiDateFormatter {
    private val FORMATTER = DateTimeFormatter.ISO_OFFSET_DATE_TIME
    private val MONTH_NAMES = listOf("ม.ค.",
                                     "ก.พ.",
                                     "มี.ค.",
                                     "เม.ย.",
                                     "พ.ค.",
                                     "มิ.ย.",
                                     "ก.ค.",
                                     "ส.ค.",
                                     "ก.ย.",
                                     "ต.ค.",
                                     "พ.ย.",
                                     "ธ.ค.")

    /**
     * The index is zero-based, so callers pass monthValue - 1 to map months 1..12 onto 0..11, and
     * null reads index 0.
     */
    private fun monthName(month: Int?) = MONTH_NAMES[month ?: 0]

    private fun formatRelative(
        currentTime: LocalDateTime,
        stampTime: ZonedDateTime
    ) = if (currentTime.toLocalDate().isEqual(stampTime.toLocalDate())) {
        formatRelativeTime(
            currentTime,
            stampTime
        )
    } else {
        formatAbsolute(stampTime)
    }

    private fun formatAbsolute(zonedDate: ZonedDateTime?) = zonedDate?.let {
        // The year is shown by adding 543 to the four-digit year and keeping the digits after the
        // first two; month value 3 reads index 2.
        it.dayOfMonth.toString() + " " + monthName(it.monthValue - 1) + " " + it.year.buddhistShortYear() + " / " + it.format(
            DateTimeFormatter.ofPattern("HH:mm น.")
        )
    }.orEmpty()

    private fun formatRelativeTime(
        currentTime: LocalDateTime,
        stampTime: ZonedDateTime
    ) = when {
        // When the hours differ by more than one, only whole hours count, so 15:10 against 13:50
        // gives 2 hours. With a one-hour difference, a later or equal current minute means a full
        // hour. Otherwise minutes are counted across the boundary, so 14:05 against 13:50 gives 60
        // - 50 + 5 = 15 minutes.
        stampTime.hour != currentTime.hour -> {
            if (currentTime.hour - stampTime.hour > 1) {
                "${currentTime.hour - stampTime.hour} ชั่วโมงที่แล้ว"
            } else {
                if (currentTime.minute >= stampTime.minute) {
                    "1 ชั่วโมงที่แล้ว"
                } else {
                    minutesAgoText(60 - stampTime.minute + currentTime.minute)
                }
            }
        }

        else -> {
            // Within the same hour, the same minute reports the seconds difference; otherwise the
            // minutes differ, so 14:30 against 14:12 gives 18 minutes.
            if (currentTime.minute - stampTime.minute == 0) {
                secondsAgoText(currentTime.second - stampTime.second)
            } else {
                minutesAgoText(currentTime.minute - stampTime.minute)
            }
        }
    }

    private fun minutesAgoText(totalMinute: Int) =
        "$totalMinute นาทีที่แล้ว"

    private fun secondsAgoText(totalSecond: Int) =
        "$totalSecond วินาทีที่แล้ว"


    /**
     * It round-trips with toOffsetDateTime through ISO_OFFSET_DATE_TIME, and null passes through
     * as null; parsing malformed text throws DateTimeParseException.
     */
    @JvmStatic
    fun fromOffsetDateTime(date: OffsetDateTime?) =
        date?.format(FORMATTER)

    // Buddhist-era year, last two digits
    private fun Int.buddhistShortYear() = (this + 543).toString().substring(2)

    @JvmStatic
    fun toOffsetDateTime(value: String?) =
        value?.let { FORMATTER.parse(value, OffsetDateTime::from) }

    fun setDateTime(date: OffsetDateTime?): String {
        // atZoneSameInstant keeps the instant and only changes the zone, so the stamp and the
        // current time are compared in the same system zone.
        val stampTime = date?.atZoneSameInstant(ZoneId.systemDefault())
        val currentTime = LocalDateTime.now(ZoneId.systemDefault())
        return stampTime?.let {
            formatRelative(
                currentTime,
                it
            )
        }.orEmpty()
    }
}
