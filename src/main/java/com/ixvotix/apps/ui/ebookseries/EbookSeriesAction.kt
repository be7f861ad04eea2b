/*
 * Actions on the ebook series screen, each paired with a fixed integer code.
 */
package com.ixvotix.apps.ui.ebookseries

enum class EbookSeriesAction(val value: Int) {
    ACTION_OPEN_EBOOK_COVER(1),
    ACTION_OPEN_WRITER_NOVEL(2),
    ACTION_OPEN_NOVEL_COVER(3),
    ACTION_OPEN_SEE_ALL(4),
}
