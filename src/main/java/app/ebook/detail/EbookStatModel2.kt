/*
 * Epoxy model that writes title into tvUnit and value into tvStat; both default to empty strings,
 * so binding without setting them shows blank text.
 */
package app.ebook.detail

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.ixvotix.apps.databinding.ItemEbookStatBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

abstract class EbookStatModel2 : ViewBindingEpoxyModelWithHolder<ItemEbookStatBinding>() {

    @EpoxyAttribute
    var title: String = ""

    @EpoxyAttribute
    var value: String = ""

    override fun ItemEbookStatBinding.bind(context: Context) {
        tvUnit.text = title
        tvStat.text = value
    }
}
