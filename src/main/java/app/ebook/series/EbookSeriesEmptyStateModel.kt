package app.ebook.series

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.databinding.ItemEbookSeriesEmptyStateBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay as b_2
import app.ebook.series.BookshelfNavigation as EmptyStateAction
import timber.log.Timber

/**
 * Empty-state row whose two buttons report the chosen EmptyStateAction through emptyStateRelay.
 * Where to navigate is left to the receiver.
 */
@EpoxyModelClass
abstract class EbookSeriesEmptyStateModel : ViewBindingEpoxyModelWithHolder<ItemEbookSeriesEmptyStateBinding>() {

    /**
     * Must be set before bind. The bound accept references read it during bind, so an unset value
     * throws there.
     */
    @EpoxyAttribute
    lateinit var emptyStateRelay: b_2<EmptyStateAction>

    override fun ItemEbookSeriesEmptyStateBinding.bind(context: Context) {
        backToShelfButton
            .clicks()
            .map {
                EmptyStateAction.BACK_TO_BOOKSHELF
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = emptyStateRelay::accept,
            )

        goToStoreButton
            .clicks()
            .map {
                EmptyStateAction.GO_TO_STORE
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = emptyStateRelay::accept,
            )
    }
}
