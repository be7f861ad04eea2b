package app.notification2

import com.ixvotix.apps.core.model.notification.NotificationType
import org.threeten.bp.Instant as e_2
import org.threeten.bp.OffsetDateTime as k_2
import org.threeten.bp.ZoneOffset as r_2

/**
 * The default expiredAt calls now() again, so it is 30 days after a separate moment from
 * updatedAt.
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
    val createdAt: k_2?,
    val updatedAt: k_2? = e_2.now().atOffset(r_2.UTC),
    val expiredAt: k_2? = e_2.now().atOffset(r_2.UTC).plusDays(30),
)
