/*
 * Shows a group header on each bind by loading groupCategoryImageUrl into the icon and
 * groupCategoryTitle into the title text. It has no click handling.
 */
package app.category.epoxy

import android.content.Context
import analytics2.loadUrlFitCenter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemEpoxyCategoryGroupTitleBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.item_epoxy_category_group_title)
abstract class GroupTitleModel : ViewBindingEpoxyModelWithHolder<ItemEpoxyCategoryGroupTitleBinding>()  {
    /**
     * Both attributes are lateinit, so each must be set when the model is built, or bind throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute lateinit var groupCategoryTitle: String
    @EpoxyAttribute lateinit var groupCategoryImageUrl: String

    override fun ItemEpoxyCategoryGroupTitleBinding.bind(context: Context) {
        categoryIcon
                .loadUrlFitCenter(this.root.context, groupCategoryImageUrl)

        categoryTitle.text = groupCategoryTitle
    }
}
