/*
 * Epoxy model for a section title in the purchase summary, where the title attribute is a key
 * rather than display text.
 */
package app.daldalio.epoxy

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemDaldaLioEpoxyTitleBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.ixvotix.apps.ui.daldaLio.epoxy.PurchaseSummaryItemId

internal abstract class PurchaseTitleModel : ViewBindingEpoxyModelWithHolder<ItemDaldaLioEpoxyTitleBinding>() {

    @EpoxyAttribute
    lateinit var title: String

    override fun ItemDaldaLioEpoxyTitleBinding.bind(context: Context) {
        if (this@PurchaseTitleModel.title == PurchaseSummaryItemId.PURCHASE_PRODUCT_TITLE.id) {
            this.title.text = context.getString(R.string.purchase_all_product_list_title)
        } else if (this@PurchaseTitleModel.title == PurchaseSummaryItemId.PURCHASE_SUMMARY_TITLE.id) {
            this.title.text = context.getString(R.string.payment)
        }
    }
}
