/*
 * Binds a custom-amount gift row, showing either its fixed coin total or an empty amount field.
 * Taps on the card and on the amount field both go to the same DonationActionHandler.onClickGift
 * with the bound item, so the host decides what happens next.
 */
package app.donation.sendgift

import android.view.View
import analytics2.hide
import analytics2.loadUrl
import analytics2.show
import analytics2.toStringCoinNumberFormatWithSuffix
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.core.model.donation.DonationItemDao
import com.ixvotix.apps.databinding.ItemDonationProductCustomBinding

class DonationCustomViewHolder(private val binding: ItemDonationProductCustomBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Forwards to the handler; if the handler is null, the tap is ignored.
     */
    private fun onGiftImageClick(
        onProductItemClick: DonationActionHandler?,
        productItem: DonationItemDao,
        it: View
    ) {
        onProductItemClick?.onClickGift(
            productItem
        )
    }

    private fun onGiftButtonClick(
        onProductItemClick: DonationActionHandler?,
        productItem: DonationItemDao,
        it: View
    ) {
        onProductItemClick?.onClickGift(
            productItem
        )
    }

    fun bind(productItem: DonationItemDao, onProductItemClick: DonationActionHandler?) {
        binding.cardViewProduct.setOnClickListener {
            onGiftImageClick(onProductItemClick, productItem, it)
        }

        // The amount field works as a button, so a tap reports the gift the same way a card tap
        // does.
        binding.etTotalCoin.setOnClickListener {
            onGiftButtonClick(onProductItemClick, productItem, it)
        }

        // Without focus the field does not bring up the keyboard, so a tap reaches the click
        // listener.
        binding.etTotalCoin.isFocusable = false
        // A positive coin value shows the formatted total; zero or less shows the entry group
        // instead.
        if (productItem.coin > 0) {
            binding.groupCustomForShow.show()
            binding.groupCustom.hide()
            binding.tvCustomTotalCoin.text = productItem.coin.toStringCoinNumberFormatWithSuffix()
        } else {
            binding.groupCustomForShow.hide()
            binding.groupCustom.show()
            // Clears text left over from an item this recycled holder showed before.
            binding.etTotalCoin.setText("")
        }

        productItem.itemUrl?.let {
            binding.ivGift.loadUrl(binding.root.context, it, forceReload = true)
        }

        binding.tvGiftName.text = productItem.description
    }
}
