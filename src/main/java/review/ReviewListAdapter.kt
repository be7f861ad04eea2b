/*
 * Feeds paged review entries into a RecyclerView and shows each ReviewListItem as either a full
 * review row or a separator row. getItemViewType returns a layout resource id. onCreateViewHolder
 * builds the holder that matches that id. onBindViewHolder then casts the holder back based on the
 * item's subtype, so these three methods must stay in step.
 */
package review

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.ixvotix.apps.R

class ReviewListAdapter(
        private val glide: RequestManager,
        private val onClick: (String) -> Unit
) : PagingDataAdapter<ReviewListItem, RecyclerView.ViewHolder>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        // getItem returns null for a position that is not loaded yet. That null falls to the else
        // branch and throws, just as a new subtype would.
        return when (getItem(position)) {
            is ReviewListItem.ReviewItem -> R.layout.item_review_list
            is ReviewListItem.SeparatorReview -> R.layout.item_review_list_separator
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val uiModel = getItem(position)
        // A null item is skipped, so the holder keeps whatever it showed before.
        uiModel?.let {
            when (it) {
                is ReviewListItem.ReviewItem -> (holder as ReviewViewHolder).bind(it.reviewItem, onClick)
                is ReviewListItem.SeparatorReview -> (holder as SeparatorViewHolder).bind(it.total, onClick)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_review_list -> ReviewViewHolder.create(parent, glide)
            R.layout.item_review_list_separator -> SeparatorViewHolder.create(parent)
            else -> throw NullPointerException("View Type ${viewType} doesn't match with any existing order detail type")
        }
    }


    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ReviewListItem>() {

            // Review rows match by id and separators match by total, so two separators with equal
            // totals count as one item. Mixed subtypes never match.
            override fun areItemsTheSame(oldItem: ReviewListItem, newItem: ReviewListItem): Boolean =
                    (oldItem is ReviewListItem.ReviewItem && newItem is ReviewListItem.ReviewItem && oldItem.reviewItem.id == newItem.reviewItem.id)
                            || (oldItem is ReviewListItem.SeparatorReview && newItem is ReviewListItem.SeparatorReview && oldItem.total == newItem.total)


            override fun areContentsTheSame(oldItem: ReviewListItem, newItem: ReviewListItem): Boolean {
                // Data-class equality compares the wrapped ReviewItemDao or total.
                return oldItem == newItem
            }
        }
    }


}
