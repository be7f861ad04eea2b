/*
 * One locked-chapter row of the novel cover list, typed TYPE_LOCK_CHAPTER; every field is a
 * mutable value with a non-null default.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class LockChapterListItem : BaseNovelItem(NovelCoverContentType.TYPE_LOCK_CHAPTER) {
    var storyId: Int = 0
    var chapterId: Int = 0
    var title: String = ""
    var lastUpdate: String = ""
    var banned: Boolean = false
    var hidden: Boolean = false
    var productId: Int = 0
    var productType: Int = 0
    var price: Int = 0
}
