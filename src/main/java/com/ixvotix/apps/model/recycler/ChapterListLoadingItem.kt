/*
 * A chapter-list item with no fields, tagged TYPE_CHAPTER_LIST_LOADING for its base class.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class ChapterListLoadingItem : BaseNovelItem(NovelCoverContentType.TYPE_CHAPTER_LIST_LOADING)
