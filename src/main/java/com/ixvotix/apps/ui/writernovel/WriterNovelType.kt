/*
 * Tabs of the writer pager; each tab's id is its pager position.
 */
package com.ixvotix.apps.ui.writernovel

enum class WriterNovelType(val id: Int) {
    NOVEL(0), EBOOK(1)
}
