/*
 * Binds the header row of the donation book list: the title, novel name, total gift and last
 * update text come straight from a separator model. Taps on the close view run the callback the
 * adapter passes in. The companion inflates the binding without attaching it, because RecyclerView
 * adds the row itself.
 */
package app.donation.booklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.databinding.ItemDonationBookHeaderBinding

class DonationHeaderViewHolder(private val binding: ItemDonationBookHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(separatorItem: DonationBookUiModel.SeparatorDonationBook, onClick: () -> Unit) {
        binding.headerComponent.setTitle(separatorItem.title)
        binding.headerComponent.setNovelName(separatorItem.novelName)
        binding.totalGiftText.text = separatorItem.totalGift
        binding.lastUpdateText.text = separatorItem.lastUpdate
        // The listener is replaced on each bind, so a recycled holder runs only the latest
        // callback.
        binding.closeView.setOnClickListener { onClick() }
    }

    companion object DonationHeaderViewHolderFactory {
        fun create(parent: ViewGroup): DonationHeaderViewHolder {
            val binding = ItemDonationBookHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return DonationHeaderViewHolder(binding)
        }
    }
}
