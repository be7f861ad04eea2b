/*
 * Carries one chapter row: story and chapter ids, title, update text and display flags, tagged
 * TYPE_CHAPTER_LIST for its base class.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class ChapterListItem : BaseNovelItem(NovelCoverContentType.TYPE_CHAPTER_LIST) {
    var storyId: Int = 0
    var chapterId: Int = 0
    var title: String? = ""
    /**
     * Title and lastUpdate are nullable but start as empty strings, not null.
     */
    var lastUpdate: String? = ""
    var isBanned: Boolean = false
    var isHidden: Boolean = false
    var isAccessibility: Boolean = false
    var isOwner: Boolean = false
    var isVisited: Boolean = false
}
