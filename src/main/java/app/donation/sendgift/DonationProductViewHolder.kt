/*
 * Binds a regular gift row: its click handler, the card border color, the gift image, its name and
 * the formatted coin price.
 */
package app.donation.sendgift

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import analytics2.loadUrl
import app.reader.ReaderSettings
import app.ui.MiscUtils
import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.donation.DonationItemDao
import com.ixvotix.apps.databinding.ItemDonationProductBinding
import com.ixvotix.apps.ui.donation.DonationTypes

class DonationProductViewHolder(private val binding: ItemDonationProductBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private fun onProductGiftClick(
        onProductItemClick: DonationActionHandler?,
        productItem: DonationItemDao,
        it: View
    ) {
        onProductItemClick?.onClickGift(
            productItem
        )
    }

    fun bind(productItem: DonationItemDao, onProductItemClick: DonationActionHandler?) {
        // The listener is set again on every bind, so a recycled holder reports its current item.
        binding.cardViewProduct.setOnClickListener {
            onProductGiftClick(onProductItemClick, productItem, it)
        }

        // A special-event item always gets the yellow border, even in night mode; other items take
        // the night or the light border depending on the reader setting.
        if (productItem.itemType == DonationTypes.ProductType.TYPE_SPECIAL_EVENT.productType) {
            binding.cardViewProduct.strokeColor =
                ContextCompat.getColor(binding.root.context, R.color.yellow_sunglow)
        } else if (ReaderSettings.getInstance().nightMode) {
            binding.cardViewProduct.strokeColor =
                ContextCompat.getColor(binding.root.context, R.color.gray_night_rider_primary)
        } else {
            binding.cardViewProduct.strokeColor =
                ContextCompat.getColor(binding.root.context, R.color.white_gainbsboso)
        }

        // With a null URL the image view is cleared.
        val itemUrl = productItem.itemUrl
        if (itemUrl != null) {
            binding.ivGift.loadUrl(binding.root.context, itemUrl, forceReload = true)
        } else {
            // Also drops a load still pending from the item bound before.
            Glide.with(binding.root.context).clear(binding.ivGift)
            binding.ivGift.setImageDrawable(null)
        }

        binding.tvGiftName.text = productItem.description
        // The coin value is shown as a plain formatted number, with no suffix.
        binding.tvTotalCoin.text = MiscUtils.numberFormat(productItem.coin)
    }
}
