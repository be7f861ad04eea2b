/*
 * Epoxy model for a section header in the purchase summary; each bind looks up the title string
 * from the resource id carried by headerType.
 */
package app.purchase.summary

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.databinding.ItemHeaderPurchaseSummaryBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class HeaderPurchaseSummaryModel :
        ViewBindingEpoxyModelWithHolder<ItemHeaderPurchaseSummaryBinding>() {

    @EpoxyAttribute
    lateinit var headerType: HeaderType

    override fun ItemHeaderPurchaseSummaryBinding.bind(context: Context) {
        titleView.text = context.getString(headerType.titleRes)
    }

}
