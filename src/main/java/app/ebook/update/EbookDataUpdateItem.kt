/*
 * Pairs an ebook id with its last update time; both may be null.
 */
package app.ebook.update

import org.threeten.bp.OffsetDateTime

data class EbookDataUpdateItem(
    val ebookId: Int?,
    val updatedAt: OffsetDateTime?
)
