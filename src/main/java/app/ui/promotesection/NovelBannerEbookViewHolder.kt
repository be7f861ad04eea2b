/*
 * Shows a snapping, horizontal row of novel cards under a title bar, or collapses the whole row
 * when there is nothing to show. bind picks the path: a null pair or an empty novel list goes to
 * hideSection, while any other input restores visibility and the saved layout params, fills the
 * title bar from the optional section, then builds the inner list in setUpAdapter. The layout
 * params captured at construction are what let a collapsed, recycled holder be shown again.
 */
package app.ui.promotesection

import android.view.Gravity
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.hide
import app.common.enableNestedHorizontalSwipeForRecyclerView
import app.home.section.SectionCallback
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.core.model.section.SectionItemDao
import com.ixvotix.apps.databinding.ItemNovelBannerEbookListBinding
import app.common.SpaceItemDecoration
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class NovelBannerEbookViewHolder(private val binding: ItemNovelBannerEbookListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Captured once so bind can undo hideSection's zero-size params when this holder is reused for
     * non-empty data; bind skips the restore if this is null.
     */
    private val shownLayoutParams = binding.root.layoutParams

    private fun hideSection() {
        binding.contentCard.hide()
        binding.titleBar.hide()
        // A 0x0 size makes the row take no space in the outer list, because hiding the children
        // alone would leave the root's own height.
        binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
    }

    private fun setUpAdapter(
        bannerList: List<NovelCollectionDao>,
        actionHandler: SectionCallback?
    ) {
        val context = binding.ebookCardList.context
        // Prefetches three cards ahead while the outer list scrolls this row into view.
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false).apply {
            initialPrefetchItemCount = 3
        }
        binding.ebookCardList.apply {
            this.layoutManager = layoutManager
            adapter = NovelCollectionAdapter(bannerList)
            // setUpAdapter runs on every bind, so this check keeps a recycled holder from stacking
            // one more spacing decoration each time.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpaceItemDecoration(
                        resources.getDimensionPixelSize(
                            R.dimen.margin_8dp
                        )
                    )
                )
            }
            // Each bind gives the inner list its own new pool, so card views are not shared with
            // other rows.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
        binding.ebookCardList.enableNestedHorizontalSwipeForRecyclerView(actionHandler)
        // Aligns the first visible card with the list's start, with snapToPadding aligning it to
        // the list's padding.
        GravitySnapHelper(Gravity.START).apply {
            attachToRecyclerView(binding.ebookCardList)
            snapToPadding = true
        }
    }

    fun bind(novelEbookInfo: Pair<List<NovelCollectionDao>, SectionItemDao?>?, actionHandler: SectionCallback?) {
        if (novelEbookInfo == null) {
            hideSection()
            return
        }
        if (novelEbookInfo.first.isEmpty()) {
            hideSection()
            return
        }

        binding.contentCard.visibility = View.VISIBLE
        binding.titleBar.visibility = View.VISIBLE
        // Reference comparison avoids reassigning the same params object when the row was never
        // collapsed.
        if (shownLayoutParams != null && binding.root.layoutParams !== shownLayoutParams) {
            binding.root.layoutParams = shownLayoutParams
        }

        binding.titleBar.apply {
            setTitle(novelEbookInfo.second?.title ?: "")
            setTitleImage(novelEbookInfo.second?.imageUrl)
            // See all only calls onClickSeeAll when a section exists, so without one the click
            // does nothing.
            setOnClickSeeAll {
                novelEbookInfo.second?.let {
                    actionHandler?.onClickSeeAll(novelEbookInfo.second!!)
                }
            }
        }
        setUpAdapter(novelEbookInfo.first, actionHandler)
    }


    companion object {
        fun create(parent: ViewGroup): NovelBannerEbookViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return NovelBannerEbookViewHolder(
                ItemNovelBannerEbookListBinding.inflate(inflater, parent, false)
            )
        }
    }
}
