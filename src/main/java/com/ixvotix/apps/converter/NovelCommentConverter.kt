/*
 * Turns comment records into list items for a comment screen. createCommentDetail is the entry
 * point, getCommentDetailList walks the records and drops deleted ones, and createComment copies
 * each remaining record's fields onto a new NovelCommentDetailItem. The story and writer ids
 * passed by the caller are stamped onto every item, so all items from one call share them.
 * Empty-state and loading items are built separately, and the caller decides which kind to show.
 */
package com.ixvotix.apps.converter

import com.ixvotix.apps.dao.comment.CommentItemDao
import com.ixvotix.apps.dao.comment.StickerItemDao
import com.ixvotix.apps.dao.comment.SubCommentItemDao
import com.ixvotix.apps.model.recycler.BaseNovelCommentItem
import com.ixvotix.apps.model.recycler.NovelCommentDetailItem
import com.ixvotix.apps.model.recycler.NovelCommentEmptyStateItem
import com.ixvotix.apps.model.recycler.NovelCommentLoadingItem

class NovelCommentConverter {
    companion object {
        /**
         * A null list yields an empty list rather than null. Otherwise the items keep the input
         * order, minus deleted comments. For example, three records with the second one deleted
         * give two items, for the first and third records.
         */
        fun createCommentDetail(listComment: List<CommentItemDao>?, writerId: Int, storyId: Int): List<BaseNovelCommentItem> {
            val list: MutableList<BaseNovelCommentItem> = mutableListOf()
            if(listComment != null) list.addAll(getCommentDetailList(listComment, writerId, storyId))
            else list.addAll(mutableListOf())
            return list
        }

        fun createCommentEmpty(): NovelCommentEmptyStateItem = NovelCommentEmptyStateItem()
        fun createCommentLoading(): NovelCommentLoadingItem = NovelCommentLoadingItem()

        /**
         * The isNotEmpty check only skips the loop, so an empty input still returns a new empty
         * list.
         */
        private fun getCommentDetailList(listComment: List<CommentItemDao>, writerId: Int, storyId: Int): List<BaseNovelCommentItem> {
            val list: MutableList<BaseNovelCommentItem> = mutableListOf()
            if(listComment.isNotEmpty()) {
                for (resultListCommentDetail in listComment) {
                    val primaryIndex = resultListCommentDetail.primaryIndex
                    val secondaryLastIndex = resultListCommentDetail.secondaryLastIndex
                    val chapterIndex = resultListCommentDetail.chapterIndex

                    val commentMessage = resultListCommentDetail.messageText
                    val commentAliasName = resultListCommentDetail.aliasName
                    val commentDateTime = resultListCommentDetail.commentedDatetime
                    val commentChapter = resultListCommentDetail.chapter
                    val isDeleted = resultListCommentDetail.isDeleted

                    val userAvatar = resultListCommentDetail.avatar
                    // This is null when the record has no sticker, and the item's sticker url then
                    // stays null.
                    val urlSticker = resultListCommentDetail.stickerItemDao?.url

                    // Replies are passed through as they are, possibly null, and are not filtered
                    // for deletion here.
                    val listSubComment = resultListCommentDetail.subComment

                    // Deleted comments are skipped entirely, so every item this method emits
                    // carries isDeleted as false.
                    if(!isDeleted)
                        list.add(
                            createComment(
                                storyId,
                                writerId,
                                primaryIndex,
                                secondaryLastIndex,
                                chapterIndex,
                                commentMessage,
                                commentAliasName,
                                commentDateTime,
                                commentChapter,
                                isDeleted,
                                userAvatar,
                                urlSticker,
                                listSubComment
                            )
                        )
                }
            }
            return list
        }

        /**
         * Each argument is copied onto the matching property with no defaults or checks. storyId
         * and writerId come from the caller, not from the record.
         */
        private fun createComment(storyId: Int , writerId: Int, primaryIndex: Int, secondaryLastIndex: Int, chapterIndex: Int, messageText: String, alliasName: String, commentDateTime: String, chapter: Int, isDeleted: Boolean, urlAvatar: String, urlSticker: String?, subComment: List<SubCommentItemDao>?): NovelCommentDetailItem {
            val novelCommentDetailItem = NovelCommentDetailItem()
            novelCommentDetailItem.storyId = storyId
            novelCommentDetailItem.writerId = writerId
            novelCommentDetailItem.primaryIndex = primaryIndex
            novelCommentDetailItem.secondaryLastIndex = secondaryLastIndex
            novelCommentDetailItem.chapterIndex = chapterIndex

            novelCommentDetailItem.messageText = messageText
            novelCommentDetailItem.alliasName = alliasName
            novelCommentDetailItem.commentDateTime = commentDateTime
            novelCommentDetailItem.chapter = chapter
            novelCommentDetailItem.isDeleted = isDeleted

            novelCommentDetailItem.urlAvatar = urlAvatar
            novelCommentDetailItem.urlSticker = urlSticker

            novelCommentDetailItem.subComment = subComment
            return novelCommentDetailItem
        }
    }
}
