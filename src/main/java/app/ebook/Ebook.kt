/*
 * Holds one ebook record as a mutable data class. Every field except ebookType and extension has a
 * default, so callers must always pass those two.
 */
package app.ebook

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

/**
 * The updatedAt default is evaluated anew for each construction, so each instance gets the UTC
 * time at which it was built unless one is passed.
 */
data class Ebook(
    var id: Int = 0,
    var userId: Int = 0,
    var ebookId: Int = 0,
    var ebookType: EbookType,
    var extension: EbookExtension,
    var path: String = "",
    var name: String = "",
    var username: String = "",
    var aliasname: String = "",
    var mainCategory: Int = 0,
    var subCategory: Int = 0,
    var mainTitleCategory: String = "",
    var subTitleCategory: String = "",
    var thumbnail: String = "",
    var publisherTag: String = "",
    var password: String? = "",
    var updatedAt: OffsetDateTime? = Instant.now().atOffset(ZoneOffset.UTC),
)
