/*
 * Epoxy model for a section header in the coupon description; bind looks up the header text from
 * the string resource held by headerType.
 */
package app.coupon.description

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.ixvotix.apps.databinding.ItemDiscountCouponDescriptionHeaderBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

abstract class CouponHeaderModel : ViewBindingEpoxyModelWithHolder<ItemDiscountCouponDescriptionHeaderBinding>() {
    @EpoxyAttribute
    lateinit var headerType: HeaderType

    override fun ItemDiscountCouponDescriptionHeaderBinding.bind(context: Context) {
        headerText.text = context.getString(headerType.titleRes)
    }
}
