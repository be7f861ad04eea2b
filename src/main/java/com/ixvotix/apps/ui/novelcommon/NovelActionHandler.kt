/*
 * Callbacks for tap, long-press and more-option taps on a novel card, keyed by story id.
 */
package com.ixvotix.apps.ui.novelcommon

interface NovelActionHandler {
    fun onItemNovelClickListener(id: Int)
    fun onItemNovelLongClickListener(id: Int, title: String)
    fun onItemNovelMoreOptionClickListener(id: Int, title: String)
}
