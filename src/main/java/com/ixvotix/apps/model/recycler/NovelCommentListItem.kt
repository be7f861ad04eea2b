/*
 * Holds one comment row with author details, sticker, a sub-comment count and sub-comment avatar
 * URLs, tagged TYPE_COMMENT_LIST.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class NovelCommentListItem : BaseNovelItem(NovelCoverContentType.TYPE_COMMENT_LIST) {

    var storyId: Int = 0
    var primaryUserId: Int = 0
    var writerId: Int = 0
    var writerName: String = ""
    var primaryIndex: Int = 0
    var totalSubComment: Int = 0
    /**
     * These lateinit strings must be assigned before any read, or access throws.
     */
    lateinit var messageText: String
    lateinit var alliasName: String
    lateinit var commentDateTime: String
    var chapterIndex: Int = 0
    var chapter: Int = -1
    lateinit var urlAvatar: String
    var urlSticker: String? = null
    /**
     * Null until set, and mutable so callers can add URLs in place.
     */
    var imageUserUrlSubCommentList: MutableList<String>? = null
}
