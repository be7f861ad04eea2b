/*
 * Shows paged search results as a header with the total count, a footer, and novel items drawn as
 * cards, banners or promoted ebook rows depending on promoteType. getItemViewType returns a layout
 * id for each item. onCreateViewHolder uses that id to build the holder, and onBindViewHolder
 * casts the holder back to the same class, so these three switches must change together. When a
 * banner holder is detached, its current page is saved in pagePositions under its position, and
 * the next bind at that position reads the page back. resetAdapterData clears the saved pages.
 */
package app.ui.search

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.banner3.BannerViewHolder
import app.home.section.SectionCallback
import app.model.section.SectionType
import app.novel.list.NovelCardViewHolder
import app.search3.NovelListItem
import app.section.areItemsTheSame
import app.ui.promotesection.NovelBannerEbookViewHolder
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.searchHistory.SearchType
import com.ixvotix.apps.ui.searchResult.SearchResultFooterViewHolder
import com.ixvotix.apps.ui.searchResult.SearchResultTotalViewHolder
import ui.novelcommon.more.StoryMoreOptionListener

class SearchResultAdapter2(
    private val context: Context,
    private val moreOptionActionHandler: StoryMoreOptionListener,
    private var promoteSectionActionHandler: SectionCallback,
    private val childFragmentManager: FragmentManager,
    private val lifecycle: Lifecycle
) : PagingDataAdapter<NovelListItem, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {
    // Banner page shown per row, kept so a recycled banner reopens on the same page
    private var pagePositions = HashMap<Int, Int?>()

    /**
     * The view type is the layout resource id itself. For example, a NovelItem whose promoteType
     * equals SectionType.BANNER.type yields R.layout.item_novel_banner_list_card, and
     * onCreateViewHolder turns that into a BannerViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is NovelListItem.SeparatorHeaderTotalSearchResultItem -> {
                R.layout.layout_total_search_result
            }
            is NovelListItem.SeparatorFooterSearchResultItem -> {
                R.layout.item_footer_search_result
            }
            is NovelListItem.NovelItem -> {
                // A new promoteType value needs a layout id here, a holder in onCreateViewHolder
                // and a branch in onBindViewHolder. Any value without a layout id throws.
                when (item.baseNovelPromoteListItemDao.promoteType) {
                    SectionType.NOVEL.type -> {
                        R.layout.item_novel_main_card
                    }
                    SectionType.BANNER.type -> {
                        R.layout.item_novel_banner_list_card
                    }
                    SectionType.PROMOTE.type -> {
                        R.layout.item_novel_banner_ebook_list
                    }
                    else -> {
                        throw NullPointerException("View Type ${(item).baseNovelPromoteListItemDao.promoteType} doesn't match with any existing order detail type")
                    }
                }
            }
            else -> {
                throw UnsupportedOperationException("Unknown view")
            }
        }
    }

    /**
     * Each cast assumes the holder was built from this position's view type, which holds only
     * while the three switches agree.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is NovelListItem.SeparatorHeaderTotalSearchResultItem -> {
                (holder as SearchResultTotalViewHolder).bind(item.total)
            }
            is NovelListItem.SeparatorFooterSearchResultItem -> {
                (holder as SearchResultFooterViewHolder).bind(SearchType.NOVEL)
            }
            is NovelListItem.NovelItem -> {
                // No else branch is needed here, because getItemViewType has already thrown for an
                // unmatched promoteType.
                when (item.baseNovelPromoteListItemDao.promoteType) {
                    SectionType.NOVEL.type -> {
                        (holder as NovelCardViewHolder).bind(
                            item.baseNovelPromoteListItemDao.novel,
                            moreOptionActionHandler
                        )
                    }

                    SectionType.BANNER.type -> {
                        (holder as BannerViewHolder).apply {
                            // The page is looked up by adapter position. A row that was never
                            // detached starts at page 0. A banner at position 3 left on page 2
                            // reopens on page 2.
                            bind(
                                item.baseNovelPromoteListItemDao.bannerList ?: emptyList(),
                                (pagePositions[position] ?: 0)
                            )
                        }
                    }

                    // The promote row receives its novel list, or an empty list when that is null,
                    // paired with its section, plus the section callback.
                    SectionType.PROMOTE.type -> {
                        (holder as NovelBannerEbookViewHolder).bind(
                            Pair(
                                item.baseNovelPromoteListItemDao.novelList ?: emptyList(),
                                item.baseNovelPromoteListItemDao.section
                            ),
                            promoteSectionActionHandler
                        )
                    }
                }
            }
            // A null item binds nothing.
            null -> {}
        }
    }

    /**
     * viewType is the layout id from getItemViewType. The banner holder also receives the fragment
     * manager and lifecycle passed to this adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.layout_total_search_result -> {
                SearchResultTotalViewHolder.create(parent)
            }
            R.layout.item_footer_search_result -> {
                SearchResultFooterViewHolder.create(parent)
            }
            R.layout.item_novel_main_card -> {
                NovelCardViewHolder.create(parent, context)
            }
            R.layout.item_novel_banner_list_card -> {
                BannerViewHolder.create(parent, childFragmentManager, lifecycle)
            }
            R.layout.item_novel_banner_ebook_list -> {
                NovelBannerEbookViewHolder.create(parent)
            }
            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    /**
     * Only banner holders keep state here. Every other holder type is ignored.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        when (holder) {
            is BannerViewHolder -> {
                val pagePosition = holder.getPagePosition()
                // The key is layoutPosition, the same index onBindViewHolder reads with, so a
                // saved page follows the position rather than the item.
                pagePositions[holder.layoutPosition] = pagePosition
            }
        }
    }

    /**
     * Without this, a new result list would reopen its banners on pages saved for the old rows at
     * the same positions.
     */
    fun resetAdapterData() {
        pagePositions.clear()
    }

    companion object {
        /**
         * Item identity is decided only between two NovelItems, while contents are compared with
         * equals, so any field difference causes a rebind.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<NovelListItem>() {
            override fun areContentsTheSame(
                oldItem: NovelListItem,
                newItem: NovelListItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: NovelListItem, newItem: NovelListItem): Boolean {
                return when {
                    // Header and footer separators never match any item, so a diff treats them as
                    // removed and reinserted rather than as unchanged.
                    oldItem is NovelListItem.NovelItem && newItem is NovelListItem.NovelItem -> {
                        oldItem.baseNovelPromoteListItemDao.areItemsTheSame(
                            newItem.baseNovelPromoteListItemDao
                        )
                    }
                    else -> false
                }
            }
        }
    }
}
