/*
 * Epoxy model for the coupon description's title row: bind sets the title text and picks the
 * coupon icon from two flags, free badge or regular coupon, each in an enabled or disabled
 * variant.
 */
package app.coupon.description

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemDiscountCouponDescriptionTitleBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

abstract class CouponTitleModel : ViewBindingEpoxyModelWithHolder<ItemDiscountCouponDescriptionTitleBinding>() {

    /**
     * Chooses the free-badge icon set over the regular coupon icon set.
     */
    @EpoxyAttribute
    @JvmField
    var isFreeBadge: Boolean = false

    /**
     * Chooses the enabled variant over the disabled one within the chosen set.
     */
    @EpoxyAttribute
    @JvmField
    var isBadgeEnabled: Boolean = false

    @EpoxyAttribute
    @DrawableRes
    var imageTitle: Int = 0

    @EpoxyAttribute
    lateinit var title: String

    override fun ItemDiscountCouponDescriptionTitleBinding.bind(context: Context) {
        if (imageTitle != 0) couponIcon.setImageDrawable(ContextCompat.getDrawable(context, imageTitle))
        titleText.text = title
        // Example: isFreeBadge true with isBadgeEnabled false shows ic_free_badge_disable.
        if (isFreeBadge) {
            if (isBadgeEnabled) {
                couponIcon.setImageResource(R.drawable.ic_free_badge_enable)
            } else {
                couponIcon.setImageResource(R.drawable.ic_free_badge_disable)
            }
        } else {
            if (isBadgeEnabled) {
                couponIcon.setImageResource(R.drawable.ic_coupon_enable)
            } else {
                couponIcon.setImageResource(R.drawable.ic_coupon_disable)
            }
        }
    }
}
