/*
 * Epoxy model for one product-type summary row: bind picks a type title and a count line from
 * productTypeSummary and fills the count with the formatted productTotal.
 */
package app.daldalio.epoxy

import android.content.Context
import analytics2.toStringNumberFormat
import com.airbnb.epoxy.EpoxyAttribute
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemDaldaLioEpoxyProductTypeSummaryBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import purchase.ProductType

internal abstract class ProductTypeSummaryModel : ViewBindingEpoxyModelWithHolder<ItemDaldaLioEpoxyProductTypeSummaryBinding>() {

    /**
     * Count inserted into the chosen count string after toStringNumberFormat.
     */
    @EpoxyAttribute
    var productTotal = 0

    @EpoxyAttribute
    lateinit var productTypeSummary: ProductType

    override fun ItemDaldaLioEpoxyProductTypeSummaryBinding.bind(context: Context) {
        when (productTypeSummary) {
            ProductType.PACKAGE -> {
                this.titleType.text = context.getString(R.string.purchase_all_pack_type)
                this.totalPackage.text = context.getString(R.string.total_pack, productTotal.toStringNumberFormat())
            }
            // Both chapter types use the total_chapter count format, while packages use
            // total_pack; only the titles differ.
            ProductType.CHAPTER_LOCKED -> {
                this.titleType.text = context.getString(R.string.purchase_all_lock_type)
                this.totalPackage.text = context.getString(R.string.total_chapter, productTotal.toStringNumberFormat())
            }
            ProductType.CHAPTER_EA -> {
                this.titleType.text = context.getString(R.string.purchase_all_ea_type)
                this.totalPackage.text = context.getString(R.string.total_chapter, productTotal.toStringNumberFormat())
            }
            // EBOOK writes neither titleType nor totalPackage, so those views keep whatever text
            // they already hold.
            ProductType.EBOOK -> {}
        }
    }
}
