/*
 * Binds one supporter card in either top or latest mode, fixed per holder by the card type given
 * at construction. bind first runs the mode's own path, which fills the gift image, crown, plus
 * badge, coin text and click listener, then the shared user info. Last, it sets the card's stroke
 * colour. Because RecyclerView reuses holders, each path writes or hides every view it touches on
 * each bind rather than relying on earlier state.
 */
package com.ixvotix.apps.ui.donation

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.donation.DonationSupporterItemDao
import com.ixvotix.apps.databinding.ItemDonationSupporterHorizontalBinding
import com.ixvotix.apps.ui.donation.DonationTypes.ProductType
import com.ixvotix.apps.ui.donation.DonationTypes.SupporterCardType
import app.donation.DonationActionHandler
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import analytics2.toAnonymous
import analytics2.toStringCoinNumberFormatWithSuffix
import app.reader.ReaderSettings
import app.ui.shape.ShapeType

class SupporterViewHolder(private val binding: ItemDonationSupporterHorizontalBinding,private val supporterType: SupporterCardType):RecyclerView.ViewHolder(binding.root) {

    private fun tintCrown(color: Int) {
        binding.ivCrown.setColorFilter(color)
    }

    /**
     * Rank comes from the adapter position: position 0 tints yellow, 1 silver-sand and 2 bronze,
     * and position 3 onward hides the crown. The crown is shown first so that a reused holder that
     * hid it reappears when bound to a top-three slot.
     */
    private fun updateCrownForPosition(position: Int) {
        binding.ivCrown.show()
        when (position) {
            0 -> tintCrown(ContextCompat.getColor(binding.root.context, R.color.yellow_sunglow))
            1 -> tintCrown(ContextCompat.getColor(binding.root.context, R.color.gray_silver_sand))
            2 -> tintCrown(ContextCompat.getColor(binding.root.context, R.color.brown_bronze))
            else -> binding.ivCrown.hide()
        }
    }

    /**
     * Shows the plus badge when the supporter has a stack and hides it otherwise.
     */
    private fun updatePlusIcon(topSupporterItem: DonationSupporterItemDao) {
        if (!topSupporterItem.stack) {
            binding.ivDonationPlus.hide()
        } else {
            binding.ivDonationPlus.show()
        }
    }

    /**
     * Latest mode shows the single donation's own itemUrl and coin. The crown and plus badge are
     * hidden outright, since this mode has no rank or stack.
     */
    private fun bindLatestSupporter(latestSupporterItem: DonationSupporterItemDao,actionHandler: DonationActionHandler?) {
        val giftItemUrl = latestSupporterItem.itemUrl
        binding.ivGift.loadUrlCenterCrop(binding.root.context, giftItemUrl, isCache = true, placeHolderType = ShapeType.CIRCLE)
        binding.ivCrown.hide()
        binding.ivDonationPlus.hide()
        binding.tvTotalCoin.text = latestSupporterItem.coin.toStringCoinNumberFormatWithSuffix()
        binding.cardViewGifted.setOnClickListener {
            actionHandler?.onClickSupporterUserStack(latestSupporterItem)
        }
        bindUserInfo(latestSupporterItem)
    }

    private fun bindTopSupporter(topSupporterItem: DonationSupporterItemDao, position: Int, actionHandler: DonationActionHandler?) {
        // Cleared first so a reused holder shows no stale gift when this item has no gift or no
        // gift URL; the load starts only when a URL exists.
        binding.ivGift.setImageDrawable(null)
        topSupporterItem.gift?.itemUrl?.let { giftItemUrl ->
            binding.ivGift.loadUrlCenterCrop(binding.root.context, giftItemUrl, isCache = true, placeHolderType = ShapeType.CIRCLE)
        }
        updateCrownForPosition(position)
        updatePlusIcon(topSupporterItem)
        // Top mode formats totalCoin, where latest mode formats coin; both use the same suffix
        // formatter.
        binding.tvTotalCoin.text = topSupporterItem.totalCoin.toStringCoinNumberFormatWithSuffix()
        bindUserInfo(topSupporterItem)
        binding.cardViewGifted.setOnClickListener {
            actionHandler?.onClickSupporterUserStack(topSupporterItem)
        }
    }

    private fun bindUserInfo(supporterItem: DonationSupporterItemDao) {
        // Anonymous supporters get the masked username and a fixed placeholder drawable, never
        // their thumbnail. Named supporters show aliasname, not username.
        if (supporterItem.anonymous) {
            binding.tvUsername.text = supporterItem.username.toAnonymous()
            binding.ivUserThumb.setImageResource(R.drawable.ic_profile_snowman)
        } else {
            binding.ivUserThumb.loadUrlCenterCrop(binding.root.context, supporterItem.thumbnail, isCache = true)
            binding.tvUsername.text = supporterItem.aliasname
        }
    }

    /**
     * Position matters only in top mode, where it picks the crown. With a null handler the card
     * still takes clicks but does nothing.
     */
    fun bind(supporterItem: DonationSupporterItemDao,actionHandler: DonationActionHandler?, position: Int) {
        when(supporterType){
            SupporterCardType.TOP_SUPPORTER -> bindTopSupporter(supporterItem, position,actionHandler)
            SupporterCardType.LATEST_SUPPORTER -> bindLatestSupporter(supporterItem,actionHandler)
            else -> {}
        }

        // Either the item's own itemType or its nested gift's itemType matching the special-event
        // product type is enough. A null gift simply fails the second test.
        val isSpecialGift = supporterItem.itemType == ProductType.TYPE_SPECIAL_EVENT.productType ||
                supporterItem.gift?.itemType == ProductType.TYPE_SPECIAL_EVENT.productType

        if (isSpecialGift) {
            val specialEventBorderColor = ContextCompat.getColor(binding.root.context, R.color.yellow_sunglow)
            binding.cardViewGifted.setStrokeColor(specialEventBorderColor)
        } else {
            // Non-special cards follow the night-mode setting as read at bind time, so a mode
            // change shows only after rebinding. The stroke is set in both branches so no colour
            // carries over from a reused card.
            val defaultColor = if (ReaderSettings.getInstance().nightMode) {
                ContextCompat.getColor(binding.root.context, R.color.gray_night_rider_primary)
            } else {
                ContextCompat.getColor(binding.root.context, R.color.white_gainbsboso)
            }
            binding.cardViewGifted.setStrokeColor(defaultColor)
        }
    }

}
