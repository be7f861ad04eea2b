/*
 * Holds one RecyclerView holder type per row layout of a novel cover and comment list, each
 * wrapping a generated view binding whose root becomes the item view. Only comment rows get real
 * binding logic: bindComment takes a Comment, a CommentListActionHandler, the sort type and
 * display flags, then runs a fixed sequence of private binders over an ItemCommentBinding. Those
 * binders share two kinds of state: the Comment object, whose position and like fields they
 * change, and the listeners, visibility and enabled flags left on recycled views. Because a holder
 * may be reused for any comment, every binder sets both branches of each view state, and later
 * binders can override visibility chosen by earlier ones.
 */
package com.ixvotix.apps.ui.cover

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import analytics2.addEndText
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.rangeTimeToPresent
import analytics2.show
import analytics2.toStringNumberFormat
import app.comment2.CommentSort
import app.comment2.CommentStatus
import app.ui.MiscUtils
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.databinding.ItemChapterListBinding
import com.ixvotix.apps.databinding.ItemChapterListLoadingBinding
import com.ixvotix.apps.databinding.ItemChapterLockBinding
import com.ixvotix.apps.databinding.ItemChapterReadFirstBinding
import com.ixvotix.apps.databinding.ItemCommentBinding
import com.ixvotix.apps.databinding.ItemCommentEmptyStateBinding
import com.ixvotix.apps.databinding.ItemCommentLoadingBinding
import com.ixvotix.apps.databinding.ItemDonationEmptyStateBinding
import com.ixvotix.apps.databinding.ItemDonationListBinding
import com.ixvotix.apps.databinding.ItemEmptyLargeBinding
import com.ixvotix.apps.databinding.ItemEmptySmallBinding
import com.ixvotix.apps.databinding.ItemLoadMoreBinding
import com.ixvotix.apps.databinding.ItemNovelButtonBinding
import com.ixvotix.apps.databinding.ItemNovelCoverHeaderCommentBinding
import com.ixvotix.apps.databinding.ItemNovelEbookListBinding
import com.ixvotix.apps.databinding.ItemNovelHashtagListBinding
import com.ixvotix.apps.databinding.ItemNovelHeaderDescriptionCoverBinding
import com.ixvotix.apps.databinding.ItemNovelHeaderDescriptionCoverLoadingBinding
import com.ixvotix.apps.databinding.ItemNovelHeaderFavoriteBadgeBinding
import com.ixvotix.apps.databinding.ItemNovelHeaderTitleCoverBinding
import com.ixvotix.apps.databinding.ItemNovelImageCoverBinding
import com.ixvotix.apps.databinding.ItemNovelNotFoundBinding
import com.ixvotix.apps.databinding.ItemNovelSectionBinding
import com.ixvotix.apps.databinding.ItemNovelSectionNoLineBinding
import com.ixvotix.apps.databinding.ItemNovelStatusBanBinding
import com.ixvotix.apps.databinding.ItemNovelStatusDeleteBinding
import com.ixvotix.apps.databinding.ItemNovelStatusHiddenBinding
import com.ixvotix.apps.databinding.ItemPackChapterListBinding
import com.ixvotix.apps.databinding.ItemPagingBarBinding
import com.ixvotix.apps.databinding.ItemDaldaLioBinding
import com.ixvotix.apps.databinding.ItemPurchasedWaitingInQueueBinding
import com.ixvotix.apps.databinding.ItemRecommendNovelListBinding
import com.ixvotix.apps.databinding.ItemUserWriteCommentBinding
import com.ixvotix.apps.databinding.ItemWriterClosedCommentBinding
import com.ixvotix.apps.databinding.ItemWriterClosedCommentListBinding
import com.ixvotix.apps.ui.comment.CommentListActionHandler
import com.ixvotix.apps.ui.comment.getLikedCommentCountString
import com.ixvotix.apps.ui.comment.maincomment.ComponentCommentBoxState

/**
 * Being sealed, the holder set is closed to this file's subclasses, so a when over the holder type
 * can be exhaustive; each subclass passes its binding's root up to RecyclerView.ViewHolder.
 */
sealed class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class NovelImageCoverHolder(val binding: ItemNovelImageCoverBinding) : CommentViewHolder(binding.root)
    class NovelTitleCoverHolder(val binding: ItemNovelHeaderTitleCoverBinding): CommentViewHolder(binding.root)
    class NovelFavoriteBadgeHolder(val binding: ItemNovelHeaderFavoriteBadgeBinding): CommentViewHolder(binding.root)
    class NovelDescriptionCoverHolder(val binding: ItemNovelHeaderDescriptionCoverBinding): CommentViewHolder(binding.root)
    class NovelSectionHolder(val binding: ItemNovelSectionBinding): CommentViewHolder(binding.root)
    class NovelSectionNoLineHolder(val binding: ItemNovelSectionNoLineBinding): CommentViewHolder(binding.root)
    class NovelButtonHolder(val binding: ItemNovelButtonBinding): CommentViewHolder(binding.root)
    class NovelEbookListHolder(val binding: ItemNovelEbookListBinding): CommentViewHolder(binding.root)
    class ChapterListHolder(val binding: ItemChapterListBinding): CommentViewHolder(binding.root)
    class PurchasedWaitingQueueHolder(val binding: ItemPurchasedWaitingInQueueBinding): CommentViewHolder(binding.root)
    class PackChapterListHolder(val binding: ItemPackChapterListBinding): CommentViewHolder(binding.root)
    class ChapterReadFirstHolder(val binding: ItemChapterReadFirstBinding): CommentViewHolder(binding.root)
    class ChapterLockHolder(val binding: ItemChapterLockBinding): CommentViewHolder(binding.root)
    class PagingBarHolder(val binding: ItemPagingBarBinding): CommentViewHolder(binding.root)
    class UserWriteCommentHolder(val binding: ItemUserWriteCommentBinding): CommentViewHolder(binding.root)

    /**
     * These holders keep their binding private, so code outside the holder cannot reach their
     * views.
     */
    class CommentEmptyStateHolder(private val binding: ItemCommentEmptyStateBinding) : CommentViewHolder(binding.root)
    class RecommendNovelListHolder(val binding: ItemRecommendNovelListBinding): CommentViewHolder(binding.root)
    class EmptySmallHolder(private val binding: ItemEmptySmallBinding): CommentViewHolder(binding.root)
    class EmptyLargeHolder(private val binding: ItemEmptyLargeBinding): CommentViewHolder(binding.root)
    class NovelHashtagListHolder(val binding: ItemNovelHashtagListBinding): CommentViewHolder(binding.root)
    class NovelDescriptionCoverLoadingHolder(private val binding: ItemNovelHeaderDescriptionCoverLoadingBinding): CommentViewHolder(binding.root)
    class ChapterListLoadingHolder(private val binding: ItemChapterListLoadingBinding): CommentViewHolder(binding.root)
    class CommentLoadingHolder(private val binding: ItemCommentLoadingBinding): CommentViewHolder(binding.root)
    class NovelNotFoundHolder(private val binding: ItemNovelNotFoundBinding): CommentViewHolder(binding.root)
    class LoadMoreHolder(private val binding: ItemLoadMoreBinding): CommentViewHolder(binding.root)
    class NovelStatusBanHolder(val binding: ItemNovelStatusBanBinding): CommentViewHolder(binding.root)
    class NovelStatusHiddenHolder(private val binding: ItemNovelStatusHiddenBinding): CommentViewHolder(binding.root)
    class NovelStatusDeleteHolder(private val binding: ItemNovelStatusDeleteBinding): CommentViewHolder(binding.root)
    class DaldaLioHolder(val binding: ItemDaldaLioBinding): CommentViewHolder(binding.root)
    class DonationListHolder(val binding: ItemDonationListBinding): CommentViewHolder(binding.root)
    class DonationEmptyStateHolder(val binding: ItemDonationEmptyStateBinding): CommentViewHolder(binding.root)
    class NovelCoverHeaderCommentHolder(val binding: ItemNovelCoverHeaderCommentBinding): CommentViewHolder(binding.root)
    class CommentItemHolder(val binding: ItemCommentBinding): CommentViewHolder(binding.root)
    class WriterClosedCommentHolder(private val binding: ItemWriterClosedCommentBinding): CommentViewHolder(binding.root)
    class WriterClosedCommentListHolder(private val binding: ItemWriterClosedCommentListBinding): CommentViewHolder(binding.root)

    //------------------------------------------   Start bindComment  --------------------------------------------------------

    private fun bindCommentContent(
        item: Comment,
        commentListActionHandler: CommentListActionHandler,
        type: CommentSort,
        isFullMessage: Boolean,
        binding: ItemCommentBinding
    ) {
        // A positive subCommentId marks the row as a reply. Its index reads as
        // "commentId-subCommentId" inside the comment_id_bracket format, so comment 12 with reply
        // 3 gives "12-3". Replies get no reply button, no bottom line and no popular badge.
        if (item.subCommentId > 0) {
            binding.viewLineStart.show()
            binding.viewLineBottom.hide()
            binding.btnReply.hide()
            binding.tvCommentIndex.text = binding.root.context.getString(
                R.string.comment_id_bracket,
                "${item.commentId}-${item.subCommentId}"
            )
            binding.tvBadgePopular.hide()
            // A disabled root ignores taps and long presses. Android skips both on disabled
            // views, so a listener left over from a recycled top-level row never fires here. The
            // long-press menu from bindMoreOptions stays reachable only through viewMoreOption.
            binding.root.isEnabled = false
        } else {
            binding.viewLineStart.hide()
            binding.viewLineBottom.show()
            binding.btnReply.show()
            // A top-level row shows only its own id, so comment 12 gives "12" in the same bracket
            // format.
            binding.tvCommentIndex.text = binding.root.context.getString(
                R.string.comment_id_bracket,
                item.commentId.toString()
            )
            bindPopularBadge(item = item, type, binding)

            // Re-enabled here because a recycled holder may arrive still disabled from an earlier
            // reply row.
            binding.root.isEnabled = true
            // Tapping a top-level row opens its thread with isReply false, unlike the reply
            // button, which passes true.
            binding.root.setOnClickListener {
                commentListActionHandler.openSubComment(
                    commentItem = item,
                    isReply = false
                )
            }
        }

        // User info
        binding.ivUserComment.setupProfileAndBadge(item.commentThumbnail, item.commentBadge)
        // Leading and trailing whitespace is dropped from the alias before display.
        binding.tvTitleAlliasname.text = item.commentAliasname.trim()
        binding.tvTime.text = item.createdAt.rangeTimeToPresent(
            context = binding.root.context
        )

        // Copied to a local so the null check smart-casts and the loaded URL comes from the same
        // value that was checked.
        val sticker = item.sticker
        if (sticker != null) {
            binding.ivStickerComment.show()
            binding.ivStickerComment.loadUrlCenterCrop(
                binding.ivStickerComment.context,
                sticker.imageUrl
            )
        } else {
            binding.ivStickerComment.hide()
        }

        // Message
        if(isFullMessage) {
            binding.tvComment.text = MiscUtils.replaceMultiLine(item.commentMessage)
            binding.btnReadMore.hide()
            binding.viewLineBottom.hide()
        } else {
            bindMessageText(item, binding.tvComment, binding.btnReadMore)
        }

        // A chapterOrder of zero or less means the comment carries no chapter; otherwise the
        // number is formatted, so 1500 passes through toStringNumberFormat into
        // comment_from_chapter_prefix.
        if (item.chapterOrder > 0) {
            binding.tvFromChapter.text = binding.root.resources.getString(
                R.string.comment_from_chapter_prefix,
                item.chapterOrder.toStringNumberFormat()
            )
            binding.tvFromChapter.show()
        } else {
            binding.tvFromChapter.hide()
        }
    }

    /**
     * A non-empty commentMessageResize is treated as a shortened preview: it gets the read_more
     * text appended in orange_tangerine and the read-more button is shown. An empty one falls back
     * to the full commentMessage with the button hidden. Both paths go through
     * MiscUtils.replaceMultiLine.
     */
    private fun bindMessageText(item: Comment, tvComment: AppCompatTextView, btnReadMore: View) {
        if (item.commentMessageResize.isNotEmpty()) {
            val message = MiscUtils.replaceMultiLine(item.commentMessageResize)
            val suffix = tvComment.resources.getString(R.string.read_more)
            tvComment.text = message.addEndText(
                suffix,
                tvComment.context,
                R.color.orange_tangerine
            )
            btnReadMore.show()
        } else {
            tvComment.text = MiscUtils.replaceMultiLine(item.commentMessage)
            btnReadMore.hide()
        }
    }

    /**
     * Novel owners have a separate liked flag, so the state shown and toggled depends on
     * isNovelOwner: an owner row reads novelOwnerLiked, any other row reads isLiked.
     */
    private fun bindLikeSection(
        comment: Comment,
        commentListActionHandler: CommentListActionHandler,
        binding: ItemCommentBinding
    ) {
        val isLiked = if (comment.isNovelOwner) {
            comment.novelOwnerLiked
        } else {
            comment.isLiked
        }

        // The liked-users button is bound before the like button so its text reflects the count
        // the comment holds at bind time.
        bindLikedUsers(
            comment = comment,
            commentListActionHandler = commentListActionHandler,
            binding = binding
        )

        updateLikeButton(isLiked, binding)

        setLikeClickListener(
            comment = comment,
            commentListActionHandler = commentListActionHandler,
            isOwnerNovel = comment.isNovelOwner,
            isLiked,
            binding = binding
        )
    }

    /**
     * The tap changes the comment in place, adjusting likes and the liked flag that matches
     * isOwnerNovel, then tells the handler. The branch comes from the isLiked value captured at
     * bind time, not from the comment's current flags, and the icon and count on screen change
     * only when the row is bound again.
     */
    private fun setLikeClickListener(
        comment: Comment,
        commentListActionHandler: CommentListActionHandler,
        isOwnerNovel: Boolean,
        isLiked: Boolean,
        binding: ItemCommentBinding
    ) {
        binding.btnLike.setOnClickListener {
            if (isLiked) {
                // The guard keeps the count from going below zero: with likes at 0 the count stays
                // 0 while the liked flag is still cleared and the unlike action still fires.
                if (comment.likes > 0) {
                    val currentLike = comment.likes
                    val newLikes = currentLike - 1
                    comment.likes = newLikes
                }
                if (isOwnerNovel) {
                    comment.novelOwnerLiked = false
                } else {
                    comment.isLiked = false
                }
                commentListActionHandler.unlikeCommentAction(comment)
            } else {
                // Liking adds one with no upper check, so 4 likes become 5 before
                // likeCommentAction runs.
                comment.likes = comment.likes + 1
                if (isOwnerNovel) {
                    comment.novelOwnerLiked = true
                } else {
                    comment.isLiked = true
                }
                commentListActionHandler.likeCommentAction(comment)
            }
        }
    }

    /**
     * isSelected mirrors the liked state for any selector on the button, and both buttons are
     * re-enabled so a recycled row never keeps a disabled state.
     */
    private fun updateLikeButton(isLiked: Boolean, binding: ItemCommentBinding) {
        binding.btnLike.isSelected = isLiked
        binding.btnLike.isEnabled = true
        binding.btnSeeLikedUser.isEnabled = true

        if (isLiked) {
            // A liked comment gets the filled heart and any other state the outline, both loaded
            // through ContextCompat with the button's context.
            binding.btnLike.setIcon(
                ContextCompat.getDrawable(
                    binding.btnLike.context,
                    R.drawable.ic_heart_fill
                )
            )
        } else {
            binding.btnLike.setIcon(
                ContextCompat.getDrawable(
                    binding.btnLike.context,
                    R.drawable.ic_heart_outline
                )
            )
        }
    }

    /**
     * With zero likes the text is cleared and the button hidden, so no count from a recycled row
     * lingers.
     */
    private fun bindLikedUsers(
        comment: Comment,
        commentListActionHandler: CommentListActionHandler,
        binding: ItemCommentBinding
    ) {
        if (comment.likes > 0) {
            binding.btnSeeLikedUser.text = comment.getLikedCommentCountString(
                context = binding.root.context
            )
            binding.btnSeeLikedUser.show()
        } else {
            binding.btnSeeLikedUser.text = ""
            binding.btnSeeLikedUser.hide()
        }

        // The click re-reads comment.likes when tapped, not when bound, so it sees changes the
        // like listener made in the meantime, and a count of zero opens nothing.
        binding.btnSeeLikedUser.setOnClickListener {
            if (comment.likes > 0) {
                commentListActionHandler.openLikedUserCommentDialog(comment)
            }
        }
    }

    private fun bindMoreOptions(
        item: Comment,
        commentListActionHandler: CommentListActionHandler,
        binding: ItemCommentBinding
    ) {
        // The more-options view and a long press on the row open the same menu for the comment.
        binding.viewMoreOption.setOnClickListener {
            commentListActionHandler.openMoreOptionComment(item)
        }

        // Returning true consumes the long press, so no click on the root follows it. On reply
        // rows the root is disabled, so this listener does not fire there.
        binding.root.setOnLongClickListener {
            binding.root.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            commentListActionHandler.openMoreOptionComment(item)
            true
        }
    }

    private fun bindProfileClicks(
        item: Comment,
        commentListActionHandler: CommentListActionHandler,
        binding: ItemCommentBinding
    ) {
        // A commentUserId of zero or less has no profile to open. The listeners are cleared in
        // that case so a recycled row cannot open the previous user's profile.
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
        isReplyCommentVisible: Boolean,
        commentListActionHandler: CommentListActionHandler,
        binding: ItemCommentBinding
    ) {
        // This runs after bindCommentContent, so the flag decides btnReply visibility last and
        // overrides the show or hide chosen there, for reply rows too.
        if (isReplyCommentVisible) {
            binding.btnReply.show()
            binding.btnReply.setOnClickListener {
                commentListActionHandler.openSubComment(
                    commentItem = item,
                    isReply = true
                )
            }
            // lastSubCommentId stands in for the reply total: 0 gives the plain reply label, while
            // 5 picks the plural form for quantity 5 and shows "5" after number formatting.
            if (item.lastSubCommentId == 0) {
                binding.btnReply.text = binding.root.context.getString(R.string.reply_comment)
            } else {
                binding.btnReply.text = binding.root.context.resources.getQuantityString(
                    R.plurals.reply_comment_total, item.lastSubCommentId,
                    item.lastSubCommentId.toStringNumberFormat() // Total = lastSubCommentId
                )
            }
        } else {
            binding.btnReply.hide()
        }
    }

    private fun bindBlockedHiddenState(
        item: Comment,
        commentListActionHandler: CommentListActionHandler,
        binding: ItemCommentBinding
    ) {
        // Blocked is checked first, so a comment both blocked and hidden shows the blocked state.
        // Either state swaps the comment layout for the status box.
        if (item.blocked) {
            binding.layoutComment.hide()
            binding.componentCommentBoxState.show()
            binding.componentCommentBoxState.setUpCommentBoxStatus(state = CommentStatus.BLOCKED)

        } else if (item.hidden) {
            binding.layoutComment.hide()
            binding.componentCommentBoxState.show()
            binding.componentCommentBoxState.setUpCommentBoxStatus(state = CommentStatus.HIDDEN)
            // Only the hidden state gets an unhide action, and it passes the comment to the
            // handler.
            binding.componentCommentBoxState.setOnClickUnHideListener {
                commentListActionHandler.unHideComment(item)
            }
        } else {
            // The normal case must hide the status box explicitly, since a recycled holder may
            // still show one.
            binding.layoutComment.show()
            binding.componentCommentBoxState.hide()
        }
    }

    private fun bindPopularBadge(
        item: Comment,
        commentType: CommentSort,
        binding: ItemCommentBinding
    ) {

        // The popular badge needs all three conditions: at least one like, the TOP sort, and a
        // non-null commentOrder. Failing any one of them, for example a liked comment under
        // another sort, hides it.
        if(item.likes > 0
            && commentType == CommentSort.TOP
            && item.commentOrder != null
        ) {
            binding.tvBadgePopular.show()
        } else {
            binding.tvBadgePopular.hide()
        }
    }

    //------------------------------------------   End bindComment  --------------------------------------------------------

    fun bindComment(
        item: Comment,
        commentListActionHandler: CommentListActionHandler,
        type: CommentSort,
        isFullMessage: Boolean,
        position: Int,
        binding: ItemCommentBinding,
        isReplyCommentVisible: Boolean
    ) {
        // The adapter position is stored on the comment itself, and that is the object every
        // handler callback receives.
        item.positionItemView = position

        // Order matters: content first, then likes, then reply visibility, which overrides
        // content, then the blocked or hidden swap over the whole layout, then the more-options
        // and profile listeners. The long-press listener is set on the root after content has
        // chosen its enabled state.
        bindCommentContent(item, commentListActionHandler, type, isFullMessage, binding)
        bindLikeSection(item, commentListActionHandler, binding)
        bindReplyButton(item, isReplyCommentVisible, commentListActionHandler, binding)
        bindBlockedHiddenState(item, commentListActionHandler, binding)
        bindMoreOptions(item, commentListActionHandler, binding)
        bindProfileClicks(item, commentListActionHandler, binding)
    }
}
