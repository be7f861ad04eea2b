package app.ebook.update

import org.threeten.bp.OffsetDateTime as k_2

/**
 * Both fields are nullable, so consumers must handle either being absent.
 */
data class EbookDataUpdateItem(
    val ebookId: Int?,
    val updatedAt: k_2?
)
