/*
 * Epoxy model for the read button. It can show the ebook's update date, and it sends ebookItem to
 * readRelay on each tap of the card.
 */
package app.ebook.detail

import analytics2.hide
import analytics2.show
import analytics2.toDateTimeString
import android.content.Context
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.databinding.ItemEbookReadButtonBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

abstract class EbookReadButtonModel :
    ViewBindingEpoxyModelWithHolder<ItemEbookReadButtonBinding>() {
    lateinit var ebookItem: EbookCollectionItemDao
    @JvmField var updatedVisible = false
    lateinit var readRelay: Relay<EbookCollectionItemDao>

    /** Overrides **/
    override fun ItemEbookReadButtonBinding.bind(context: Context) {
        // updatedVisible defaults to false, so the date line stays hidden unless the caller sets
        // it. When it is shown, releasedAt is formatted into the update-date string.
        if (updatedVisible) {
            updated.text =
                context.getString(
                    R.string.e_book_update_date,
                    ebookItem.releasedAt.toDateTimeString()
                )
            updated.show()
        } else {
            updated.hide()
        }
        // Click-stream errors go to Timber and are not passed on.
        rootCard.clicks()
            .map { ebookItem }
            .subscribeBy(
                onError = Timber::e,
                onNext = readRelay::accept
            )
    }
}
