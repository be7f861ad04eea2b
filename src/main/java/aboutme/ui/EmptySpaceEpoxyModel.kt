/*
 * Binds a blank spacer row whose background resource is chosen by the reader's night-mode setting,
 * read again on every bind.
 */
package aboutme.ui

import app.common.ViewBindingModel
import app.reader.ReaderSettings
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemSmallEmptySpaceViewBinding

class EmptySpaceEpoxyModel(
    private var backgroundDayMode: Int = 0,
    private var backgroundNightMode: Int = 0
) : ViewBindingModel<ItemSmallEmptySpaceViewBinding>(R.layout.item_small_empty_space_view) {

    // A background of 0 keeps the layout's own background
    override fun ItemSmallEmptySpaceViewBinding.bind() {
        // Only one of the two values is used per bind, so a row bound in day mode never applies
        // the night resource until it is bound again.
        when (ReaderSettings.getInstance().nightMode) {
            true -> {
                if (backgroundNightMode != 0) viewEmptySpace.setBackgroundResource(
                    backgroundNightMode
                )
            }
            false -> {
                if (backgroundDayMode != 0) viewEmptySpace.setBackgroundResource(
                    backgroundDayMode
                )
            }
        }
    }
}
