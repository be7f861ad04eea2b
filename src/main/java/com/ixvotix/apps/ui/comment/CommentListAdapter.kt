/*
 * Shows a paged list of comments, sub-comments and footer separators in a RecyclerView. Paging
 * supplies CommentListItem values, the diff callback decides which rows to rebind, getItemViewType
 * picks a layout, and onCreateViewHolder turns that layout id into a holder. Top-level comments
 * and sub-comments share the comment holder and receive the same handler, sort, message mode,
 * position and reply flag. updateItem lets callers patch a loaded comment in place and redraw its
 * row without loading a new page.
 */
package com.ixvotix.apps.ui.comment

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.comment2.CommentSort
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.comment.Comment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CommentListAdapter(
    private val commentListActionHandler: CommentListActionHandler,
    private val commentType: CommentSort?,
    private val isFullMessage: Boolean
) :
    PagingDataAdapter<CommentListItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Every comment row receives this value when bound. Changing it rebinds the whole list, while
     * setting the same value again does nothing.
     */
    var replyCommentVisible: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<CommentListItem>() {
                // Identity compares the ID plus the message, sticker, hidden, deleted and liked
                // fields and both position fields. A change to any of these makes DiffUtil treat
                // the row as removed and re-added rather than changed.
                override fun areItemsTheSame(
                    oldItem: CommentListItem,
                    newItem: CommentListItem
                ): Boolean {
                    return if (oldItem is CommentListItem.CommentItem && newItem is CommentListItem.CommentItem) {
                        oldItem.item.commentId == newItem.item.commentId
                                && oldItem.item.commentMessage == newItem.item.commentMessage
                                && oldItem.item.sticker == newItem.item.sticker
                                && oldItem.item.hidden == newItem.item.hidden
                                && oldItem.item.deleted == newItem.item.deleted
                                && oldItem.item.isLiked == newItem.item.isLiked
                                && oldItem.item.positionItemView == newItem.item.positionItemView
                                && oldItem.item.positionPageItemView == newItem.item.positionPageItemView
                    } else if (oldItem is CommentListItem.SeparatorFooterCommentItem && newItem is CommentListItem.SeparatorFooterCommentItem) {
                        // Any two footer separators count as the same item with the same content.
                        true
                    } else if (oldItem is CommentListItem.SubCommentItem && newItem is CommentListItem.SubCommentItem) {
                        oldItem.item.subCommentId == newItem.item.subCommentId
                                && oldItem.item.commentMessage == newItem.item.commentMessage
                                && oldItem.item.sticker == newItem.item.sticker
                                && oldItem.item.hidden == newItem.item.hidden
                                && oldItem.item.deleted == newItem.item.deleted
                                && oldItem.item.isLiked == newItem.item.isLiked
                                && oldItem.item.positionItemView == newItem.item.positionItemView
                                && oldItem.item.positionPageItemView == newItem.item.positionPageItemView
                    } else {
                        // Items of different kinds are never matched.
                        false
                    }
                }

                override fun areContentsTheSame(
                    oldItem: CommentListItem,
                    newItem: CommentListItem
                ): Boolean {
                    return if (oldItem is CommentListItem.CommentItem && newItem is CommentListItem.CommentItem) {
                        // Contents compare the wrapped items with ==, so the result depends on how
                        // those types define equals.
                        oldItem.item == newItem.item
                    } else if (oldItem is CommentListItem.SeparatorFooterCommentItem && newItem is CommentListItem.SeparatorFooterCommentItem) {
                        true
                    } else if (oldItem is CommentListItem.SubCommentItem && newItem is CommentListItem.SubCommentItem) {
                        oldItem.item == newItem.item
                    } else {
                        false
                    }
                }
            }
    }

    override fun getItemViewType(position: Int): Int {
        // getItem can return null for an unloaded placeholder. That case, like any unknown
        // subtype, reaches the else branch and throws.
        return getItem(position).run {
            when (this) {
                is CommentListItem.CommentItem, is CommentListItem.SubCommentItem -> {
                    // Layout resource ids double as view type ids, and onCreateViewHolder maps
                    // them back to holders.
                    R.layout.item_comment
                }
                is CommentListItem.SeparatorFooterCommentItem -> {
                    R.layout.item_separator_footer_comment
                }
                else -> {
                    throw NullPointerException("View Type doesn't match with any existing order detail type")
                }
            }
        }
    }

    /**
     * Footer rows and null items are not bound here, because the footer holder has no bind step.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        if (item is CommentListItem.CommentItem) {
            // The cast holds because both comment kinds map to R.layout.item_comment, which
            // creates a CommentViewHolder.
            val viewHolder = holder as CommentViewHolder
            viewHolder.bind(
                item.item,
                commentListActionHandler,
                commentType,
                isFullMessage,
                position,
                replyCommentVisible
            )
        } else if (item is CommentListItem.SubCommentItem) {
            val viewHolder = holder as CommentViewHolder
            viewHolder.bind(
                item.item,
                commentListActionHandler,
                commentType,
                isFullMessage,
                position,
                replyCommentVisible
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_comment -> {
                CommentViewHolder.CommentViewHolderFactory.create(parent)
            }
            R.layout.item_separator_footer_comment -> {
                ItemSeparatorFooterCommentViewHolder.create(parent)
            }
            else -> {
                throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
            }
        }
    }

    /**
     * Replaces the stored comment at commentItem.positionItemView and redraws that row, so the
     * position must match the row's adapter position. For example, a comment whose
     * positionItemView is 3 overwrites whatever item sits at index 3, whatever its ID.
     * Out-of-range positions are logged and reported instead of thrown.
     */
    fun updateItem(
        commentItem: Comment
    ) {
        try {
            val item = getItem(commentItem.positionItemView)

            if (item != null) {
                when (item) {
                    is CommentListItem.CommentItem -> {
                        item.item = commentItem
                    }
                    is CommentListItem.SubCommentItem -> {
                        item.item = commentItem
                    }
                    is CommentListItem.SeparatorFooterCommentItem -> {
                        /* no-op */
                    }
                }
            }

            // This runs even when the slot holds a footer or null, so that row is still rebound.
            notifyItemChanged(commentItem.positionItemView, null)
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
