package app.notification2

import com.ixvotix.apps.core.model.notification.NotificationType
import o00.e_2
import o00.k_2
import o00.r_2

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
    val updatedAt: k_2? = e_2.now().atOffset(r_2.O),
    val expiredAt: k_2? = e_2.now().atOffset(r_2.O).plusDays(30),
)
