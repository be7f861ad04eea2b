/*
 * Epoxy model for the coupon row of the purchase summary, which has two states chosen by whether
 * title is null. With a title, it shows the applied coupon, a close button and a validation
 * message colored by the acknowledged flag. Without one, it shows a select-coupon prompt and hides
 * the message. The row never changes itself on a click; each click only pushes a value into one of
 * the three relays passed in as attributes.
 */
package app.purchase.summary

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getColorStateList
import analytics2.hide
import analytics2.setTextColorStyleAttr
import analytics2.show
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.purchase.PurchaseSummaryValidationItemDao
import com.ixvotix.apps.databinding.ItemDiscountCouponPurchaseSummaryBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.jakewharton.rxrelay3.Relay

@EpoxyModelClass
abstract class PurchaseDiscountCouponModel :
        ViewBindingEpoxyModelWithHolder<ItemDiscountCouponPurchaseSummaryBinding>() {

    @EpoxyAttribute
    var title: String? = null

    /**
     * Read only in the titled branch, so it must be set whenever title is non-null or the lateinit
     * access throws.
     */
    @EpoxyAttribute
    lateinit var purchaseSummaryValidationItemDao: PurchaseSummaryValidationItemDao

    @EpoxyAttribute
    lateinit var selectDiscountRelay: Relay<Boolean>

    @EpoxyAttribute
    lateinit var unselectDiscountRelay: Relay<String>

    @EpoxyAttribute
    lateinit var openCouponDescriptionRelay: Relay<String>

    private fun onTitleClick(view: View) {
        openCouponDescriptionRelay.accept("")
    }

    /**
     * Emits the title shown in the row, which the close listener captured when bind set it.
     */
    private fun onCloseClick(name: String, view: View) {
        unselectDiscountRelay.accept(name)
    }

    /**
     * The prompt text and the chevron icon both emit true on selectDiscountRelay, so either tap
     * has the same effect.
     */
    private fun onSelectClick(view: View) {
        selectDiscountRelay.accept(true)
    }

    private fun onSelectIconClick(view: View) {
        selectDiscountRelay.accept(true)
    }

    override fun ItemDiscountCouponPurchaseSummaryBinding.bind(context: Context) {
        when {
            title != null -> {
                // message is a non-null local copy of title, and the close listener below captures
                // that copy.
                title?.also { message ->
                    couponTitleText.text = message
                    couponTitleText.setTextColorStyleAttr(R.attr.textColorPrimary)
                    // Listeners are reassigned on every bind in both branches, replacing those
                    // left on a reused view by the other state.
                    couponTitleText.setOnClickListener {
                        onTitleClick(it)
                    }

                    couponButton.setIconResource(R.drawable.ic_action_close)
                    couponButton.iconTint = getColorStateList(context, R.color.gray_empress)
                    couponButton.setOnClickListener {
                        onCloseClick(message, it)
                    }


                    // Green for an acknowledged validation, red otherwise.
                    when (purchaseSummaryValidationItemDao.acknowledged) {
                        true -> messageText.setTextColor(
                                getColor(context, R.color.green_olive_drab)
                        )
                        false -> messageText.setTextColor(
                                getColor(context, R.color.red_tomato)
                        )
                    }
                    // Shown explicitly because the untitled branch hides this view, and the same
                    // view may be reused.
                    messageText.show()
                    messageText.text = purchaseSummaryValidationItemDao.message
                }
            }
            else -> {
                couponTitleText.text = context.getString(R.string.select_coupon)
                couponTitleText.setTextColor(
                        getColor(context, R.color.orange_tangerine)
                )
                couponTitleText.setOnClickListener {
                    onSelectClick(it)
                }
                couponButton.setIconResource(R.drawable.ic_chevron_right)
                couponButton.iconTint =
                        getColorStateList(context, R.color.orange_tangerine)
                couponButton.setOnClickListener {
                    onSelectIconClick(it)
                }
                // Cleared and hidden so that no earlier validation message stays visible.
                messageText.text = ""
                messageText.hide()
            }
        }
    }
}
