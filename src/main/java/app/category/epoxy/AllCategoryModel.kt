/*
 * Binds one selectable category row. The selected attribute drives the checkbox and the highlight
 * view. Each click on the row becomes a Triple that is pushed into categorySelectingRelay, which
 * is supplied by the code that builds these models.
 */
package app.category.epoxy

import android.content.Context
import analytics2.hide
import analytics2.show
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.category.NovelCategoryItemDao
import com.ixvotix.apps.databinding.ItemEpoxyCategoryAllTypeBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import kotlin.Triple
import timber.log.Timber

@EpoxyModelClass(layout = R.layout.item_epoxy_category_all_type)
abstract class AllCategoryModel: ViewBindingEpoxyModelWithHolder<ItemEpoxyCategoryAllTypeBinding>() {

    @EpoxyAttribute lateinit var groupCategoryItem: NovelCategoryItemDao
    @EpoxyAttribute @JvmField var selected = false
    @EpoxyAttribute lateinit var categorySelectingRelay: Relay<Triple<Int, Int, NovelCategoryItemDao>>

    override fun ItemEpoxyCategoryAllTypeBinding.bind(context: Context) {
        if (selected) {
            checkbox.isChecked = true
            viewSelected.show()
        } else {
            checkbox.isChecked = false
            viewSelected.hide()
        }

        layout.clicks()
            .map {
                // A click checks the row at once, before any subscriber reacts. It unchecks only
                // when the model is bound again with selected false.
                checkbox.isChecked = true
                viewSelected.show()
                // Both indices are fixed at 0, while SubGroupModel sends its own groupOrder and
                // subCategoryIndex.
                Triple(0, 0, groupCategoryItem)
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = categorySelectingRelay::accept
            )
    }
}
