/*
 * Binds the header of a search history tab: its title text and an optional delete-all button. type
 * decides whether the button is visible and whether the title comes from a string resource or from
 * the title attribute. Button clicks emit true to searchHistoryDeleteAllRelay when a relay is set.
 */
package app.epoxy.models

import android.content.Context
import analytics2.hide
import analytics2.setTextColorStyleAttr
import analytics2.show
import app.searchhistory.SearchHistoryTab
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemSearchHistoryHeaderBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import timber.log.Timber

@EpoxyModelClass
abstract class SearchHistoryHeaderModel :
    ViewBindingEpoxyModelWithHolder<ItemSearchHistoryHeaderBinding>() {

    @EpoxyAttribute
    lateinit var type: SearchHistoryTab

    @EpoxyAttribute
    lateinit var title: String

    /**
     * DoNotHash keeps the relay out of the model's equals and hashCode, so a new relay instance
     * alone does not count as a changed model.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var searchHistoryDeleteAllRelay: Relay<Boolean>? = null

    override fun ItemSearchHistoryHeaderBinding.bind(context: Context) {
        // Local copies let the null check smart-cast the mutable property.
        val searchHistoryDeleteAllRelay = searchHistoryDeleteAllRelay
        val deleteAllButton = deleteAllButton

        if (searchHistoryDeleteAllRelay != null) {
            deleteAllButton.clicks().map { true }
                .subscribeBy(
                    onError = Timber::e,
                    onNext = searchHistoryDeleteAllRelay::accept
                )
        } else {
            // With no relay, this clears the click listener a recycled button may still hold from
            // an earlier bind.
            deleteAllButton.setOnClickListener(null)
        }

        if (type.hasDeleteAll) {
            deleteAllButton.show()
        } else {
            deleteAllButton.hide()
        }

        // Only PROMOTE_CUSTOM reads title and changes the text color; every other tab takes its
        // text from type.titleRes.
        if (type != SearchHistoryTab.PROMOTE_CUSTOM) {
            titleText.text = context.getString(type.titleRes)
        } else {
            titleText.text = title
            titleText.setTextColorStyleAttr(R.attr.textColorTypeD)
        }
    }
}
