/*
 * Shows the writer's avatar, the ebook title and the writer names for ebookItem. Taps on two
 * see-more buttons become SeeMoreAction-plus-Int pairs sent to ebookInfoRelay. The Int means
 * something different for each action, a user id or a novel id, so the receiver must branch on the
 * action before using the number.
 */
package app.ebook.series

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.databinding.ItemEbookSeriesWriterInfoBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import analytics2.loadUrlCenterCrop
import analytics2.toAliasString
import analytics2.toThumbnailString
import analytics2.toUserId
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxrelay3.Relay
import timber.log.Timber

@EpoxyModelClass
abstract class EbookSeriesWriterInfoModel : ViewBindingEpoxyModelWithHolder<ItemEbookSeriesWriterInfoBinding>() {

    @EpoxyAttribute
    lateinit var ebookItem: EbookCollectionItemDao

    @EpoxyAttribute
    lateinit var ebookInfoRelay: Relay<Pair<SeeMoreAction, Int>>

    override fun ItemEbookSeriesWriterInfoBinding.bind(context: Context) {

        // Both the avatar URL and the name text are derived from the same owners value through
        // separate helper conversions.
        ivUserThumb.loadUrlCenterCrop(context, ebookItem.owners.toThumbnailString())
        tvEbookTitle.text = ebookItem.name
        tvWriterName.text = ebookItem.owners.toAliasString()

        btnSeeMoreWriterNovels
            .clicks()
            .map {
                // For the writer's ebooks, the id comes from owners through toUserId rather than
                // from the ebook itself.
                Pair(SeeMoreAction.SEE_MORE_WRITER_EBOOK, ebookItem.owners.toUserId())
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = ebookInfoRelay::accept
            )

        btnSeeMoreNovel
            .clicks()
            .map {
                // For the novel cover, the id is ebookItem.novelId, read when the tap happens.
                Pair(SeeMoreAction.SEE_MORE_NOVEL_COVER, ebookItem.novelId)
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = ebookInfoRelay::accept
            )
    }
}
