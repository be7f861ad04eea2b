/*
 * Each constant carries a fixed integer code, 1 to 3, in declaration order.
 */
package com.ixvotix.apps.ui.ebook

enum class EbookSelectionType(val type: Int) {
    FIRST_TIME(1),
    PDF_ONLY(2),
    EPUB_ONLY(3)
}
