/*
 * Epoxy model for a section heading in the favourites recommendations. It shows the heading text
 * and turns each tap on the see-more button into a (novelTitle, novelId) pair, which it pushes to
 * the relay. Stream errors are logged with Timber.
 */
package favorite

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemFavoriteRecommendTitleBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.jakewharton.rxrelay3.Relay
import timber.log.Timber

@EpoxyModelClass(layout = R.layout.item_favorite_recommend_title)
abstract class FavoriteRecommendTitleModel : ViewBindingEpoxyModelWithHolder<ItemFavoriteRecommendTitleBinding>() {
    @EpoxyAttribute
    lateinit var favoriteRecommendSeeAllRelay: Relay<Pair<String, Int>>

    @EpoxyAttribute
    lateinit var title: String

    @EpoxyAttribute
    lateinit var novelTitle: String

    @EpoxyAttribute
    var novelId: Int = 0

    override fun ItemFavoriteRecommendTitleBinding.bind(context: Context) {
        titleView.text = title

        // The pair is built from the attribute values when the click happens, not when the model
        // is bound.
        seeMoreButton.clicks().map {
            novelTitle to novelId
        }.subscribeBy(Timber::e, onNext = favoriteRecommendSeeAllRelay::accept)
    }
}
