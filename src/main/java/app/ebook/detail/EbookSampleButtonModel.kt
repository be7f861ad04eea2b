/*
 * Epoxy model with two buttons that both feed sampleRelay with a pair of a ReadType and an id. The
 * sample button sends READ_SAMPLE with the ebook id, and the novel button sends READ_NOVEL with
 * novelId. The click streams are wired first, then each button's visibility is set from the
 * ebook's data.
 */
package app.ebook.detail

import analytics2.hide
import analytics2.show
import android.content.Context
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.databinding.ItemEbookSampleFileButtonBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

abstract class EbookSampleButtonModel :
    ViewBindingEpoxyModelWithHolder<ItemEbookSampleFileButtonBinding>() {
    lateinit var ebookItem: EbookCollectionItemDao
    lateinit var sampleRelay: Relay<Pair<ReadType, Int>>

    /** Overrides **/
    override fun ItemEbookSampleFileButtonBinding.bind(context: Context) {
        sampleFileButton.clicks()
            .map { ReadType.READ_SAMPLE to ebookItem.id }
            .subscribeBy(
                onError = Timber::e,
                onNext = sampleRelay::accept
            )

        openNovelCoverButton.clicks()
            .map { ReadType.READ_NOVEL to ebookItem.novelId }
            .subscribeBy(
                onError = Timber::e,
                onNext = sampleRelay::accept
            )

        // The sample button shows if either the PDF or the EPUB sample is valid; it hides only
        // when both are invalid.
        if (ebookItem.product.pdf.sample.valid ||
            ebookItem.product.epub.sample.valid
        ) {
            sampleFileButton.show()
        } else {
            sampleFileButton.hide()
        }

        // Any novelId of 0 or below hides the novel button.
        if (ebookItem.novelId > 0) {
            openNovelCoverButton.show()
        } else {
            openNovelCoverButton.hide()
        }
    }
}
