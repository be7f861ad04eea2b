/*
 * Binds one Comment into an ItemCommentBinding row of a RecyclerView and reports taps to a
 * CommentListActionHandler. bind first stores the adapter position on the Comment, then runs the
 * helper binders in a fixed order: main content, like state, reply button, status box, more-option
 * menu and profile taps. Rows with a positive subCommentId are drawn as replies with a combined id
 * label and a disabled root, while other rows act as top-level comments that open their thread
 * when tapped. The like button changes the Comment's count and flags in place before it notifies
 * the handler, so that object holds the updated state until the row is bound again. The binders
 * set visibility for both outcomes because a recycled row keeps whatever the previous comment
 * left.
 */
package com.ixvotix.apps.ui.comment

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import analytics2.addEndText
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.rangeTimeToPresent
import analytics2.show
import analytics2.toStringNumberFormat

import app.comment2.CommentSort
import app.comment2.CommentStatus
import app.comment2.isPrimaryComment
import app.ui.MiscUtils

import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.databinding.ItemCommentBinding

class CommentViewHolder(private val binding: ItemCommentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Call this on every bind. The adapter position is written into the Comment, so the object
     * passed to handler callbacks carries it. isReplyCommentVisible matters only for top-level
     * rows, and type only for the popular badge.
     */
    fun bind(
        item: Comment,
        commentListActionHandler: CommentListActionHandler,
        type: CommentSort?,
        isFullMessage: Boolean,
        position: Int,
        isReplyCommentVisible: Boolean
    ) {
        item.positionItemView = position
        bindMainContent(item, commentListActionHandler, type, isFullMessage, isReplyCommentVisible)
        bindLikeState(item, commentListActionHandler)
        bindReplyButton(item, commentListActionHandler)
        bindCommentBoxStatus(item, commentListActionHandler)
        bindMoreOption(item, commentListActionHandler)
        bindProfileClick(item, commentListActionHandler)
    }

    private fun bindMainContent(
        item: Comment,
        commentListActionHandler: CommentListActionHandler,
        type: CommentSort?,
        isFullMessage: Boolean,
        isReplyCommentVisible: Boolean
    ) {
        // A positive subCommentId marks a reply. It gets an index such as "12-3" for commentId 12
        // and subCommentId 3. Its root is disabled, so neither a click listener left from a
        // recycled top-level row nor the long press set in showMoreOption fires. Replies reach the
        // menu through viewMoreOption.
        if (item.subCommentId > 0) {
            binding.viewLineStart.show()
            binding.viewLineBottom.hide()
            binding.btnReply.hide()
            binding.tvCommentIndex.text = binding.root.context.getString(
                R.string.comment_id_bracket,
                "${item.commentId}-${item.subCommentId}"
            )
            binding.tvBadgePopular.hide()
            binding.root.isEnabled = false
        } else {
            binding.viewLineStart.hide()
            binding.viewLineBottom.show()
            // The reply button is shown only when the caller allows it; its text and listener are
            // set later in bindReplyButton.
            if (isReplyCommentVisible) binding.btnReply.show() else binding.btnReply.hide()
            binding.tvCommentIndex.text =
                binding.root.context.getString(R.string.comment_id_bracket, item.commentId.toString())
            bindPopularBadge(item, type)
            binding.root.isEnabled = true
            // The deleted, hidden and blocked flags are read at tap time from the same Comment, so
            // a status change made in place is respected without a rebind.
            binding.root.setOnClickListener {
                if (!item.deleted && !item.hidden && !item.blocked) {
                    commentListActionHandler.openSubComment(item, false)
                }
            }
        }


        binding.ivUserComment.setupProfileAndBadge(item.commentThumbnail, item.commentBadge)
        binding.tvTitleAlliasname.text = item.commentAliasname.trim()
        binding.tvTime.text =
            item.createdAt.rangeTimeToPresent(binding.root.context)
        // When there is no sticker the view is hidden, so a recycled row drops the old image.
        item.sticker?.let {
            binding.ivStickerComment.show()
            binding.ivStickerComment.loadUrlCenterCrop(binding.ivStickerComment.context, it.imageUrl)
        } ?: binding.ivStickerComment.hide()
        // Full-message mode passes the whole commentMessage through MiscUtils.replaceMultiLine. It
        // also hides the read-more button and the bottom line, overriding what the branch above
        // set.
        if (isFullMessage) {
            binding.tvComment.apply {
                val newLine = MiscUtils.replaceMultiLine(item.commentMessage)
                text = newLine
            }
            binding.btnReadMore.hide()
            binding.viewLineBottom.hide()
        } else {
            bindMessage(item, binding.tvComment, binding.btnReadMore)
        }
        // A chapterOrder of 0 or less shows no chapter label. A positive one fills
        // comment_from_chapter_prefix with the number formatted by toStringNumberFormat.
        if (item.chapterOrder > 0) {
            binding.tvFromChapter.text = binding.root.resources.getString(
                R.string.comment_from_chapter_prefix, item.chapterOrder.toStringNumberFormat()
            )
            binding.tvFromChapter.show()
        } else binding.tvFromChapter.hide()
    }

    /**
     * When commentMessageResize is non-empty, it is shown instead of commentMessage, with the
     * read_more string appended in orange_tangerine and the button shown. When it is empty, the
     * full commentMessage is shown and the button is hidden.
     */
    private fun bindMessage(item: Comment, tvComment: AppCompatTextView, btnReadMore: View) {
        if (item.commentMessageResize.length > 0) {
            val moreText = MiscUtils.replaceMultiLine(item.commentMessageResize)
            tvComment.text = moreText.addEndText(
                tvComment.resources.getString(R.string.read_more),
                tvComment.context,
                R.color.orange_tangerine
            )
            btnReadMore.show()
        } else {
            tvComment.apply {
                text = MiscUtils.replaceMultiLine(item.commentMessage)
            }
            btnReadMore.hide()
        }
    }

    private fun bindLikeState(
        comment: Comment,
        commentListActionHandler: CommentListActionHandler
    ) {
        // A novel owner's like is kept in novelOwnerLiked, apart from isLiked. The flag chosen
        // here sets the icon and decides whether a tap likes or unlikes.
        val isLiked =
            if (comment.isNovelOwner) comment.novelOwnerLiked
            else comment.isLiked
        bindLikedCount(comment, commentListActionHandler)
        updateLikeButton(isLiked)
        bindLikeClick(comment, commentListActionHandler, comment.isNovelOwner, isLiked)
    }

    private fun bindLikeClick(
        comment: Comment,
        commentListActionHandler: CommentListActionHandler,
        isOwnerNovel: Boolean,
        isLiked: Boolean
    ) {
        // The count and flag on the Comment are changed before the handler is called. The views
        // are not redrawn here, so the icon and count text change only when the row is bound
        // again.
        binding.btnLike.setOnClickListener {
            if (isLiked) {
                // Unliking never pushes the count below zero: likes 0 stays 0.
                if (comment.likes > 0) {
                    comment.likes -= 1
                }
                if (isOwnerNovel) comment.novelOwnerLiked = false else comment.isLiked = false
                commentListActionHandler.unlikeCommentAction(comment)
            } else {
                comment.likes += 1
                if (isOwnerNovel) comment.novelOwnerLiked = true else comment.isLiked = true
                commentListActionHandler.likeCommentAction(comment)
            }
        }

    }

    private fun updateLikeButton(isLiked: Boolean) {
        // Both buttons are re-enabled on every bind, whatever state the previous comment left.
        binding.btnLike.isSelected = isLiked
        binding.btnLike.isEnabled = true
        binding.btnSeeLikedUser.isEnabled = true
        if (isLiked) {
            binding.btnLike.icon =
                ContextCompat.getDrawable(binding.btnLike.context, R.drawable.ic_heart_fill)
        } else {
            binding.btnLike.icon =
                ContextCompat.getDrawable(binding.btnLike.context, R.drawable.ic_heart_outline)
        }
    }

    private fun bindLikedCount(
        comment: Comment,
        commentListActionHandler: CommentListActionHandler
    ) {
        // The count label shows only with at least one like. The listener rechecks likes at tap
        // time because the like button can change the count in place before a rebind.
        if (comment.likes > 0) {
            binding.btnSeeLikedUser.text =
                comment.getLikedCommentCountString(binding.root.context)
            binding.btnSeeLikedUser.show()
        } else {
            binding.btnSeeLikedUser.text = ""
            binding.btnSeeLikedUser.hide()
        }
        binding.btnSeeLikedUser.setOnClickListener {
            if (comment.likes > 0) commentListActionHandler.openLikedUserCommentDialog(
                comment
            )
        }
    }

    private fun bindMoreOption(item: Comment, commentListActionHandler: CommentListActionHandler) {
        // For comments where isPrimaryComment holds, the menu is offered only if the comment is
        // not deleted, hidden or blocked. Otherwise it goes to the comment owner or the novel
        // owner regardless of those flags, and is hidden from everyone else.
        when {
            item.isPrimaryComment -> {
                if (!item.deleted && !item.hidden && !item.blocked) {
                    showMoreOption(commentListActionHandler, item)
                } else {
                    hideMoreOptions()
                }
            }
            item.isCommentOwner || item.isNovelOwner -> {
                showMoreOption(commentListActionHandler, item)
            }
            else -> hideMoreOptions()
        }
    }

    private fun bindProfileClick(
        item: Comment,
        commentListActionHandler: CommentListActionHandler
    ) {
        // When commentUserId is 0 or less, the listeners are cleared so a recycled row cannot open
        // the previous user's profile.
        if (item.commentUserId > 0) {
            binding.ivUserComment.setOnClickListener {
                commentListActionHandler.openProfile(item.commentUserId)
            }
            binding.tvTitleAlliasname.setOnClickListener {
                commentListActionHandler.openProfile(item.commentUserId)
            }
        } else {
            binding.ivUserComment.setOnClickListener(null)
            binding.tvTitleAlliasname.setOnClickListener(null)
        }

    }

    private fun bindReplyButton(
        item: Comment,
        commentListActionHandler: CommentListActionHandler
    ) {
        binding.btnReply.setOnClickListener {
            commentListActionHandler.openSubComment(item, true)
        }
        // lastSubCommentId is used as the reply quantity. 0 shows the plain reply_comment label,
        // while 5, for example, picks the plural form for 5 and fills in the formatted number.
        if (item.lastSubCommentId == 0) {
            binding.btnReply.text = binding.root.context.getString(R.string.reply_comment)
        } else {
            binding.btnReply.text =
                binding.root.context.resources.getQuantityString(
                    R.plurals.reply_comment_total, item.lastSubCommentId,
                    item.lastSubCommentId.toStringNumberFormat()
                )
        }
    }

    private fun bindCommentBoxStatus(
        item: Comment,
        commentListActionHandler: CommentListActionHandler
    ) {
        // Flags are checked in the order blocked, hidden, deleted, so a comment with several flags
        // shows the first match. Every status case hides layoutComment, and only the hidden case
        // connects the unhide tap to the handler.
        when {
            item.blocked -> {
                binding.layoutComment.hide()
                binding.componentCommentBoxState.show()
                binding.componentCommentBoxState.setUpCommentBoxStatus(
                    CommentStatus.BLOCKED,
                    item.subCommentId
                )
            }
            item.hidden -> {
                binding.layoutComment.hide()
                binding.componentCommentBoxState.show()
                binding.componentCommentBoxState.setUpCommentBoxStatus(
                    CommentStatus.HIDDEN,
                    item.subCommentId
                )
                binding.componentCommentBoxState.setOnClickUnHideListener {
                    commentListActionHandler.unHideComment(
                        item
                    )
                }
            }
            item.deleted -> {
                binding.layoutComment.hide()
                binding.componentCommentBoxState.show()
                binding.componentCommentBoxState.setUpCommentBoxStatus(
                    CommentStatus.DELETED,
                    item.subCommentId
                )
            }
            else -> {
                binding.layoutComment.show()
                binding.componentCommentBoxState.hide()
            }
        }
    }

    private fun bindPopularBadge(item: Comment, commentType: CommentSort?) {
        // All three conditions are needed: at least one like, TOP sort and a non-null
        // commentOrder. For example, 4 likes under another sort hides the badge. Replies never
        // reach this check; they hide the badge in bindMainContent.
        if (item.likes > 0 && commentType == CommentSort.TOP &&
            item.commentOrder != null
        )
            binding.tvBadgePopular.show()
        else binding.tvBadgePopular.hide()
    }

    private fun showMoreOption(
        commentListActionHandler: CommentListActionHandler,
        item: Comment
    ) {
        binding.ivMoreOption.show()
        binding.viewMoreOption.show()
        binding.viewMoreOption.setOnClickListener {
            commentListActionHandler.openMoreOptionComment(item)
        }
        // A long press plays LONG_PRESS haptic feedback and opens the same menu as viewMoreOption.
        // Returning true marks the press as consumed.
        binding.root.setOnLongClickListener {
            binding.root.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            commentListActionHandler.openMoreOptionComment(item)
            true
        }
    }

    /**
     * Listeners are cleared as well as the views hidden, so a recycled row cannot open the menu
     * for the previous comment.
     */
    private fun hideMoreOptions() {
        binding.ivMoreOption.hide()
        binding.viewMoreOption.hide()
        binding.viewMoreOption.setOnClickListener(null)
        binding.root.setOnLongClickListener(null)
    }

    companion object CommentViewHolderFactory {
        fun create(parent: ViewGroup): CommentViewHolder {
            // The row is inflated with attachToParent false because RecyclerView attaches the item
            // view itself.
            val view = ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CommentViewHolder(view)
        }
    }

}
