/*
 * Epoxy model for the line counting all products in a purchase; bind passes the formatted count
 * into the purchase_all_price_total format string.
 */
package app.daldalio.epoxy

import android.content.Context
import analytics2.toStringNumberFormat
import com.airbnb.epoxy.EpoxyAttribute
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemDaldaLioEpoxyProductTotalBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

internal abstract class ProductTotalModel : ViewBindingEpoxyModelWithHolder<ItemDaldaLioEpoxyProductTotalBinding>() {

    @EpoxyAttribute
    var totalProduct: Int = 0

    override fun ItemDaldaLioEpoxyProductTotalBinding.bind(context: Context) {
        // The count is formatted first, so the resource receives a string argument.
        typeSummary.text = context.getString(R.string.purchase_all_price_total, totalProduct.toStringNumberFormat())
    }
}
