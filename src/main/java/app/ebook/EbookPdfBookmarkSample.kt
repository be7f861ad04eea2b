/*
 * Same shape and defaults as EbookPdfBookmarkRelease under a separate type: userId and ebookId are
 * required, page starts at 0, and updatedAt is set to UTC now.
 */
package app.ebook

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

data class EbookPdfBookmarkSample(
    var id: Int = 0,
    var page: Int = 0,
    var userId: Int,
    var ebookId: Int,
    var chapterTitle: String = "",
    var updatedAt: OffsetDateTime? = Instant.now().atOffset(ZoneOffset.UTC)
)
