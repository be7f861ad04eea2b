/*
 * Turns ISO-8601 offset timestamps into relative "ago" labels built from localized string
 * resources, and formats an OffsetDateTime as Thai Buddhist-calendar text. Both relative functions
 * measure the Duration from the parsed instant to now and pick the first unit whose threshold it
 * stays under. An empty string returns an empty result without parsing.
 */
package analytics2

import android.content.Context
import com.ixvotix.apps.R
import com.ixvotix.apps.util.TimeUtils
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.chrono.ThaiBuddhistChronology
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

fun String.rangeTimeInDay(context: Context): String {
    return if (isNotEmpty()) {
        // Only the empty string is guarded; any non-empty text that is not in ISO offset format
        // makes parse throw.
        val localTime = OffsetDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val rangeTime = Duration.between(localTime.toInstant(), Instant.now())
        when {
            rangeTime.toHours() < 1 -> "${rangeTime.toMinutes()} ${context.getString(R.string.minute_ago)}"
            // Example: 90 minutes ago gives toHours()=1, so the first branch fails and this one
            // yields 1 plus the hour suffix; a day or more is formatted by TimeUtils.
            rangeTime.toDays() < 1 -> "${rangeTime.toHours()} ${context.getString(R.string.hour_ago)}"
            else -> TimeUtils.dateTimeString(this)
        }
    } else {
        ""
    }
}

fun String.rangeTimeToPresent(context: Context): String {
    return if (this.isNotEmpty()) {
        val localTime = OffsetDateTime.parse(this, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val rangeTime = Duration.between(localTime.toInstant(), Instant.now())
        when {
            rangeTime.toMinutes() < 1 -> "${rangeTime.toMillis() / 1000} ${context.getString(R.string.second_ago)}"
            rangeTime.toHours() < 1 -> "${rangeTime.toMinutes()} ${context.getString(R.string.minute_ago)}"
            rangeTime.toDays() < 1 -> "${rangeTime.toHours()} ${context.getString(R.string.hour_ago)}"
            rangeTime.toDays() < 7 -> "${rangeTime.toDays()} ${context.getString(R.string.day_ago)}"
            // Weeks are whole days divided by 7, so 10 days gives 1 week; from 365 days on, the
            // count is days/365 years.
            rangeTime.toDays() < 365 -> "${rangeTime.toDays() / 7} ${context.getString(R.string.week_ago)}"
            else -> "${rangeTime.toDays() / 365} ${context.getString(R.string.year_ago)}"
        }
    } else {
        ""
    }
}

/**
 * Transform date-time pattern to Thai format
 * @return 07 ธ.ค. 63 / 15:10 น.
 */
fun OffsetDateTime.toDateTimeTHString(): String {
    val zone = ZoneOffset.of("+07:00")
    // Converting to a fixed +07:00 offset makes the printed time the same whatever the device time
    // zone is.
    val odt = LocalDateTime.ofInstant(this.toInstant(), zone)
    val formatter = DateTimeFormatter.ofPattern("dd MMM yy / HH:mm")
        .withLocale(Locale("th"))
        .withChronology(ThaiBuddhistChronology.INSTANCE)
    val string = odt.format(formatter)
    return "$string น."
}
