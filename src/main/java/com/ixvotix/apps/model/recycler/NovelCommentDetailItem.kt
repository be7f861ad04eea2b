/*
 * Holds one comment shown in detail, with author, timestamp, optional sticker and nested
 * sub-comments, tagged TYPE_COMMENT_DETAIL.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.dao.comment.SubCommentItemDao
import com.ixvotix.apps.type.NovelCommentType

class NovelCommentDetailItem : BaseNovelCommentItem(NovelCommentType.TYPE_COMMENT_DETAIL) {

    /**
     * These lateinit strings throw if read before they are assigned.
     */
    lateinit var messageText: String
    lateinit var alliasName: String
    lateinit var commentDateTime: String
    var primaryIndex: Int = 0
    var storyId: Int = 0
    var writerId: Int = 0
    var secondaryLastIndex: Int = 0
    /**
     * Defaults to -1, while the other indexes default to 0.
     */
    var chapter: Int = -1
    var chapterIndex: Int = 0
    lateinit var urlAvatar: String
    var urlSticker: String? = null
    var subComment: List<SubCommentItemDao>? = null
    var isDeleted: Boolean = false
}
