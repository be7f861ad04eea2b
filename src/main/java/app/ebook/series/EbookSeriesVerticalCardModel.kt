/*
 * Binds one EbookCollectionItemDao to a vertical card showing the thumbnail, accessibility badge,
 * category, title and writer names. Taps on the whole card or on its more-option icon push a
 * target tag, paired with a freshly built EbookSeriesCardViewState, into ebookRecommendedRelay.
 * Only the cover tap also sends a select-item analytics event. The receiver tells the two taps
 * apart by the EbookCardTarget value.
 */
package app.ebook.series

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.databinding.ItemEbookSeriesVerticalCardBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.ixvotix.apps.ui.ebookseries.model.EbookSeriesCardViewState
import analytics2.hide
import analytics2.loadUrlFitCenter
import analytics2.sendEventSelectItem
import analytics2.show
import analytics2.toAliasString
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import timber.log.Timber

@EpoxyModelClass
abstract class EbookSeriesVerticalCardModel : ViewBindingEpoxyModelWithHolder<ItemEbookSeriesVerticalCardBinding>() {

    @EpoxyAttribute
    lateinit var ebookItem: EbookCollectionItemDao

    @EpoxyAttribute
    @JvmField var subtitle: String? = null

    @EpoxyAttribute
    lateinit var ebookRecommendedRelay: Relay<Pair<EbookCardTarget, EbookSeriesCardViewState>>

    override fun ItemEbookSeriesVerticalCardBinding.bind(context: Context) {
        cardContainer.clicks()
            .map {
                // The analytics call is a side effect inside map, so it fires once per tap and
                // before the relay receives the pair.
                ebookItem.sendEventSelectItem()
                Pair(EbookCardTarget.EBOOK_COVER, buildViewState())
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = ebookRecommendedRelay::accept
            )

        ivMoreOption.clicks()
            .map {
                // The more-option tap builds the same view state as the cover tap and differs only
                // in its target tag.
                Pair(EbookCardTarget.MORE_OPTION, buildViewState())
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = ebookRecommendedRelay::accept
            )

        ivThumbnail.loadUrlFitCenter(context, ebookItem.thumbnail)

        // The badge shows when either the PDF or the EPUB release is marked accessible, and only
        // both being false hides it.
        if (ebookItem.product.pdf.release.accessibility || ebookItem.product.epub.release.accessibility) {
            tvAccessibilityStatus.show()
        } else {
            tvAccessibilityStatus.hide()
        }

        tvCategory.text = ebookItem.category.subTitle
        tvTitle.text = ebookItem.name
        tvWriterName.text = ebookItem.owners.toAliasString()
    }

    /**
     * Copies the ids, name, writer aliases and state into a new view state on each call, using the
     * same toAliasString conversion as tvWriterName.
     */
    private fun buildViewState(): EbookSeriesCardViewState {
        return EbookSeriesCardViewState(
            ebookId = ebookItem.id,
            novelId = ebookItem.novelId,
            ebookTitle = ebookItem.name,
            writerName = ebookItem.owners.toAliasString(),
            state = ebookItem.state
        )
    }
}
