/*
 * Maps a nullable string to the EbookType with that exact type; null, empty or differently cased
 * text gives UNKNOWN.
 */
package app.ebook

fun String?.asEbookType(): EbookType {
    if (this == null) return EbookType.UNKNOWN
    return EbookType.values().find { it.type == this } ?: EbookType.UNKNOWN
}
