/*
 * Holds one Epoxy row model for an empty series list that forwards button taps to a relay supplied
 * by the caller. The bind step wires both buttons the same way: each click becomes a fixed enum
 * value, and stream errors are logged through Timber rather than thrown.
 */
package app.ebook.series

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.databinding.ItemEbookSeriesEmptyStateBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import app.ebook.series.BookshelfNavigation
import timber.log.Timber

/**
 * Empty-state row whose two buttons report the chosen BookshelfNavigation through emptyStateRelay.
 * Where to navigate is left to the receiver.
 */
@EpoxyModelClass
abstract class EbookSeriesEmptyStateModel : ViewBindingEpoxyModelWithHolder<ItemEbookSeriesEmptyStateBinding>() {

    /**
     * This must be set before bind runs, because reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var emptyStateRelay: Relay<BookshelfNavigation>

    override fun ItemEbookSeriesEmptyStateBinding.bind(context: Context) {
        // The click payload is discarded, so every tap emits the same constant.
        backToShelfButton
            .clicks()
            .map {
                BookshelfNavigation.BACK_TO_BOOKSHELF
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = emptyStateRelay::accept,
            )

        goToStoreButton
            .clicks()
            .map {
                BookshelfNavigation.GO_TO_STORE
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = emptyStateRelay::accept,
            )
    }
}
