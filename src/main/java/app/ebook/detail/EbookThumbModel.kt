/*
 * Fills the ebook header row with the thumbnail, the title and label-value rows for novel title,
 * writers, publisher and category. The novel title and publisher rows are hidden when their
 * strings are empty. Taps on the value text of the novel title and writer rows are mapped to an
 * EbookInfoType and pushed to descriptionRelay.
 */
package app.ebook.detail

import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import analytics2.toAliasString
import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.databinding.ItemEbookThumbBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import timber.log.Timber
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxbinding4.view.clicks

abstract class EbookThumbModel : ViewBindingEpoxyModelWithHolder<ItemEbookThumbBinding>() {
    @EpoxyAttribute
    lateinit var ebookItem: EbookCollectionItemDao
    @EpoxyAttribute
    lateinit var descriptionRelay: Relay<EbookInfoType>

    override fun ItemEbookThumbBinding.bind(context: Context) {
        ivThumb.loadUrlCenterCrop(context, ebookItem.thumbnail)
        tvEbookTitle.text = ebookItem.name
        if (ebookItem.novelTitle.isNotEmpty()) {
            tvConcatNovelTitle.setTextConcatSecondary(ebookItem.novelTitle)
            tvConcatNovelTitle.show()
        } else {
            tvConcatNovelTitle.hide()
        }
        // The click stream is subscribed on every bind, whether the row is shown or hidden, and
        // stream errors are only logged through Timber.
        tvConcatNovelTitle.textViewConcatSecondary
                .clicks()
                .map { EbookInfoType.NOVEL_TITLE }
                .subscribeBy(onError = Timber::e, onNext = descriptionRelay::accept)

        // The writer row has no empty check, so it is always filled from owners through
        // toAliasString.
        tvConcatWriterName.setTextConcatSecondary(ebookItem.owners.toAliasString())
        tvConcatWriterName.textViewConcatSecondary
                .clicks()
                .map { EbookInfoType.WRITER_NAME }
                .subscribeBy(onError = Timber::e, onNext = descriptionRelay::accept)

        if (ebookItem.publisherTag.isNotEmpty()) {
            tvConcatPublisher.setTextConcatSecondary(ebookItem.publisherTag)
            tvConcatPublisher.show()
        } else {
            tvConcatPublisher.hide()
        }

        // Like the writer row, the category row is filled on every bind with no visibility check.
        tvConcatCategory.setTextConcatSecondary(ebookItem.category.subTitle)
    }
}
