/*
 * Binds one discount coupon row in a RecyclerView list. create inflates the row binding, and bind
 * passes the coupon's fields to the coupon view together with two click handlers. A description
 * click packs the coupon into a DiscountCouponDescriptionViewState for the caller. A state click
 * calls the select or unselect callback, depending on the state the view reports.
 */
package app.coupon.discount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.coupon.CouponState
import app.coupon.util.isAvailable
import app.coupon.util.isFreeCoupon
import app.coupon.util.isSchedule
import app.reader.ReaderSettings
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import com.ixvotix.apps.databinding.ItemDiscountCouponListBinding
import com.ixvotix.apps.ui.coupon.model.DiscountCouponDescriptionViewState

class CouponListViewHolder(private val binding: ItemDiscountCouponListBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * The row is inflated with attachToRoot false because RecyclerView attaches the item view
         * itself.
         */
        fun create(parent: ViewGroup): CouponListViewHolder {
            return CouponListViewHolder(
                binding = ItemDiscountCouponListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    /**
     * discountIdSelected is the id of the chosen coupon, or null when none is chosen. The row is
     * shown selected only when that id equals this item's discountId, so null always leaves it
     * unselected. The night-mode flag is read from ReaderSettings on every bind, so a rebind picks
     * up a changed setting.
     */
    fun bind(item: DiscountEbookCouponItemDao, onDescriptionClickListener: (DiscountCouponDescriptionViewState) -> Unit, selectCouponClickListener: (DiscountEbookCouponItemDao) -> Unit, unSelectCouponClickListener: (DiscountEbookCouponItemDao) -> Unit, discountIdSelected: Int?) {
        binding.couponView.setupView(
            title = item.couponName,
            startedAt = item.startedAt,
            endedAt = item.endedAt,
            isFreeCoupon = item.isFreeCoupon(),
            isAvailable = item.isAvailable(),
            isSchedule = item.isSchedule(),
            isUsed = item.isUsable,
            isInCondition = item.isInCondition,
            isNightMode = ReaderSettings.getInstance().nightMode,
            isSelected = discountIdSelected?.let { item.discountId == it } ?: false,
            onDescriptionClickListener = {
                onDescriptionClickListener(
                    DiscountCouponDescriptionViewState(
                        discountId = item.discountId,
                        imageTitle = R.drawable.ic_coupon_enable,
                        couponName = item.couponName,
                        startedAt = item.startedAt,
                        endedAt = item.endedAt,
                        conditionTitle = when {
                            // Two or more conditions take the plural title, and one or zero
                            // conditions both take the singular title.
                            item.conditions.size > 1 -> binding.root.context.getString(R.string.many_condition_discount_coupon_title)
                            else -> binding.root.context.getString(R.string.one_condition_discount_coupon_title)
                        },
                        conditions = item.conditions,
                        couponStateView = binding.couponView.getState(),
                        isFree = item.isFreeCoupon(),
                        isEnable = item.isUsable && item.isAvailable(),
                        discountEbookCouponItemDao = item
                    )
                )
            },
            onStateClickListener = {
                when (it) {
                    // Only CURRENTLY_USING selects this coupon; every other state the view reports
                    // unselects it.
                    CouponState.CURRENTLY_USING -> selectCouponClickListener(item)
                    else -> unSelectCouponClickListener(item)
                }
            }
        )
    }
}
