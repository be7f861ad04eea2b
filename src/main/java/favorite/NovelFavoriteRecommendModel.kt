/*
 * Epoxy model for one recommended novel card. Each tap on the card pushes the bound novelItem to
 * the relay, and stream errors are logged with Timber. The thumbnail, category subtitle, title and
 * owner aliases are all filled in from that same item.
 */
package favorite

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.databinding.ItemFavoriteRecommendNovelCardBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.jakewharton.rxbinding4.view.clicks
import analytics2.loadUrlFitCenter
import analytics2.toAliasString
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxrelay3.Relay
import timber.log.Timber

@EpoxyModelClass(layout = R.layout.item_favorite_recommend_novel_card)
abstract class NovelFavoriteRecommendModel : ViewBindingEpoxyModelWithHolder<ItemFavoriteRecommendNovelCardBinding>() {
    @EpoxyAttribute
    lateinit var novelRecommendedRelay: Relay<NovelCollectionDao>

    @EpoxyAttribute
    lateinit var novelItem: NovelCollectionDao

    override fun ItemFavoriteRecommendNovelCardBinding.bind(context: Context) {

        card.clicks().map {
            novelItem
        }.subscribeBy(Timber::e, onNext = novelRecommendedRelay::accept)

        // Loads the normal-size thumbnail URL through the shared fit-center helper.
        thumbnail.loadUrlFitCenter(context, novelItem.thumbnail.normal)
        categoryView.text = novelItem.category.subTitle
        titleView.text = novelItem.title
        // The owners of the novel are turned into one display string by toAliasString.
        writerNameView.text = novelItem.owners.toAliasString()

    }
}
