/*
 * Epoxy model for a small empty-space item; its bind sets nothing, so the item shows its layout
 * unchanged.
 */
package app.epoxy

import android.content.Context
import com.ixvotix.apps.databinding.ItemSmallEmptySpaceContentBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

abstract class EmptySpaceEpoxyModel : ViewBindingEpoxyModelWithHolder<ItemSmallEmptySpaceContentBinding>() {

    override fun ItemSmallEmptySpaceContentBinding.bind(context: Context) {

    }

}
