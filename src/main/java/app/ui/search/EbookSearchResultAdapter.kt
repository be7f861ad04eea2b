/*
 * Paged adapter for ebook search results, mixing a total header, a footer and ebook items that
 * render as a single card, a promote row of novels or a banner carousel according to promoteType.
 * Layout resource IDs serve as view types, so getItemViewType and onCreateViewHolder must list the
 * same IDs, and onBindViewHolder casts the holder using the same item checks. pagePositions keeps
 * each banner's page: it is saved on detach, restored on bind and cleared by resetAdapterData.
 */
package app.ui.search

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.banner3.BannerViewHolder
import app.home.section.SectionCallback
import app.model.section.SectionType
import app.section.areItemsTheSame
import app.ui.promotesection.NovelBannerEbookViewHolder
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.searchHistory.SearchType
import com.ixvotix.apps.ui.searchResult.SearchResultFooterViewHolder
import com.ixvotix.apps.ui.searchResult.SearchResultTotalViewHolder
import app.search3.EbookListItem
import com.ixvotix.apps.ui.writernovel.EbookCardViewHolder
import ui.novelcommon.more.EbookCollectionListener
import androidx.paging.PagingDataAdapter

class EbookSearchResultAdapter(
    private val actionHandler: EbookCollectionListener,
    private val cardType: EbookCardViewHolder.CardType,
    private var promoteSectionActionHandler: SectionCallback,
    private val childFragmentManager: FragmentManager,
    private val lifecycle: Lifecycle,
    ):
    PagingDataAdapter<EbookListItem, RecyclerView.ViewHolder>(diffCallback){

    /**
     * Keyed by adapter position, not by banner, so an entry only stays meaningful while the same
     * banner stays at that position. Example: a banner at position 4 detached on page 2 stores 4
     * to 2, and rebinding position 4 opens on page 2.
     */
    private val pagePositions = HashMap<Int, Int?>()
    override fun getItemViewType(position: Int): Int {
        // Anything other than the three item kinds, including a null from getItem, reaches else
        // and throws.
        return when (val item = getItem(position)) {
            is EbookListItem.SeparatorHeaderTotalSearchResultItem -> R.layout.layout_total_search_result
            is EbookListItem.SeparatorFooterSearchResultItem -> R.layout.item_footer_search_result
            is EbookListItem.EbookItem -> {
                // An unlisted promoteType throws here, so a new type needs a layout in this when,
                // a case in onCreateViewHolder and a branch in onBindViewHolder.
                when(item.baseNovelPromoteListItemDao.promoteType){
                    SectionType.EBOOK.type -> R.layout.item_novel_ebook_card
                    SectionType.PROMOTE.type -> R.layout.item_novel_banner_ebook_list
                    SectionType.BANNER.type -> R.layout.item_novel_banner_list_card
                    else -> throw NullPointerException("View Type ${item.baseNovelPromoteListItemDao.promoteType} doesn't match with any existing order detail type")
                }
            }
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is EbookListItem.SeparatorHeaderTotalSearchResultItem -> {
                (holder as SearchResultTotalViewHolder).bind(item.total)
            }

            is EbookListItem.SeparatorFooterSearchResultItem -> {
                (holder as SearchResultFooterViewHolder).bind(SearchType.EBOOK)
            }

            is EbookListItem.EbookItem -> {
                val ebookItem = item.baseNovelPromoteListItemDao
                // No else is needed: any promoteType missing here would already have thrown in
                // getItemViewType.
                when(ebookItem.promoteType){
                    SectionType.EBOOK.type -> (holder as EbookCardViewHolder).bind(ebookItem.ebook, actionHandler,cardType)
                    // A null novelList becomes empty, and NovelBannerEbookViewHolder then
                    // collapses the row.
                    SectionType.PROMOTE.type -> (holder as NovelBannerEbookViewHolder).bind(Pair(ebookItem.novelList ?: emptyList(),ebookItem.section),promoteSectionActionHandler)
                    // A banner with no saved page starts at page 0, and a null bannerList is bound
                    // as empty.
                    SectionType.BANNER.type -> (holder as BannerViewHolder).bind(ebookItem.bannerList ?: emptyList(),pagePositions[position] ?: 0)
                }
            }

            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    fun resetAdapterData(){
        // Drops every saved banner page so stale positions are not applied to other items.
        pagePositions.clear()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BannerViewHolder) {
            // Stores the page under the position the holder has at detach time, which is the key
            // onBindViewHolder reads back.
            pagePositions[holder.layoutPosition] = holder.getPagePosition()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.layout_total_search_result -> {
                SearchResultTotalViewHolder.create(parent)
            }

            R.layout.item_footer_search_result -> {
                SearchResultFooterViewHolder.create(parent)
            }

            R.layout.item_novel_ebook_card -> {
                EbookCardViewHolder.create(parent)
            }

            R.layout.item_novel_banner_ebook_list -> {
                NovelBannerEbookViewHolder.create(parent)
            }

            R.layout.item_novel_banner_list_card -> {
                BannerViewHolder.create(parent,childFragmentManager,lifecycle)
            }

            else -> throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
        }
    }

    companion object {
        /**
         * Only two EbookItems can count as the same item, using areItemsTheSame on their list item
         * data, so a header or footer never matches itself and DiffUtil removes and reinserts it.
         * areContentsTheSame relies on EbookListItem's equals.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<EbookListItem>() {
            override fun areItemsTheSame(
                oldItem: EbookListItem,
                newItem: EbookListItem,
            ): Boolean {
                return oldItem is EbookListItem.EbookItem
                        && newItem is EbookListItem.EbookItem
                        && oldItem.baseNovelPromoteListItemDao.areItemsTheSame(newItem.baseNovelPromoteListItemDao)
            }

            override fun areContentsTheSame(
                oldItem: EbookListItem,
                newItem: EbookListItem,
            ): Boolean = oldItem == newItem

        }
    }
}
