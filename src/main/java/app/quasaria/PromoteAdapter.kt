/*
 * Shows a paged list of promotion items in three row layouts, chosen by each item's promoteType: a
 * single novel card, a banner pager, or a promoted ebook strip. getItemViewType maps the type to a
 * layout id, onCreateViewHolder builds the matching holder from that id, and onBindViewHolder
 * casts the holder back and binds the matching item fields. These three methods must therefore
 * stay in step. Banner rows save their current page in pagePositions when detached and restore it
 * on bind, and resetAdapterData empties that map.
 */
package app.quasaria

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.banner3.BannerViewHolder
import app.home.section.SectionCallback
import app.section.areItemsTheSame
import app.model.section.SectionType
import app.novel.list.NovelCardViewHolder
import app.ui.promotesection.NovelBannerEbookViewHolder
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao
import ui.novelcommon.more.StoryMoreOptionListener
import androidx.paging.PagingDataAdapter

class PromoteAdapter(
    private val context: Context,
    private val moreOptionActionHandler: StoryMoreOptionListener,
    private var promoteSectionActionHandler: SectionCallback,
    private val childFragmentManager: FragmentManager,
    private val lifecycle: Lifecycle
) : PagingDataAdapter<BaseNovelPromoteListItemDao, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // Remembers the current page of each banner row, keyed by adapter position, so it survives recycling
    private val pagePositions = hashMapOf<Int, Int?>()

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item, as returned for a paging placeholder, or an unknown type falls back to the
        // novel card layout.
        return when (item?.promoteType) {
            SectionType.NOVEL.type -> R.layout.item_novel_main_card
            SectionType.BANNER.type -> R.layout.item_novel_banner_list_card
            SectionType.PROMOTE.type -> R.layout.item_novel_banner_ebook_list
            else -> R.layout.item_novel_main_card
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Null items and unknown types bind nothing, which leaves the novel card holder unfilled.
        // Each cast depends on getItemViewType having chosen the holder for the same type.
        when (item?.promoteType) {
            SectionType.NOVEL.type -> (holder as NovelCardViewHolder).bind(item.novel, moreOptionActionHandler)
            // A banner row with no saved page starts at page 0.
            SectionType.BANNER.type -> {
                (holder as BannerViewHolder).bind(
                    item.bannerList ?: emptyList(),
                    pagePositions[position] ?: 0
                )
            }
            SectionType.PROMOTE.type -> {
                (holder as NovelBannerEbookViewHolder).bind(
                    Pair(item.novelList ?: emptyList(), item.section),
                    promoteSectionActionHandler
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            R.layout.item_novel_main_card -> {
                NovelCardViewHolder.create(parent, context, true)
            }
            R.layout.item_novel_banner_list_card -> {
                BannerViewHolder.create(parent, childFragmentManager, lifecycle)
            }
            R.layout.item_novel_banner_ebook_list -> {
                NovelBannerEbookViewHolder.create(parent)
            }
            else -> {
                // This is reached only if getItemViewType returns a layout id that has no case
                // here.
                throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BannerViewHolder) {
            // The page is stored under the holder's position at detach time, and the next banner
            // bound at that position restores it.
            pagePositions[holder.layoutPosition] = holder.getPagePosition()
        }
    }

    /**
     * Clears saved banner pages, so that pages saved for earlier items are not applied to
     * different rows at the same positions.
     */
    fun resetAdapterData() {
        pagePositions.clear()
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<BaseNovelPromoteListItemDao> = object : DiffUtil.ItemCallback<BaseNovelPromoteListItemDao>() {
            // Item identity comes from the areItemsTheSame extension. Contents are compared with
            // ==, which is only as strict as the item type's equals.
            override fun areItemsTheSame(oldItem: BaseNovelPromoteListItemDao, newItem: BaseNovelPromoteListItemDao): Boolean = oldItem.areItemsTheSame(newItem)
            override fun areContentsTheSame(oldItem: BaseNovelPromoteListItemDao, newItem: BaseNovelPromoteListItemDao): Boolean = oldItem == newItem
        }
    }
}
