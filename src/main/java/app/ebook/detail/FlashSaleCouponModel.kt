/*
 * Epoxy model for the flash-sale condition coupon layout; its bind sets nothing, so the layout
 * appears as inflated.
 */
package app.ebook.detail

import android.content.Context
import com.ixvotix.apps.databinding.ItemCoditionCouponFlashSaleBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

abstract class FlashSaleCouponModel : ViewBindingEpoxyModelWithHolder<ItemCoditionCouponFlashSaleBinding>() {
    override fun ItemCoditionCouponFlashSaleBinding.bind(context: Context) {

    }
}
