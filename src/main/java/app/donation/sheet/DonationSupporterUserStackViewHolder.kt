/*
 * Fills one user-stack row with the gift image, its title and an x-prefixed formatted total, then
 * picks the card's stroke colour. A special-event product type is checked first and gets the
 * sunglow stroke even in night mode. Otherwise the reader's night mode setting chooses between the
 * night rider colour and white_gainbsboso.
 */
package app.donation.sheet

import androidx.recyclerview.widget.RecyclerView
import analytics2.loadUrlFitCenter
import analytics2.toStringNumberFormat
import androidx.core.content.ContextCompat
import app.reader.ReaderSettings
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.donation.DonationSupporterUserStackItemDao
import com.ixvotix.apps.databinding.ItemDonationSupporterUserStackBinding
import com.ixvotix.apps.ui.donation.DonationTypes

class DonationSupporterUserStackViewHolder(
    private val binding: ItemDonationSupporterUserStackBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(userItem: DonationSupporterUserStackItemDao) {
        val context = binding.root.context
        binding.ivGift.loadUrlFitCenter(context, userItem.itemUrl, true)
        binding.tvGiftName.text = userItem.title
        binding.tvGiftValue.text = "x${userItem.total.toStringNumberFormat()}"

        // Every branch sets the stroke, so a recycled row never keeps the previous item's colour.
        when {
            userItem.itemType == DonationTypes.ProductType.TYPE_SPECIAL_EVENT.productType -> {
                binding.cardViewGifted.strokeColor = ContextCompat.getColor(
                    binding.root.context,
                    R.color.yellow_sunglow,
                )
            }

            ReaderSettings.getInstance().nightMode -> {
                binding.cardViewGifted.strokeColor = ContextCompat.getColor(
                    binding.root.context,
                    R.color.gray_night_rider_primary,
                )
            }

            else -> {
                binding.cardViewGifted.strokeColor = ContextCompat.getColor(
                    binding.root.context,
                    R.color.white_gainbsboso,
                )
            }
        }
    }
}
