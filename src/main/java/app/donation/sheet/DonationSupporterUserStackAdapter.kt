/*
 * Shows a fixed list of donation supporter user-stack items in a RecyclerView. Each row is
 * inflated here and filled by DonationSupporterUserStackViewHolder.
 */
package app.donation.sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.core.model.donation.DonationSupporterUserStackItemDao
import com.ixvotix.apps.databinding.ItemDonationSupporterUserStackBinding

class DonationSupporterUserStackAdapter(
    userStackItemList: List<DonationSupporterUserStackItemDao>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter keeps the list reference it was given and never calls notify methods, so it does
     * not announce later changes to that list.
     */
    private val items: List<DonationSupporterUserStackItemDao> = userStackItemList

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder, which creates only the user-stack holder.
        val item: DonationSupporterUserStackItemDao = items[position]
        (holder as DonationSupporterUserStackViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDonationSupporterUserStackBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DonationSupporterUserStackViewHolder(binding)
    }
}
