/*
 * Shows a paged list that mixes review rows with separator rows carrying a total. Each position's
 * view type is a layout id picked by the model's class, onCreateViewHolder maps that id back to a
 * holder, and onBindViewHolder casts the holder by the same class, so these three mappings must
 * stay in step. The diff callback matches reviews by id and separators by total.
 */
package com.ixvotix.apps.ui.review

import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager
import com.ixvotix.apps.R

class ReviewListAdapter(
    private val glide: RequestManager,
    private val onClick: (String) -> Unit
) :
    PagingDataAdapter<ReviewListUiModel, RecyclerView.ViewHolder>(
        REVIEW_LIST_UI_MODEL_COMPARATOR
    ) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val uiModel = getItem(position)) {

            is ReviewListUiModel.ReviewItem -> (holder as ReviewViewHolder).bind(
                uiModel.reviewItem,
                onClick
            )

            is ReviewListUiModel.SeparatorReview -> (holder as ReviewSeparatorViewHolder).bind(
                uiModel.total,
                onClick
            )

            // A null item at this position is left unbound.
            null -> {}
        }
    }


    /**
     * viewType is the layout id returned by getItemViewType, and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_review_list -> ReviewViewHolder.create(parent, glide)
            R.layout.item_review_list_separator -> ReviewSeparatorViewHolder.create(parent)
            else -> throw NullPointerException(
                "View Type $viewType doesn't match with any existing order detail type"
            )
        }
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ReviewListUiModel.ReviewItem ->
            R.layout.item_review_list
        is ReviewListUiModel.SeparatorReview -> R.layout.item_review_list_separator
        // A null item, such as a paging placeholder, has no view type and throws here.
        null -> throw UnsupportedOperationException("Unknown view")
    }

    companion object {
        private val REVIEW_LIST_UI_MODEL_COMPARATOR =
            object : DiffUtil.ItemCallback<ReviewListUiModel>() {
                override fun areItemsTheSame(
                    oldItem: ReviewListUiModel,
                    newItem: ReviewListUiModel
                ): Boolean {

                    // Items of different kinds never match, and a review keeps its identity by id
                    // alone.
                    val isUiModelItem =
                        oldItem is ReviewListUiModel.ReviewItem
                                && newItem is ReviewListUiModel.ReviewItem
                                && oldItem.reviewItem.id == newItem.reviewItem.id


                    // A separator's identity is its total, so totals 12 and 12 are the same item,
                    // while 12 and 13 give a removal and an insertion.
                    val isSeparatorItems =
                        oldItem is ReviewListUiModel.SeparatorReview
                                && newItem is ReviewListUiModel.SeparatorReview
                                && oldItem.total == newItem.total


                    return isUiModelItem || isSeparatorItems

                }

                // This relies on the models' equality and is only consulted after areItemsTheSame
                // returns true.
                override fun areContentsTheSame(
                    oldItem: ReviewListUiModel,
                    newItem: ReviewListUiModel
                ): Boolean = oldItem == newItem


            }
    }
}
