/*
 * Epoxy model for one condition row in the coupon description list; bind copies the condition
 * string straight into conditionText.
 */
package app.coupon.description

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.ixvotix.apps.databinding.ItemDiscountCouponDescriptionConditionBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

abstract class CouponConditionModel : ViewBindingEpoxyModelWithHolder<ItemDiscountCouponDescriptionConditionBinding>() {

    /**
     * Must be set before binding, because reading an unset lateinit property throws.
     */
    @EpoxyAttribute
    lateinit var condition: String

    override fun ItemDiscountCouponDescriptionConditionBinding.bind(context: Context) {
        conditionText.text = condition
    }
}
