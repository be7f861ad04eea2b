/*
 * Holds one recommended story's id, text, thumbnail URLs and five status flags.
 */
package com.ixvotix.apps.model.recycler

/**
 * Passes 0 rather than a NovelCoverContentType constant to BaseNovelItem.
 */
class RecommendNovelItem : BaseNovelItem(0) {
    var storyId: Int = 0
    var categorySubTitle: String = ""
    var writerName: String = ""

    var thumb: String = ""
    var thumbFull: String = ""

    var title: String = ""
    var isLock: Boolean = false
    var isBanForever: Boolean = false
    var isDeleted: Boolean = false
    var isPublisherAccount: Boolean = false
    var isBan: Boolean = false
}
