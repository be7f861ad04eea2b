/*
 * Binds one sub-category row. It shows groupCategoryItem.subTitle and sets the checkbox and
 * highlight from selected. On a click it pushes a Triple of groupOrder, subCategoryIndex and the
 * item into categorySelectingRelay. It works like AllCategoryModel except that it carries its own
 * indices.
 */
package app.category.epoxy

import android.content.Context
import analytics2.hide
import analytics2.show
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.category.NovelCategoryItemDao
import com.ixvotix.apps.databinding.ItemEpoxyCategorySubGroupBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import kotlin.Triple
import timber.log.Timber

@EpoxyModelClass(layout = R.layout.item_epoxy_category_sub_group)
abstract class SubGroupModel: ViewBindingEpoxyModelWithHolder<ItemEpoxyCategorySubGroupBinding>() {
    @EpoxyAttribute lateinit var groupCategoryItem: NovelCategoryItemDao
    @EpoxyAttribute lateinit var categorySelectingRelay: Relay<Triple<Int, Int, NovelCategoryItemDao>>
    @EpoxyAttribute @JvmField var selected = false
    /**
     * groupOrder and subCategoryIndex pass through unchanged as the first two Triple values, with
     * no bounds checks in this model.
     */
    @EpoxyAttribute var groupOrder = 0
    @EpoxyAttribute var subCategoryIndex = 0

    override fun ItemEpoxyCategorySubGroupBinding.bind(context: Context) {
        categoryTitle.text = groupCategoryItem.subTitle

        if (selected) {
            checkbox.isChecked = true
            viewSelected.show()
        } else {
            checkbox.isChecked = false
            viewSelected.hide()
        }

        layout.clicks()
            .map {
                // The row shows as checked immediately on a click. The selected attribute sets its
                // state again on the next bind.
                checkbox.isChecked = true
                viewSelected.show()
                Triple(groupOrder, subCategoryIndex, groupCategoryItem)
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = categorySelectingRelay::accept
            )
    }
}
