package com.ixvotix.apps.model.recycler

class LockChapterListItem : BaseNovelItem(138) {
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
