/*
 * Binds one supporter card for either the top-supporter or the latest-supporter list, chosen by
 * the card type fixed at construction. Top cards show the nested gift's image, a rank crown, a
 * stacked marker and the total coins. Latest cards show the item's own image and its single coin
 * value, with the crown and marker hidden. Both card types then fill the user name and thumbnail,
 * set the card stroke and route card clicks to the caller's handler.
 */
package app.donation.sheet

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import analytics2.toAnonymous
import analytics2.toStringCoinNumberFormatWithSuffix
import app.reader.ReaderSettings
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.donation.DonationSupporterItemDao
import com.ixvotix.apps.databinding.ItemDonationSupporterVerticalBinding
import com.ixvotix.apps.ui.donation.DonationTypes

class SupporterItemViewHolder(
    private val binding: ItemDonationSupporterVerticalBinding,
    private val supporterType: DonationTypes.SupporterCardType,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Passes the item captured when the listener was set to the caller's handler.
     */
    private fun dispatchClick(
        actionHandler: (supporterItem: DonationSupporterItemDao) -> Unit,
        supporterItem: DonationSupporterItemDao,
        v: View,
    ) {
        actionHandler(supporterItem)
    }

    private fun setCrownColor(color: Int) {
        binding.ivCrown.setColorFilter(color)
    }

    // The first three positions get a gold, silver or bronze crown; others have none
    private fun bindCrown(position: Int) {
        // The crown is shown first so that a recycled row hidden for a low rank reappears; for
        // example, position 5 ends hidden again in the else branch.
        binding.ivCrown.show()
        when (position) {
            0 -> {
                setCrownColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.yellow_sunglow
                    )
                )
            }

            1 -> {
                setCrownColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.gray_silver_sand
                    )
                )
            }

            2 -> {
                setCrownColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.brown_bronze
                    )
                )
            }

            else -> {
                binding.ivCrown.hide()
            }
        }
    }

    private fun updateDonationPlus(topSupporterItem: DonationSupporterItemDao) {
        val isStacked = topSupporterItem.stack
        // The marker is set both ways because rows are recycled; stack true shows it.
        if (!isStacked) {
            binding.ivDonationPlus.hide()
        } else {
            binding.ivDonationPlus.show()
        }
    }

    private fun bindLatestSupporter(latestSupporterItem: DonationSupporterItemDao) {
        val imageUrl = latestSupporterItem.itemUrl
        binding.ivGift.loadUrlCenterCrop(
            binding.root.context,
            imageUrl,
            true,
        )
        // Both markers are hidden explicitly in case the recycled row last showed a top card.
        binding.ivCrown.hide()
        binding.ivDonationPlus.hide()
        // This uses coin, the single donation value, while top cards use totalCoin.
        binding.tvTotalCoin.text = latestSupporterItem.coin.toStringCoinNumberFormatWithSuffix()
        bindUser(latestSupporterItem)
    }

    private fun bindTopSupporter(topSupporterItem: DonationSupporterItemDao, position: Int) {
        val imageUrl = topSupporterItem.gift?.itemUrl
        if (null != imageUrl) {
            binding.ivGift.loadUrlCenterCrop(
                binding.root.context,
                imageUrl,
                true,
            )
        } else {
            // Clearing the image when the gift URL is null keeps a recycled row from showing the
            // previous supporter's gift.
            binding.ivGift.setImageDrawable(null)
        }
        bindCrown(position)
        updateDonationPlus(topSupporterItem)
        binding.tvTotalCoin.text = topSupporterItem.totalCoin.toStringCoinNumberFormatWithSuffix()
        bindUser(topSupporterItem)
    }

    private fun bindUser(supporterItem: DonationSupporterItemDao) {
        // Anonymous supporters get their username passed through toAnonymous and a fixed snowman
        // avatar. Others get their alias name and thumbnail.
        if (supporterItem.anonymous) {
            binding.tvUsername.text = supporterItem.username.toAnonymous()
            binding.ivUserThumb.setImageResource(
                R.drawable.ic_profile_snowman,
            )
        } else {
            binding.ivUserThumb.loadUrlCenterCrop(
                binding.root.context,
                supporterItem.thumbnail,
                true,
            )
            binding.tvUsername.text = supporterItem.aliasname
        }
    }

    fun bind(
        supporterItem: DonationSupporterItemDao,
        actionHandler: (supporterItem: DonationSupporterItemDao) -> Unit,
        position: Int,
    ) {
        // A card type other than these two binds nothing here, so the image, crown, coin and user
        // views keep whatever the recycled row last showed. Only the stroke and the click listener
        // still change.
        when (supporterType) {
            DonationTypes.SupporterCardType.TOP_SUPPORTER -> {
                bindTopSupporter(supporterItem, position)
            }

            DonationTypes.SupporterCardType.LATEST_SUPPORTER -> {
                bindLatestSupporter(supporterItem)
            }

            else -> {}
        }

        when {
            // A special-event type on either the item or its nested gift gives the yellow stroke
            // ahead of night mode; for example, a latest item whose gift is special-event still
            // turns yellow.
            supporterItem.itemType == DonationTypes.ProductType.TYPE_SPECIAL_EVENT.productType ||
                    supporterItem.gift?.itemType == DonationTypes.ProductType.TYPE_SPECIAL_EVENT.productType -> {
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
                binding.cardViewGifted.strokeColor =
                    ContextCompat.getColor(binding.root.context, R.color.white_gainbsboso)
            }
        }
        // Each bind replaces the listener, so a click always carries the item currently bound.
        binding.cardViewGifted.setOnClickListener { v ->
            dispatchClick(
                actionHandler,
                supporterItem,
                v,
            )
        }
    }
}
