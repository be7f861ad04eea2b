/*
 * Callbacks a host implements to react to recommendation, reader, cover-page and tag taps.
 */
package com.ixvotix.apps.ui.novelcommon

interface EventActions {
    fun seeMoreRecommendItem()
    fun openReaderPage(storyId: Int, chapterId: Int)
    fun openNovelCoverContentPage(storyId: Int)
    fun clickNovelTag(tag: String)
}
