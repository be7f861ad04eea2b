/*
 * Lists the recognised ebook file extensions, each paired with its lowercase string form.
 */
package app.ebook

enum class EbookExtension(val value: String) {
    PDF("pdf"),
    EPUB("epub"),
    UNKNOWN("unknown")
}
