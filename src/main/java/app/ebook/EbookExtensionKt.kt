/*
 * Maps a nullable string to an EbookExtension, falling back to UNKNOWN.
 */
package app.ebook

fun String?.asEbookExtension(): EbookExtension {
    if (this == null) return EbookExtension.UNKNOWN
    // Matching is exact and case-sensitive, so "PDF" yields UNKNOWN while "pdf" yields PDF.
    return EbookExtension.values().toList().find { it.value == this } ?: EbookExtension.UNKNOWN
}
