/*
 * Renders a section row that holds a horizontal list of novel collections under a title bar.
 * novelList pairs the collections with their section. bindBannerList puts the collections into the
 * inner RecyclerView, and the section supplies the title, the title image and the value pushed to
 * seeAllCampaignRelay on a see-all tap. An empty list hides the content card, but the title bar is
 * still configured.
 */
package app.epoxy.models

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.hide
import analytics2.show
import app.common.SpaceItemDecoration
import app.ui.promotesection.NovelCollectionAdapter
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.core.model.section.SectionItemDao
import com.ixvotix.apps.databinding.ItemNovelBannerEpoxyEbookListBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.jakewharton.rxrelay3.Relay

@EpoxyModelClass
abstract class NovelBannerModel :
    ViewBindingEpoxyModelWithHolder<ItemNovelBannerEpoxyEbookListBinding>() {

    @EpoxyAttribute
    lateinit var novelList: Pair<List<NovelCollectionDao>, SectionItemDao>

    @EpoxyAttribute
    lateinit var seeAllCampaignRelay: Relay<SectionItemDao>

    override fun ItemNovelBannerEpoxyEbookListBinding.bind(context: Context) {
        // On an empty list only contentCard is hidden; titleBar is not touched, so it keeps
        // whatever visibility the layout or a previous bind gave it.
        if (novelList.first.isEmpty()) {
            contentCard.hide()
        } else {
            contentCard.show()
            titleBar.show()

            bindBannerList(novelList.first, this)
        }

        titleBar.apply {
            // A null section title is shown as empty text.
            setTitle(novelList.second.title ?: "")
            setTitleImage(novelList.second.imageUrl)
            setOnClickSeeAll {
                seeAllCampaignRelay.accept(novelList.second)
            }
        }
    }

    /**
     * Replaces the layout manager, adapter and view pool on every bind, but guards the decoration
     * and the snap helper so a recycled RecyclerView does not collect duplicates.
     */
    private fun bindBannerList(
        bannerList: List<NovelCollectionDao>,
        binding: ItemNovelBannerEpoxyEbookListBinding,
    ) {
        val linearLayoutManager = LinearLayoutManager(
            binding.ebookCardList.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // Lets a nested horizontal list prefetch three items when the row scrolls into view.
        linearLayoutManager.initialPrefetchItemCount = 3
        binding.ebookCardList.apply {
            layoutManager = linearLayoutManager
            adapter = NovelCollectionAdapter(bannerList)

            // Without this check, each rebind would add another spacing decoration, and the gaps
            // would grow by one spacing per bind.
            if (itemDecorationCount == 0) {
                val spacingDp = resources.getDimensionPixelSize(R.dimen.margin_8dp)
                addItemDecoration(SpaceItemDecoration(spacingDp))
            }
            // A new pool on each bind keeps this list's views from being shared with other rows.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
        // attachToRecyclerView installs an OnFlingListener and throws IllegalStateException if one
        // is already set, so a non-null listener means a snap helper is already attached.
        if (binding.ebookCardList.onFlingListener == null) {
            GravitySnapHelper(Gravity.START).apply {
                attachToRecyclerView(binding.ebookCardList)
                setSnapToPadding(true)
            }
        }
    }
}
