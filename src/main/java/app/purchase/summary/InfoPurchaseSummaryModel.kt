/*
 * Epoxy model for one detail line of the purchase summary, showing the bound item's message and
 * coin value. The coin text color comes from the item's hex color when one is present, otherwise
 * from the theme's primary text color. Both branches set the color, so a reused view does not keep
 * a previous line's color.
 */
package app.purchase.summary

import android.content.Context
import analytics2.hexColorToBackgroundTint
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.core.model.purchase.PurchaseSummaryDetailItemDao
import com.ixvotix.apps.databinding.ItemInfoPurchaseSummaryBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class InfoPurchaseSummaryModel :
        ViewBindingEpoxyModelWithHolder<ItemInfoPurchaseSummaryBinding>() {

    @EpoxyAttribute
    lateinit var item: PurchaseSummaryDetailItemDao

    override fun ItemInfoPurchaseSummaryBinding.bind(context: Context) {
        titleText.text = item.message
        coinText.text = item.coin

        item.color?.also { hexColor ->
            coinText.setTextColor(hexColor.hexColorToBackgroundTint())
        } ?: kotlin.run {
            // Resolves textColorPrimary from the theme; getColor(0, 0) yields 0 if the attribute
            // cannot be resolved, and recycle releases the TypedArray once the value is read.
            val typedArray = root.context.obtainStyledAttributes(intArrayOf(
                    android.R.attr.textColorPrimary
            ))

            val textColor = typedArray.getColor(0, 0)
            coinText.setTextColor(textColor)

            typedArray.recycle()
        }
    }

}
