/*
 * Lists four kinds of ebook info; no behaviour is attached.
 */
package app.ebook.detail

enum class EbookInfoType {
    NOVEL_TITLE,
    WRITER_NAME,
    PUBLISHER_TAG,
    CATEGORY
}
