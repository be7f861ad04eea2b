package com.ixvotix.apps.model.recycler

class NovelHeaderTitleCoverItem : BaseNovelItem(112) {
    var title: String? = ""
    var writerId: Int? = 0
    var writerName: String? = ""
    var description: String? = ""
    var publisherAccount: Boolean = false
}
