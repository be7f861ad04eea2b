/*
 * Holds one notification's data with defaults for most fields; type and createdAt have no default
 * and must be given.
 */
package app.notification2

import com.ixvotix.apps.core.model.notification.NotificationType
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

/**
 * Timestamp defaults are taken in UTC when the record is built, and expiredAt defaults to thirty
 * days after that moment.
 */
class NotificationRecord(
    val id: Int = 0,
    val userId: Int = 0,
    val referrer: String = "",
    val type: NotificationType,
    val payload: String = "",
    val dynamicLink: String? = null,
    val analytics: String? = null,
    val readable: Boolean = false,
    val createdAt: OffsetDateTime?,
    val updatedAt: OffsetDateTime? = Instant.now().atOffset(ZoneOffset.UTC),
    val expiredAt: OffsetDateTime? = Instant.now().atOffset(ZoneOffset.UTC).plusDays(30),
)
