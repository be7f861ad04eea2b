package app.story

import org.threeten.bp.Instant as e_2
import org.threeten.bp.OffsetDateTime as k_2
import org.threeten.bp.ZoneOffset as r_2

/**
 * The updatedAt default is evaluated on each construction that omits it, and equals compares it
 * too.
 */
data class RecentGiftEntity(
    val id: Long = 0,
    var itemId: Int = 0,
    var userId: Int = 0,
    var coin: Int = 0,
    var itemType: String? = "",
    var updatedAt: k_2? = e_2.now().atOffset(r_2.UTC)
)
