/*
 * Holds a mutable PDF bookmark. userId and ebookId are required, page defaults to 0 and updatedAt
 * to the UTC construction time.
 */
package app.ebook

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

data class EbookPdfBookmarkRelease(
    var id: Int = 0,
    var page: Int = 0,
    var userId: Int,
    var ebookId: Int,
    var chapterTitle: String = "",
    var updatedAt: OffsetDateTime? = Instant.now().atOffset(ZoneOffset.UTC)
)
