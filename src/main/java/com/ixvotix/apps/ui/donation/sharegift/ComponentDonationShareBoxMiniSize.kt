/*
 * A compact share card shows a gift's summary next to a novel title, a message and the sender. The
 * layout is inflated and attached when constructed. setImageProduct fills the nested gift box.
 * setInfo sets the texts and the sender's picture and name, read from the UserManager singleton at
 * call time.
 */
package com.ixvotix.apps.ui.donation.sharegift

import analytics2.loadUrlCenterCrop
import analytics2.toAnonymous
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.session.UserManager
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.donation.DonationProductSummaryItemDao
import com.ixvotix.apps.databinding.LayoutDonationShareMiniSizeBinding

class ComponentDonationShareBoxMiniSize : FrameLayout {

    private val binding by lazy {
        LayoutDonationShareMiniSizeBinding.inflate(LayoutInflater.from(context), this, false)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    init {
        attachBinding()
    }

    private fun attachBinding() {
        addView(binding.root)
    }

    fun setImageProduct(item: DonationProductSummaryItemDao?) {
        // Nothing is set when the item or its itemUrl is null. The description and coin go through
        // unchecked.
        item?.let { donationItem ->
            donationItem.itemUrl?.let { itemUrl ->
                binding.componentDonationGiftBox.setImageInfo(itemUrl, donationItem.description, donationItem.coin)
            }
        }
    }

    /**
     * The three texts are always overwritten. The anonymous flag picks how the sender is shown.
     */
    fun setInfo(novelTitle: String, textToWriter: String, anonymous : Boolean) {
        binding.tvNovelTitle.text = novelTitle
        binding.tvTextToWriter.text = textToWriter
        // An anonymous sender gets a fixed drawable and a name run through toAnonymous. Logged-out
        // users get an empty name in both branches.
        if(anonymous){
            binding.ivUserThumb.setImageResource(R.drawable.ic_snowman_circle)
            binding.tvUsername.text = if(UserManager.getInstance().isLogin) UserManager.getInstance().username.toAnonymous() else ""
        } else{
            // Loads the current user's thumb URL, cropped to fill the image view.
            binding.ivUserThumb.loadUrlCenterCrop(binding.root.context, UserManager.getInstance().thumb)
            binding.tvUsername.text = if(UserManager.getInstance().isLogin) UserManager.getInstance().username else ""
        }
    }
}
