/*
 * Renders a section header row whose text is either a fixed "see full ebook" string resource or
 * the supplied title. An optional see-more button sends the novel's title and id into
 * ebookSeeAllRelay when tapped, and the two boolean flags decide which text and button state
 * apply.
 */
package app.ebook.series

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemEbookSeriesTitleBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import analytics2.hide
import analytics2.show
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import timber.log.Timber

@EpoxyModelClass
abstract class EbookSeriesTitleModel : ViewBindingEpoxyModelWithHolder<ItemEbookSeriesTitleBinding>() {

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var novelTitle: String

    /**
     * Defaults to 0 when unset, and that 0 is what a see-more tap would emit.
     */
    @EpoxyAttribute
    var novelId: Int = 0

    @EpoxyAttribute
    @JvmField var showSeeMore: Boolean = false

    @EpoxyAttribute
    @JvmField var showFullEbook: Boolean = false

    @EpoxyAttribute
    lateinit var ebookSeeAllRelay: Relay<Pair<String, Int>>

    override fun ItemEbookSeriesTitleBinding.bind(context: Context) {
        // This branch hides the button, but the showSeeMore check below still runs, so with both
        // flags true the button ends up visible.
        if (showFullEbook) {
            tvTitle.text = context.getString(R.string.see_full_ebook)
            btnSeeMore.hide()
        } else {
            tvTitle.text = title
        }

        if (showSeeMore) {
            btnSeeMore.show()
            btnSeeMore.clicks()
                .map {
                    // The pair is built at click time from the model's fields, not when the view
                    // is bound.
                    Pair(novelTitle, novelId)
                }
                .subscribeBy(
                    onError = Timber::e,
                    onNext = ebookSeeAllRelay::accept
                )
        } else {
            btnSeeMore.hide()
        }
    }
}
