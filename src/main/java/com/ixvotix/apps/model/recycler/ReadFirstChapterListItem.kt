package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

/**
 * dayExpire is the number of days the chapter can still be read free.
 */
class ReadFirstChapterListItem : BaseNovelItem(NovelCoverContentType.TYPE_READ_FIRST) {
    var storyId: Int = 0
    var chapterId: Int = 0
    var title: String = ""
    var lastUpdate: String = ""
    var banned: Boolean = false
    var hidden: Boolean = false
    var productId: Int = 0
    var productType: Int = 0
    var price: Int = 0
    var dayExpire: Int = 0
}
