/*
 * Shows paged donation supporters in a RecyclerView, using one item layout for both card types.
 * The card type given to the constructor decides the supporterType that every view holder is built
 * with. The click callback and the item's adapter position are passed on to each bind.
 */
package app.donation.sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.ixvotix.apps.core.model.donation.DonationSupporterItemDao
import com.ixvotix.apps.databinding.ItemDonationSupporterVerticalBinding
import com.ixvotix.apps.ui.donation.DonationTypes

internal class DonationSupporterAdapter(
    private val supporterCardType: DonationTypes.SupporterCardType,
    private val onClickUserStackListener: (item: DonationSupporterItemDao) -> Unit
) : PagingDataAdapter<DonationSupporterItemDao, SupporterItemViewHolder>(
    diffCallback
) {

    override fun onBindViewHolder(holder: SupporterItemViewHolder, position: Int) {
        // getItem gives null for a row that paging has not loaded yet; such a row is not bound, so
        // its holder keeps whatever it showed before.
        getItem(position)?.also {
            holder.bind(
                it, onClickUserStackListener,
                position
            )
        }
    }

    /**
     * Any card type other than TOP_SUPPORTER falls into the LATEST_SUPPORTER branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupporterItemViewHolder =
        if (supporterCardType == DonationTypes.SupporterCardType.TOP_SUPPORTER) {
            SupporterItemViewHolder(
                binding = ItemDonationSupporterVerticalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                supporterType = DonationTypes.SupporterCardType.TOP_SUPPORTER
            )
        } else {
            SupporterItemViewHolder(
                binding = ItemDonationSupporterVerticalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                supporterType = DonationTypes.SupporterCardType.LATEST_SUPPORTER
            )
        }

    companion object {
        /**
         * Rows are matched by itemId, and a matched row is redrawn only when equals reports that
         * its data changed.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<DonationSupporterItemDao>() {
            override fun areItemsTheSame(
                oldItem: DonationSupporterItemDao,
                newItem: DonationSupporterItemDao
            ): Boolean {
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(
                oldItem: DonationSupporterItemDao,
                newItem: DonationSupporterItemDao
            ): Boolean {
                return oldItem == newItem
            }

        }
    }
}
