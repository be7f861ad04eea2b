/*
 * Renders one discount coupon row for an ebook by passing the coupon item's fields to the coupon
 * view and turning taps into relay events. The row looks selected when its discountId equals
 * selectedItemId. A state tap sends the item to the select relay or the unselect relay, and a
 * description tap sends the tapped state together with the item. Night mode is read from the
 * ReaderSettings singleton each time the row is bound.
 */
package app.ebook.detail

import android.content.Context
import app.coupon.CouponState
import app.coupon.util.isAvailable
import app.coupon.util.isFreeCoupon
import app.coupon.util.isSchedule
import app.reader.ReaderSettings
import com.airbnb.epoxy.EpoxyAttribute
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import com.ixvotix.apps.databinding.ItemEbookCoverDiscountCouponBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.jakewharton.rxrelay3.Relay
import kotlin.Pair

abstract class EbookCouponModel : ViewBindingEpoxyModelWithHolder<ItemEbookCoverDiscountCouponBinding>() {
    @EpoxyAttribute
    lateinit var item: DiscountEbookCouponItemDao
    @EpoxyAttribute
    var selectedItemId: Int? = null
    @EpoxyAttribute
    lateinit var selectCouponRelay: Relay<DiscountEbookCouponItemDao>
    @EpoxyAttribute
    lateinit var unselectCouponRelay: Relay<DiscountEbookCouponItemDao>
    @EpoxyAttribute
    lateinit var openCouponDescriptionRelay: Relay<Pair<CouponState, DiscountEbookCouponItemDao>>

    override fun ItemEbookCoverDiscountCouponBinding.bind(context: Context) {
        with(couponView) {
            setupView(
                    title = item.couponName,
                    startedAt = item.startedAt,
                    endedAt = item.endedAt,
                    isFreeCoupon = item.isFreeCoupon(),
                    isAvailable = item.isAvailable(),
                    isSchedule = item.isSchedule(),
                    isUsed = item.isUsable,
                    isInCondition = item.isInCondition,
                    isNightMode = ReaderSettings.getInstance().nightMode,
                    isSelected = item.discountId == selectedItemId,
                    onStateClickListener = {
                        when (it) {
                            // CURRENTLY_USING is the only state that selects the coupon; every
                            // other state sends it to the unselect relay.
                            CouponState.CURRENTLY_USING -> {
                                selectCouponRelay.accept(item)
                            }
                            else -> {
                                unselectCouponRelay.accept(item)
                            }
                        }
                    },
                    onDescriptionClickListener = {
                        openCouponDescriptionRelay.accept(Pair(it!!, item))
                    }
            )
        }
    }
}
