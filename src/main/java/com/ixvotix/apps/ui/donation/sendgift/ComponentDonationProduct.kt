/*
 * Shows one donation product as a card: setUpCard copies the gift's title, formatted coin count
 * and optional image into the inflated layout, then picks the card's stroke color. The view keeps
 * no state of its own, so each call overwrites the previous card contents.
 */
package com.ixvotix.apps.ui.donation.sendgift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.reader.ReaderSettings
import app.ui.MiscUtils
import analytics2.loadUrlFitCenter
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.donation.DonationItemDao
import com.ixvotix.apps.databinding.ItemDonationProductBinding
import com.ixvotix.apps.ui.donation.DonationTypes

class ComponentDonationProduct @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching to this view, so initView must add the root itself; the lazy
     * binding is first touched during init.
     */
    private val binding by lazy { ItemDonationProductBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        initView()
    }

    private fun initView(){
        addView(binding.root)
    }

    fun setUpCard(gift: DonationItemDao){
        binding.tvGiftName.text = gift.title
        binding.tvTotalCoin.text = MiscUtils.numberFormat(gift.coin)
        gift.itemUrl?.let { binding.ivGift.loadUrlFitCenter(binding.root.context, it) }
        gift.let {
            // Special-event items always get the yellow stroke whatever the theme; other items
            // follow the reader's night mode, which is read fresh on each call.
            if(it.itemType == DonationTypes.ProductType.TYPE_SPECIAL_EVENT.productType){
                binding.cardViewProduct.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.yellow_sunglow))
            } else {
                if(ReaderSettings.getInstance().nightMode){
                    binding.cardViewProduct.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.gray_night_rider_primary))
                } else {
                    binding.cardViewProduct.setStrokeColor(ContextCompat.getColor(binding.root.context, R.color.white_gainbsboso))
                }
            }
        }
    }


}
