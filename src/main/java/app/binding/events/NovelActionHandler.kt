/*
 * Callbacks for tag clicks, opening a novel's cover page or reader, and seeing more
 * recommendations.
 */
package app.binding.events

import com.ixvotix.apps.core.model.novel.NovelCollectionDao

interface NovelActionHandler {
    fun clickNovelTag(tag: String)

    fun openNovelCoverContentPage(story: NovelCollectionDao)

    fun openReaderPage(storyId: Int, chapterId: Int)

    fun seeMoreRecommendItem()
}
