/*
 * Shows a paged donation book list in a RecyclerView that mixes two kinds of row: gift items and
 * header separators. The layout resource id of each row is used as its view type. getItemViewType
 * picks the id from the model's subtype, and onCreateViewHolder turns the same id back into a
 * holder. onBindViewHolder then casts the holder to match the model and hands the header the click
 * callback given at construction. The diff callback lets paging updates tell moved or changed rows
 * apart from new ones.
 */
package app.donation.booklist

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R

class DonationBookAdapter(private val onClick: () -> Unit) :
    PagingDataAdapter<DonationBookUiModel, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = DonationBookDiffCallback()
    }

    override fun getItemViewType(position: Int): Int {
        // A null placeholder from getItem matches no branch and throws, as does any subtype other
        // than these two.
        return when (getItem(position)) {
            is DonationBookUiModel.DonationBookItem -> R.layout.item_donation_book
            is DonationBookUiModel.SeparatorDonationBook -> R.layout.item_donation_book_header
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item falls to the else branch and binds nothing; the casts rely on
        // onCreateViewHolder having built the holder for the view type returned above.
        getItem(position).let { item ->
            when (item) {
                is DonationBookUiModel.DonationBookItem -> {
                    (holder as DonationItemViewHolder).bind(item.donationBookItem)
                }
                is DonationBookUiModel.SeparatorDonationBook -> {
                    (holder as DonationHeaderViewHolder).bind(item, onClick)
                }
                else -> null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_donation_book -> {
                DonationItemViewHolder.create(parent)
            }
            R.layout.item_donation_book_header -> {
                DonationHeaderViewHolder.create(parent)
            }
            else -> {
                // Only the two layout ids returned by getItemViewType are expected here.
                throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
            }
        }
    }

    private class DonationBookDiffCallback :
        DiffUtil.ItemCallback<DonationBookUiModel>() {

        override fun areContentsTheSame(
            oldItem: DonationBookUiModel,
            newItem: DonationBookUiModel,
        ): Boolean {
            // Rows count as unchanged only when the models are equal, so any changed field leads
            // to a rebind.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: DonationBookUiModel,
            newItem: DonationBookUiModel,
        ): Boolean {
            // && binds tighter than ||, so two gift items match on itemId and two separators match
            // on totalGift; for example, two separators with the same totalGift but different
            // lastUpdate count as the same row, and areContentsTheSame then triggers a rebind.
            return ((oldItem is DonationBookUiModel.DonationBookItem) &&
                (newItem is DonationBookUiModel.DonationBookItem) &&
                (oldItem.donationBookItem.itemId == newItem.donationBookItem.itemId)) ||
                (oldItem is DonationBookUiModel.SeparatorDonationBook) &&
                newItem is DonationBookUiModel.SeparatorDonationBook &&
                oldItem.totalGift == newItem.totalGift
        }
    }
}
