/*
 * Callback for a tap on a novel's more-options button, carrying the story id, title, writer name
 * and type.
 */
package com.ixvotix.apps.ui.novelcommon.more

interface MoreOptionNovelActionHandler {
    fun onItemMoreOptionClickListener(
        storyId: Int,
        title: String,
        writerName: String,
        type: String
    )
}
