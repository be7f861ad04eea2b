/*
 * Binds the header row of the more-option menu, copying novelTitle into tvTitleNovel each time
 * bind() runs.
 */
package moreoption

import app.common.ViewBindingModel
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemMoreOptionHeaderBinding

internal data class MoreOptionHeaderEpoxyModel(
    val novelTitle: String
) : ViewBindingModel<ItemMoreOptionHeaderBinding>(R.layout.item_more_option_header) {

    override fun ItemMoreOptionHeaderBinding.bind() {
        tvTitleNovel.text = novelTitle
    }
}
