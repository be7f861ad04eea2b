/*
 * Mutable holder for a user's position in a novel; positionContents starts at 1 and updatedAt
 * defaults to the creation time in UTC.
 */
package app.reading

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

class ReadingPosition(
    var userId: Int = 0,
    var novelId: Int = 0,
    var title: String? = "",
    var ownersAlias: String? = "",
    var thumbnail: String? = "",
    var positionContents: Int = 1,
    var updatedAt: OffsetDateTime? = Instant.now().atOffset(ZoneOffset.UTC)
)
