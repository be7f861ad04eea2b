/*
 * Callbacks for a novel card's more-option tap and its card tap.
 */
package com.ixvotix.apps.ui.similarity

interface NovelActionHandler {
    fun onItemNovelMoreOptionClickListener(
        id: Int,
        title: String,
        writerName: String,
        type: String,
    )

    fun onItemNovelClickListener(id: Int)
}
