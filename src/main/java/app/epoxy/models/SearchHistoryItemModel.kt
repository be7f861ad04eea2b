/*
 * Binds one search history row: the keyword text, an icon chosen by search type, and two tap
 * targets. A tap on the row sends the (type, keyword) pair to searchHistoryRelay. A tap on the
 * delete button sends the same pair to searchHistoryDeleteItemRelay, so a receiver can tell the
 * two actions apart only by which relay fires.
 */
package app.epoxy.models

import android.content.Context
import androidx.core.content.ContextCompat
import app.search.SearchHistoryItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.searchHistory.SearchType
import com.ixvotix.apps.databinding.ItemSearchHistoryBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import timber.log.Timber

@EpoxyModelClass
abstract class SearchHistoryItemModel :
    ViewBindingEpoxyModelWithHolder<ItemSearchHistoryBinding>() {

    @EpoxyAttribute
    lateinit var item: SearchHistoryItem

    @EpoxyAttribute
    lateinit var searchHistoryRelay: Relay<Pair<SearchType, String>>

    @EpoxyAttribute
    lateinit var searchHistoryDeleteItemRelay: Relay<Pair<SearchType, String>>

    override fun ItemSearchHistoryBinding.bind(context: Context) {
        keywordText.text = item.keyword

        // Other search types keep the current icon.
        when (item.type) {
            SearchType.NOVEL -> typeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_book_fill))
            SearchType.EBOOK -> typeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_ebook))
            SearchType.COLLECTION -> typeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_collection))
            else -> {}
        }

        // The pair is built from item when the click happens, not when bind runs.
        root.clicks()
            .map { Pair(item.type, item.keyword) }
            .subscribeBy(
                onError = Timber::e,
                onNext = searchHistoryRelay::accept
            )

        // The delete button sits inside root, but it has its own listener, which emits to the
        // delete relay.
        deleteButton.clicks()
            .map { Pair(item.type, item.keyword) }
            .subscribeBy(
                onError = Timber::e,
                onNext = searchHistoryDeleteItemRelay::accept
            )
    }
}
