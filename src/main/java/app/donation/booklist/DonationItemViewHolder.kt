/*
 * Binds one gift row of the donation book: its image, its name, its count with an "x" in front,
 * and a card stroke colour. The stroke colour depends on the gift type and on the reader's night
 * mode. The adapter creates each holder through the companion and calls bind with a
 * DonationItemDao for every row it shows.
 */
package app.donation.booklist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import analytics2.loadUrlCenterCrop
import analytics2.toStringNumberFormat
import app.reader.ReaderSettings
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.donation.DonationItemDao
import com.ixvotix.apps.databinding.ItemDonationBookBinding
import com.ixvotix.apps.ui.donation.DonationTypes

class DonationItemViewHolder(private val binding: ItemDonationBookBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Special event gifts get the yellow stroke even in night mode. Other gifts get a night or day
     * colour from the global ReaderSettings, which is read again on every bind, so a change in
     * mode shows on rows bound after it.
     */
    private fun applyStrokeColor(itemType: String) {
        if (itemType == DonationTypes.ProductType.TYPE_SPECIAL_EVENT.productType) {
            binding.cardViewGiftBook.setStrokeColor(
                ContextCompat.getColor(binding.root.context, R.color.yellow_sunglow),
            )
        } else if (ReaderSettings.getInstance().nightMode) {
            binding.cardViewGiftBook.setStrokeColor(
                ContextCompat.getColor(binding.root.context, R.color.gray_night_rider_primary),
            )

        } else {
            binding.cardViewGiftBook.setStrokeColor(
                ContextCompat.getColor(binding.root.context, R.color.white_gainbsboso),
            )
        }
    }

    fun bind(giftItem: DonationItemDao) {
        // When itemUrl is null, no image is loaded and the image view is left as it is.
        giftItem.itemUrl?.let {
            binding.ivGift.loadUrlCenterCrop(binding.root.context, it)
        }
        binding.tvgiftName.text = giftItem.title
        // The total is formatted by toStringNumberFormat and then given a leading "x".
        binding.tvTotalGift.text = "x" + giftItem.totalItem.toStringNumberFormat()
        // A null itemType is passed as an empty string, so a stroke colour is still chosen for
        // every row.
        applyStrokeColor(giftItem.itemType.orEmpty())
    }

    companion object DonationItemViewHolderFactory {
        fun create(parent: ViewGroup): DonationItemViewHolder {
            val binding = ItemDonationBookBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return DonationItemViewHolder(binding)
        }
    }
}
