/*
 * Holds one EPUB bookmark whose fields are read-only except updatedAt, which stays null unless set
 * because it has no time default.
 */
package app.ebook

import org.threeten.bp.OffsetDateTime

data class EbookEpubBookmark(
    val id: Int,
    val userId: Int,
    val ebookId: Int,
    val resourceIndex: Int,
    val resourceHref: String,
    val resourceType: String,
    val resourceTitle: String,
    val location: String,
    val locatorText: String,
    var updatedAt: OffsetDateTime? = null
)
