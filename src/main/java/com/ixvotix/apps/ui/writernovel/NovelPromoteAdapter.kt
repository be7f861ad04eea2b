/*
 * Paged list adapter that shows three kinds of rows: novel cards, banner carousels and ebook
 * promotion sections, chosen by each item's promoteType. getItemViewType returns a layout resource
 * id and onCreateViewHolder turns that id into a holder. onBindViewHolder then casts the holder
 * from the same promoteType, so all three mappings must agree or the cast fails. Each banner's
 * current page is stored by adapter position when its holder leaves the window and handed back on
 * the next bind. resetAdapterInfo clears those stored pages.
 */
package com.ixvotix.apps.ui.writernovel

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.banner3.BannerViewHolder
import app.binding.events.NovelItemClickListener
import app.home.section.SectionCallback
import app.model.section.SectionType
import app.section.areItemsTheSame
import app.ui.promotesection.NovelBannerEbookViewHolder
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao

/**
 * The fragment manager and lifecycle are used only to create banner holders.
 */
class NovelPromoteAdapter(
    private val novelActionHandler: NovelItemClickListener,
    private var promoteSectionActionHandler: SectionCallback,
    private val childFragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
) : PagingDataAdapter<BaseNovelPromoteListItemDao, RecyclerView.ViewHolder>(diffCallback) {
    // Remembers the current page of each banner by its position so it survives view recycling.
    private val pagePositions = HashMap<Int, Int?>()

    /**
     * A null item, such as a paging placeholder, or an unknown promoteType falls back to the novel
     * card layout. onBindViewHolder then matches no branch, so that card is left unbound.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            item?.promoteType == SectionType.NOVEL.type -> R.layout.item_novel_main_card
            item?.promoteType == SectionType.BANNER.type -> R.layout.item_novel_banner_list_card
            item?.promoteType == SectionType.PROMOTE.type -> R.layout.item_novel_banner_ebook_list
            else -> R.layout.item_novel_main_card
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        when {
            item?.promoteType == SectionType.NOVEL.type -> {
                (holder as NovelCardViewHolder).bind(
                    item.novel,
                    novelActionHandler,
                )
            }

            // A position with no saved page starts at page 0, and a null banner list becomes
            // empty.
            item?.promoteType == SectionType.BANNER.type -> {
                (holder as BannerViewHolder).bind(
                    bannerInfo = item.bannerList.orEmpty(),
                    currentPagePosition = pagePositions[position] ?: 0,
                )
            }

            // The ebook holder receives the novel list and its section together as one pair.
            item?.promoteType == SectionType.PROMOTE.type -> {
                (holder as NovelBannerEbookViewHolder).bind(
                    novelEbookInfo = Pair(
                        item.novelList.orEmpty(),
                        item.section,
                    ),
                    actionHandler = promoteSectionActionHandler,
                )
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.item_novel_main_card -> {
                NovelCardViewHolder.create(parent)
            }

            R.layout.item_novel_banner_list_card -> {
                BannerViewHolder.create(
                    parent = parent,
                    childFragmentManager,
                    lifecycle,
                )
            }

            R.layout.item_novel_banner_ebook_list -> {
                NovelBannerEbookViewHolder.create(parent)
            }

            else -> {
                // getItemViewType only returns the three ids above, so this branch runs only if
                // the two mappings drift apart.
                throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
            }
        }

    /**
     * The page is saved under layoutPosition. For example, a banner at position 3 left on page 2
     * stores 3→2, and whatever banner is next bound at position 3 opens on page 2.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BannerViewHolder) {
            pagePositions[holder.layoutPosition] = holder.getPagePosition()
        }
    }

    /**
     * After clearing, every banner starts again at page 0 on its next bind.
     */
    fun resetAdapterInfo() {
        pagePositions.clear()
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<BaseNovelPromoteListItemDao>() {
                // Identity comes from the item's own areItemsTheSame, while content changes use
                // equals, so any changed field triggers a rebind.
                override fun areItemsTheSame(
                    oldItem: BaseNovelPromoteListItemDao,
                    newItem: BaseNovelPromoteListItemDao,
                ): Boolean = oldItem.areItemsTheSame(newItem)

                override fun areContentsTheSame(
                    oldItem: BaseNovelPromoteListItemDao,
                    newItem: BaseNovelPromoteListItemDao,
                ): Boolean = oldItem == newItem
            }
    }
}
