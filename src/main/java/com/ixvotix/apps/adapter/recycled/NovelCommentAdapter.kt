/*
 * Shows a novel's comment list in a RecyclerView, where each row is an empty-state, detail or
 * loading row depending on the item's `type`. RecyclerView first asks `getItemViewType`, which
 * reads `type` from `commentItemList`. `onCreateViewHolder` then inflates the matching layout and
 * holder. `onBindViewHolder` picks a setup function by holder class, and those functions live in
 * `NovelCommentAdapterKt`.
 */
package com.ixvotix.apps.adapter.recycled

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.model.recycler.BaseNovelCommentItem
import com.ixvotix.apps.model.recycler.NovelCommentDetailItem
import com.ixvotix.apps.type.NovelCommentType
import com.ixvotix.apps.viewholder.NovelCommentDetailViewHolder
import com.ixvotix.apps.viewholder.NovelCommentEmptyViewHolder
import com.ixvotix.apps.viewholder.NovelCommentLoadingViewHolder

class NovelCommentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify RecyclerView from inside this class, so the caller must
     * call a notify method after replacing it.
     */
    var commentItemList: List<BaseNovelCommentItem> = ArrayList()

    override fun getItemCount(): Int {
        return commentItemList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The returned value must be one of the three `NovelCommentType` constants, or
        // `onCreateViewHolder` throws for that row.
        return commentItemList[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch inflates without attaching (`false`) because RecyclerView attaches rows
        // itself. Any unmatched view type falls to the `else` branch and throws.
        return when (viewType) {
            NovelCommentType.TYPE_COMMENT_EMPTY -> {
                val viewComment = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_comment_empty_state, parent, false)
                NovelCommentEmptyViewHolder(viewComment)
            }
            NovelCommentType.TYPE_COMMENT_DETAIL -> {
                val viewComment = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_comment_list, parent, false)
                NovelCommentDetailViewHolder(viewComment)
            }
            NovelCommentType.TYPE_COMMENT_LOADING -> {
                val viewCommentLoading = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_comment_loading, parent, false)
                NovelCommentLoadingViewHolder(viewCommentLoading)
            }
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is read for every row, but only the detail branch uses it.
        val itemComment = commentItemList[position]
        // A holder of any other class is left unbound without error.
        when (holder) {
            is NovelCommentEmptyViewHolder -> {
                setUpNovelCommentEmptyStateItem(holder)
            }
            is NovelCommentLoadingViewHolder -> {
                setUpNovelCommentLoadingItem(holder)
            }
            is NovelCommentDetailViewHolder -> {
                // The cast assumes every item whose type maps to a detail holder is a
                // `NovelCommentDetailItem`, or binding fails with `ClassCastException`.
                setUpNovelCommentDetailItem(holder, itemComment as NovelCommentDetailItem, position)
            }
        }
    }
}
