/*
 * Renders a see more or see less button for groupCategoryItem. The type attribute is compared with
 * GroupCategoryButtonType ids and picks the label, the trailing chevron, and which of the two
 * relays receives the item on a click. The listener can therefore tell expanding from collapsing
 * by the relay alone.
 */
package app.category.epoxy

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.category.NovelGroupCategoryItemDao
import com.ixvotix.apps.databinding.ItemEpoxyCategorySeeMoreButtonBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import timber.log.Timber

@EpoxyModelClass(layout = R.layout.item_epoxy_category_see_more_button)
abstract class SeeMoreButtonModel: ViewBindingEpoxyModelWithHolder<ItemEpoxyCategorySeeMoreButtonBinding>() {
    @EpoxyAttribute lateinit var groupCategoryItem: NovelGroupCategoryItemDao
    /**
     * Holds a GroupCategoryButtonType id. Any other value matches neither branch, so bind then
     * sets no text, no icon and no click stream.
     */
    @EpoxyAttribute var type = 0 // GroupCategoryButtonType
    @EpoxyAttribute lateinit var onClickSeeMoreCategoriesRelay: Relay<NovelGroupCategoryItemDao>
    @EpoxyAttribute lateinit var onClickSeeLessCategoriesRelay: Relay<NovelGroupCategoryItemDao>

    override fun ItemEpoxyCategorySeeMoreButtonBinding.bind(context: Context) {
        when (type) {
            GroupCategoryButtonType.GROUP_CATEGORY_SEE_MORE_BUTTON.id -> {
                button.text = context.getString(R.string.see_more)
                // Only the end drawable is set; the zeros leave start, top and bottom empty.
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down_regular, 0)
                layout.clicks()
                        .map { groupCategoryItem }
                        .subscribeBy(
                                onError = Timber::e,
                                onNext = onClickSeeMoreCategoriesRelay::accept
                        )
            }
            GroupCategoryButtonType.GROUP_CATEGORY_SEE_LESS_BUTTON.id -> {
                button.text = context.getString(R.string.see_less)
                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_up_regular, 0)
                layout.clicks()
                        .map { groupCategoryItem }
                        .subscribeBy(
                                onError = Timber::e,
                                onNext = onClickSeeLessCategoriesRelay::accept
                        )
            }
        }
    }
}
