/*
 * Three fixed ways to act on an ebook: PDF, EPUB, or a type dialog.
 */
package com.ixvotix.apps.ui.ebook

enum class EbookFileType {
    OPEN_PDF,
    OPEN_EPUB,
    SHOW_SELECT_FILE_TYPE_DIALOG,
}
