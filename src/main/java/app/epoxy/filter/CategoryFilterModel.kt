/*
 * Epoxy row that shows the current category label and pushes a Unit into openCategoryListRelay on
 * each tap of the category layout, leaving the opening of the list to whoever subscribes to the
 * relay.
 */
package app.epoxy.filter

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.databinding.ItemEpoxyFilterCategoryFilterBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import timber.log.Timber

@EpoxyModelClass
abstract class CategoryFilterModel : ViewBindingEpoxyModelWithHolder<ItemEpoxyFilterCategoryFilterBinding>() {

    @EpoxyAttribute
    lateinit var openCategoryListRelay: Relay<Unit>

    @EpoxyAttribute
    var categorySelected: String = "นิยายทั้งหมด"

    override fun ItemEpoxyFilterCategoryFilterBinding.bind(
        context: Context
    ) {
        tvCategorySelect.text = categorySelected

        // Click errors are only logged, and openCategoryListRelay must be set before bind because
        // it is lateinit.
        layoutCategorySelect.clicks()
            .subscribeBy(
                onError = Timber::e,
                onNext = openCategoryListRelay::accept
            )
    }

}
