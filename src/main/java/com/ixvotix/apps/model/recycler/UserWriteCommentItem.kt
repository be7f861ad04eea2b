/*
 * Row of type TYPE_USER_WRITE_COMMENT in the novel cover list; thumbUserUrl throws if read unset.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class UserWriteCommentItem : BaseNovelItem(itemType = NovelCoverContentType.TYPE_USER_WRITE_COMMENT) {
    lateinit var thumbUserUrl: String
}
