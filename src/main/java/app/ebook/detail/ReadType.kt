/*
 * Lists two read kinds, READ_NOVEL and READ_SAMPLE, with no extra data.
 */
package app.ebook.detail

enum class ReadType {
    READ_NOVEL, READ_SAMPLE
}
