/*
 * Holds reading progress for one ebook in a plain class rather than a data class, so equality is
 * by reference. progressions must be given, and updateAt defaults to UTC now.
 */
package app.ebook

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

class EbookProgress(
    var id: Int = 0,
    var userId: Int,
    var ebookId: Int,
    var ebookType: EbookType,
    var progressions: String,
    var updateAt: OffsetDateTime? = Instant.now().atOffset(ZoneOffset.UTC)
)
