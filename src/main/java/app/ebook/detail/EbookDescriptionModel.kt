/*
 * Epoxy model that writes its description into tvDescription; description is lateinit and must be
 * set before bind.
 */
package app.ebook.detail

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.ixvotix.apps.databinding.ItemEbookDescriptionBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

abstract class EbookDescriptionModel : ViewBindingEpoxyModelWithHolder<ItemEbookDescriptionBinding>() {

    @EpoxyAttribute
    lateinit var description: String

    override fun ItemEbookDescriptionBinding.bind(context: Context) {
        tvDescription.text = description
    }
}
