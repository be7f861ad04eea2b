package com.ixvotix.apps.model.recycler

/**
 * itemType 121. thumbUserUrl must be assigned before it is read.
 */
class UserWriteCommentItem : BaseNovelItem(itemType = 121) {
    lateinit var thumbUserUrl: String
}
