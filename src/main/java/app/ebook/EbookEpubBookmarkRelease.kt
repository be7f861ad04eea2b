/*
 * Holds a mutable EPUB bookmark record whose only required arguments are userId, ebookId and
 * resourceIndex. Unlike EbookEpubBookmark, updatedAt defaults to the current UTC time at
 * construction.
 */
package app.ebook

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

data class EbookEpubBookmarkRelease(
    var id: Int = 0,
    var userId: Int,
    var ebookId: Int,
    var resourceIndex: Int,
    var resourceHref: String = "",
    var resourceType: String = "",
    var resourceTitle: String = "",
    var location: String = "",
    var locatorText: String = "",
    var updatedAt: OffsetDateTime? = Instant.now().atOffset(ZoneOffset.UTC)
)
