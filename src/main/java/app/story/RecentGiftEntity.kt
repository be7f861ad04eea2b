/*
 * A data record of a recent gift, with item, user and coin values.
 */
package app.story

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

/**
 * Leaving out updatedAt stamps the current instant at UTC offset zero.
 */
data class RecentGiftEntity(
    val id: Long = 0,
    var itemId: Int = 0,
    var userId: Int = 0,
    var coin: Int = 0,
    var itemType: String? = "",
    var updatedAt: OffsetDateTime? = Instant.now().atOffset(ZoneOffset.UTC)
)
