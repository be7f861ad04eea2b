/*
 * Epoxy model showing one title string; equality and hash use only the title, so Epoxy treats two
 * models with the same title as having the same content.
 */
package app.device.epoxy

import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemDeviceListTitleBinding
import app.common.ViewBindingModel

class TitleEpoxyModel(
        private val title: String
) : ViewBindingModel<ItemDeviceListTitleBinding>(R.layout.item_device_list_title) {
    override fun ItemDeviceListTitleBinding.bind() {
        titleText.text = title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleEpoxyModel) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "DeviceListTitleEpoxyModel(title=$title)"
    }


}
