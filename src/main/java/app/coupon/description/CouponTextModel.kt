/*
 * Epoxy model for a plain paragraph in the coupon description; bind writes the text attribute into
 * descriptionText without formatting.
 */
package app.coupon.description

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.ixvotix.apps.databinding.ItemDiscountCouponDescriptionTextBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

abstract class CouponTextModel : ViewBindingEpoxyModelWithHolder<ItemDiscountCouponDescriptionTextBinding>() {

    @EpoxyAttribute
    lateinit var text: String

    override fun ItemDiscountCouponDescriptionTextBinding.bind(context: Context) {
        descriptionText.text = text
    }
}
