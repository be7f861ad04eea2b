/*
 * Epoxy model for one price line on the purchase summary, shown either as the total or as a
 * discount in red.
 */
package app.daldalio.epoxy

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import analytics2.toStringNumberFormat
import com.airbnb.epoxy.EpoxyAttribute
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemDaldaLioEpoxyPriceTagBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

internal abstract class PriceTagModel : ViewBindingEpoxyModelWithHolder<ItemDaldaLioEpoxyPriceTagBinding>() {

    @EpoxyAttribute
    var totalPrice = 0

    @EpoxyAttribute
    lateinit var priceType: PriceType

    override fun ItemDaldaLioEpoxyPriceTagBinding.bind(context: Context) {
        when (priceType) {
            PriceType.TOTAL -> {
                totalLabel.text = context.getString(R.string.total_price)
                // The model's totalPrice is qualified with this@PriceTagModel because the binding
                // also has a view named totalPrice.
                totalPrice.text = this@PriceTagModel.totalPrice.toStringNumberFormat()
                (totalPrice.tag as? ColorStateList)?.let { totalPrice.setTextColor(it) }
            }
            PriceType.DISCOUNT -> {
                totalLabel.text = context.getString(R.string.discount)
                totalPrice.text = "-${this@PriceTagModel.totalPrice.toStringNumberFormat()}"
                // The original text colors are saved in the view's tag only once, so a recycled
                // view later bound as TOTAL can restore them after being turned red.
                if (totalPrice.tag == null) totalPrice.tag = totalPrice.textColors
                totalPrice.setTextColor(ContextCompat.getColor(context, R.color.red_tomato))
            }
        }
    }
}
