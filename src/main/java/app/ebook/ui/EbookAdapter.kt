/*
 * Binds paged EbookDataItem entries to vertical or horizontal card holders, picked by the mutable
 * cardType. The layout id returned by getItemViewType is the view type that onCreateViewHolder
 * maps back to a holder class. onBindViewHolder casts by cardType again, so cardType must match
 * what the holder was built for. Taps reach the shared EbookActionHandler through each holder's
 * bind.
 */
package app.ebook.ui

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.novel3.Orientation
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.ebook.EbookDataItem

class EbookAdapter (
    private val eBookActionHandler: EbookActionHandler,
    var cardType: Orientation
) : PagingDataAdapter<EbookDataItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The layout resource id serves directly as the view type, so onCreateViewHolder can switch on
     * it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (cardType) {
            Orientation.VERTICAL -> R.layout.item_ebook_vertical_card
            Orientation.HORIZONTAL -> R.layout.item_ebook_horizontal_card
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem yields null for placeholders, and such rows are left unbound.
        getItem(position)
            ?.also {
                if (cardType == Orientation.VERTICAL) {
                    (holder as EbookViewHolder).bind(it, eBookActionHandler)
                } else {
                    (holder as EbookHorizontalCardViewHolder).bind(it, eBookActionHandler)
                }
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_ebook_vertical_card -> EbookViewHolder.create(parent)
            R.layout.item_ebook_horizontal_card -> EbookHorizontalCardViewHolder.create(parent)
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EbookDataItem>() {
            // Rows are matched by id, so a changed field under the same id counts as a content
            // change.
            override fun areItemsTheSame(
                oldItem: EbookDataItem,
                newItem: EbookDataItem
            ) = oldItem.id == newItem.id
            override fun areContentsTheSame(
                oldItem: EbookDataItem,
                newItem: EbookDataItem
            ) = oldItem == newItem
        }
    }
}
