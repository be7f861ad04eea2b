/*
 * Epoxy model for a loading row; its bind sets nothing, so the row shows its layout as inflated.
 */
package app.epoxy

import android.content.Context
import com.ixvotix.apps.databinding.ItemLoadingContentBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

abstract class LoadingContentEpoxyModel: ViewBindingEpoxyModelWithHolder<ItemLoadingContentBinding>() {

    override fun ItemLoadingContentBinding.bind(context: Context) {

    }

}
