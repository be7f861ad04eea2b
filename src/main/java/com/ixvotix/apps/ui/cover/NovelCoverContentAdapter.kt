/*
 * Feeds one RecyclerView with many row kinds, each backed by its own data-binding layout and model
 * type, including chapter rows, nested horizontal carousels, comments and donation panels. Row
 * count, view types and bound data all come from itemList, which the caller replaces through
 * setNovelCoverContentItemList. onCreateViewHolder inflates the layout for a view type and
 * attaches the action handlers once per holder. onBindViewHolder casts the row's item to the model
 * that holder expects and passes it to a bind helper. Chapter ids opened from the list collect in
 * visitedIds, survive recreation through onSaveInstanceState and the constructor Bundle, and are
 * read back whenever a chapter row binds.
 */
package com.ixvotix.apps.ui.cover

import analytics2.show
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.events.NovelActionHandler
import app.binding.model.ChapterListItem
import app.binding.model.NovelChapterItem
import app.binding.model.CoverListItem
import app.binding.model.StateItem
import app.binding.model.CommerceNovelItem
import app.binding.model.ButtonTextItem
import app.binding.model.CommentCountItem
import app.binding.model.NovelInfoItem
import app.binding.model.FavoriteItem
import app.binding.model.CampaignItem
import app.binding.model.NovelImageItem
import app.binding.model.SectionItem
import app.binding.model.SeeMoreItem
import app.binding.model.ButtonTitleItem
import app.binding.model.RulesLinkItem
import app.binding.model.ProgressItem
import app.binding.model.NoticeItem
import app.binding.model.TagListItem
import app.binding.model.DonationProduct
import app.binding.model.ChapterPagingItem
import app.binding.model.ChapterCommerceItem
import app.binding.model.NovelCollectionItem
import app.binding.model.ThumbUserItem
import app.donation.DonationActionHandler
import app.donation.ReviewStatus
import app.paging3.PagingConstants
import app.reader.ReaderSettings
import app.session.UserManager
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.donation.DonationListItem
import com.ixvotix.apps.data.model.ebook.NovelEbookListItem
import com.ixvotix.apps.databinding.ItemChapterListBinding
import com.ixvotix.apps.databinding.ItemChapterListLoadingBinding
import com.ixvotix.apps.databinding.ItemChapterLockBinding
import com.ixvotix.apps.databinding.ItemChapterReadFirstBinding
import com.ixvotix.apps.databinding.ItemCommentBinding
import com.ixvotix.apps.databinding.ItemCommentEmptyStateBinding
import com.ixvotix.apps.databinding.ItemCommentLoadingBinding
import com.ixvotix.apps.databinding.ItemDonationEmptyStateBinding
import com.ixvotix.apps.databinding.ItemDonationListBinding
import com.ixvotix.apps.databinding.ItemEmptyLargeBinding
import com.ixvotix.apps.databinding.ItemEmptySmallBinding
import com.ixvotix.apps.databinding.ItemLoadMoreBinding
import com.ixvotix.apps.databinding.ItemNovelButtonBinding
import com.ixvotix.apps.databinding.ItemNovelCoverHeaderCommentBinding
import com.ixvotix.apps.databinding.ItemNovelEbookListBinding
import com.ixvotix.apps.databinding.ItemNovelHashtagListBinding
import com.ixvotix.apps.databinding.ItemNovelHeaderDescriptionCoverBinding
import com.ixvotix.apps.databinding.ItemNovelHeaderDescriptionCoverLoadingBinding
import com.ixvotix.apps.databinding.ItemNovelHeaderFavoriteBadgeBinding
import com.ixvotix.apps.databinding.ItemNovelHeaderTitleCoverBinding
import com.ixvotix.apps.databinding.ItemNovelImageCoverBinding
import com.ixvotix.apps.databinding.ItemNovelNotFoundBinding
import com.ixvotix.apps.databinding.ItemNovelSectionBinding
import com.ixvotix.apps.databinding.ItemNovelSectionNoLineBinding
import com.ixvotix.apps.databinding.ItemNovelStatusBanBinding
import com.ixvotix.apps.databinding.ItemNovelStatusDeleteBinding
import com.ixvotix.apps.databinding.ItemNovelStatusHiddenBinding
import com.ixvotix.apps.databinding.ItemPackChapterListBinding
import com.ixvotix.apps.databinding.ItemPagingBarBinding
import com.ixvotix.apps.databinding.ItemDaldaLioBinding
import com.ixvotix.apps.databinding.ItemPurchasedWaitingInQueueBinding
import com.ixvotix.apps.databinding.ItemRecommendNovelListBinding
import com.ixvotix.apps.databinding.ItemUserWriteCommentBinding
import com.ixvotix.apps.databinding.ItemWriterClosedCommentBinding
import com.ixvotix.apps.databinding.ItemWriterClosedCommentListBinding
import com.ixvotix.apps.model.recycler.NovelCoverCommentListItem
import com.ixvotix.apps.type.NovelCoverContentType
import com.ixvotix.apps.ui.comment.CommentListActionHandler
import com.ixvotix.apps.ui.comment.maincomment.ComponentMainCommentHeader
import com.ixvotix.apps.ui.donation.DonationTypes
import com.ixvotix.apps.ui.donation.SupporterAdapter
import com.ixvotix.apps.ui.ebook.EbookCollectionAdapter
import app.common.SpaceItemDecoration
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import purchase.PurchaseEventListener
import timber.log.Timber

/**
 * The constructor handlers are fixed for the adapter's lifetime and are wired into each holder
 * when it is created, so every row of a type reports to the same handler. The differ built from
 * CoverItemDiffCallback is passed to ListAdapter, but this class overrides the count, the view
 * type and binding to read itemList, so what is shown follows itemList and not the list given to
 * submitList. savedInstanceState may be null on a first launch, in which case no visited ids are
 * restored.
 */
class NovelCoverContentAdapter constructor(
    private val coverContentActionsHandler: CoverActionsHandler,
    private val eventAction: NovelActionHandler,
    private val purchaseActionHandler: PurchaseEventListener,
    private val donationActionsHandler: DonationActionHandler,
    private val selectMenuCommentTypeListener: ComponentMainCommentHeader.OnMenuCommentHeaderListener,
    private val commentListActionHandler: CommentListActionHandler,
    savedInstanceState: Bundle?
) : ListAdapter<CoverListItem, CommentViewHolder>(AsyncDifferConfig.Builder(CoverItemDiffCallback()).build()) {

    /**
     * Backing list for every position-based lookup here; positions used by getItemViewType,
     * onBindViewHolder and updateItem are indices into this list.
     */
    private var itemList: List<CoverListItem> = ArrayList()
    /**
     * Chapter ids the user has opened from a chapter row. It only grows while the adapter lives,
     * and duplicates collapse because it is a set.
     */
    private val visitedIds = mutableSetOf<Int>()
    /**
     * The most recently bound ebook carousel holder, kept so setUpEbookItemListFromDropDown can
     * reach its inner adapter without a rebind. It stays null until an ebook row has been bound.
     */
    private var currentEbookHolder: CommentViewHolder.NovelEbookListHolder? = null

    init {
        // Restores ids written by onSaveInstanceState under the same key; a missing key or a null
        // Bundle leaves the set empty.
        savedInstanceState?.getIntArray(EXTRA_VISIT_CHAPTER_IDS)?.let { visitedIds.addAll(it.toMutableSet()) }
    }

    /**
     * Writes the visited ids as an int array so they can be read back by the init block when a new
     * adapter is built from the same Bundle. Order is whatever the set iterates in, which does not
     * matter because it is read back into a set.
     */
    fun onSaveInstanceState(state: Bundle) {
        state.putIntArray(EXTRA_VISIT_CHAPTER_IDS, visitedIds.toIntArray())
    }

    /**
     * Only swaps the reference; it posts no change notification, so the RecyclerView redraws from
     * the new list only after a notify call or another layout pass triggers a rebind.
     */
    fun setNovelCoverContentItemList(novelCoverContentItemList: List<CoverListItem>) {
        itemList = novelCoverContentItemList
    }

    /**
     * Pushes a new book list straight into the inner EbookCollectionAdapter that bindEbookList
     * installed, for use after a dropdown choice. If no ebook row has been bound yet,
     * currentEbookHolder is null and the call does nothing.
     */
    fun setUpEbookItemListFromDropDown(list: List<EbookCollectionItemDao>) {
        currentEbookHolder?.binding?.eBookListRecycleView?.let {
            (it.adapter as EbookCollectionAdapter).ebookItemList = list
        }
    }

    /**
     * Replaces the comment held by the row at commentItem.positionItemView and redraws that row.
     * The index must be valid for itemList, or List.get throws.
     */
    fun updateItem(commentItem: Comment) {
        val item = itemList[commentItem.positionItemView]
        // Rows of other types are not modified, yet the notify below still rebinds that position
        // with its existing data.
        if (item is NovelCoverCommentListItem) {
            item.apply {
                this.commentItem = commentItem
            }
        }
        notifyItemChanged(commentItem.positionItemView)
    }

    /**
     * Counts itemList rather than the differ's list.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Each CoverListItem carries its own view type, which must be one that onCreateViewHolder
     * accepts or creation throws.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].type
    }

    /**
     * Dispatches on the holder class chosen in onCreateViewHolder and casts the item to the model
     * that holder needs. If an item's type value and its actual class disagree, the cast throws
     * ClassCastException. Holder kinds not listed, such as the loading, empty, load-more and
     * closed-comment holders, fall to the empty else branch and get no per-item binding.
     */
    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {

        val it = itemList[position]
        when (holder) {
            is CommentViewHolder.NovelImageCoverHolder -> {
                bindImageCover(holder, it as NovelImageItem)
            }
            is CommentViewHolder.NovelTitleCoverHolder -> {
                bindHeaderTitleCover(holder, it as CampaignItem)
            }
            is CommentViewHolder.NovelFavoriteBadgeHolder -> {
                bindHeaderFavoriteBadge(holder, it as FavoriteItem)
            }
            is CommentViewHolder.NovelDescriptionCoverHolder -> {
                bindHeaderDescriptionCover(holder, it as NovelInfoItem)
            }
            is CommentViewHolder.NovelHashtagListHolder -> {
                bindHashtagList(holder, it as TagListItem)
            }

            is CommentViewHolder.NovelButtonHolder -> {
                bindNovelButton(holder, it as ButtonTextItem)
            }
            is CommentViewHolder.NovelSectionHolder -> {
                bindSection(holder, it as SeeMoreItem, coverContentActionsHandler)
            }
            is CommentViewHolder.NovelSectionNoLineHolder -> {
                bindSectionNoLine(holder, it as ButtonTitleItem)
            }
            is CommentViewHolder.NovelEbookListHolder -> {
                bindEbookList(holder, it as NovelEbookListItem, coverContentActionsHandler)
            }

            is CommentViewHolder.ChapterListHolder -> {
                bindChapterList(holder, it as ChapterListItem)
            }
            is CommentViewHolder.PurchasedWaitingQueueHolder -> {
                bindPurchaseInQueue(holder, it as NovelChapterItem)
            }
            is CommentViewHolder.PackChapterListHolder -> {
                bindPackChapterList(holder, it as DonationProduct)
            }
            is CommentViewHolder.ChapterReadFirstHolder -> {
                bindReadFirstChapter(holder, it as ChapterCommerceItem)
            }
            is CommentViewHolder.ChapterLockHolder -> {
                bindLockChapter(holder, it as CommerceNovelItem)
            }
            is CommentViewHolder.PagingBarHolder -> {
                bindPagingBar(holder, it as ChapterPagingItem)
            }
            is CommentViewHolder.UserWriteCommentHolder -> {
                bindUserWriteComment(holder, it as ThumbUserItem)
            }
            is CommentViewHolder.CommentItemHolder -> {
                // The position is passed through so the comment row can report which row it is;
                // updateItem later uses Comment.positionItemView as an index into itemList.
                bindComment(holder, it as NovelCoverCommentListItem, commentListActionHandler, position)
            }
            is CommentViewHolder.RecommendNovelListHolder -> {
                bindRecommendNovelList(holder, it as NovelCollectionItem)
            }

            is CommentViewHolder.NovelStatusBanHolder -> {
                bindStatusBan(holder, it as RulesLinkItem)
            }

            is CommentViewHolder.NovelStatusHiddenHolder -> {
                bindStatusHidden(holder, it as NoticeItem)
            }

            is CommentViewHolder.NovelStatusDeleteHolder -> {
                bindStatusDelete(holder, it as ProgressItem)
            }
            is CommentViewHolder.NovelNotFoundHolder -> {
                bindNotFound(holder, it as SectionItem)
            }
            is CommentViewHolder.DaldaLioHolder -> {
                // No item is bound for this row; its layout only has the purchase handler attached
                // at creation.
                bindDaldaLio(holder)
            }
            is CommentViewHolder.DonationListHolder -> {
                bindDonationList(holder, it as DonationListItem, donationActionsHandler)
            }
            is CommentViewHolder.DonationEmptyStateHolder -> {
                bindDonationFirstTime(holder, it as StateItem, donationActionsHandler)
            }
            is CommentViewHolder.NovelCoverHeaderCommentHolder -> {
            bindCommentHeader(holder, it as CommentCountItem)
        }

            else -> {
            }

        }
    }

    /**
     * Every branch inflates with attachToParent false, as RecyclerView requires, and sets handlers
     * here rather than in bind, so a recycled holder keeps the same handler. Several view types
     * are matched by bare integer values instead of named constants; they must equal the values
     * the matching list items report from type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return when (viewType) {
            NovelCoverContentType.TYPE_IMAGE_COVER -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNovelImageCoverBinding.inflate(layoutInflater, parent, false)
                CommentViewHolder.NovelImageCoverHolder(binding)
            }

            NovelCoverContentType.TYPE_HEADER_TITLE -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNovelHeaderTitleCoverBinding.inflate(layoutInflater, parent, false)
                binding.setActionHandler(coverContentActionsHandler)
                CommentViewHolder.NovelTitleCoverHolder(binding)
            }
            NovelCoverContentType.TYPE_HEADER_FAVORITE_BADGE -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNovelHeaderFavoriteBadgeBinding.inflate(layoutInflater, parent, false)
                binding.setActionHandler(coverContentActionsHandler)
                CommentViewHolder.NovelFavoriteBadgeHolder(binding)
            }
            NovelCoverContentType.TYPE_HEADER_DESCRIPTION -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNovelHeaderDescriptionCoverBinding.inflate(layoutInflater, parent, false)
                binding.setActionHandler(coverContentActionsHandler)
                CommentViewHolder.NovelDescriptionCoverHolder(binding)
            }
            NovelCoverContentType.TYPE_SECTION -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNovelSectionBinding.inflate(layoutInflater, parent, false)
                binding.setEvent(eventAction)
                CommentViewHolder.NovelSectionHolder(binding)
            }

            NovelCoverContentType.TYPE_SECTION_NO_LINE -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNovelSectionNoLineBinding.inflate(layoutInflater, parent, false)
                binding.setEvent(eventAction)
                CommentViewHolder.NovelSectionNoLineHolder(binding)
            }
            NovelCoverContentType.TYPE_BUTTON -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNovelButtonBinding.inflate(layoutInflater, parent, false)
                binding.setActionHandler(coverContentActionsHandler)
                CommentViewHolder.NovelButtonHolder(binding)
            }

            // Ebook carousel row. No handler is set here because bindEbookList wires its clicks
            // and nested list on every bind.
            140 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNovelEbookListBinding.inflate(layoutInflater, parent, false)
                CommentViewHolder.NovelEbookListHolder(binding)
            }
            NovelCoverContentType.TYPE_CHAPTER_LIST -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChapterListBinding.inflate(layoutInflater, parent, false)
                binding.setEvent(eventAction)
                CommentViewHolder.ChapterListHolder(binding)
            }

            146 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPurchasedWaitingInQueueBinding.inflate(layoutInflater, parent, false)
                binding.setEvent(eventAction)
                CommentViewHolder.PurchasedWaitingQueueHolder(binding)
            }

            NovelCoverContentType.TYPE_PACK_CHAPTER_LIST -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPackChapterListBinding.inflate(layoutInflater, parent, false)
                binding.setActionHandler(coverContentActionsHandler)
                CommentViewHolder.PackChapterListHolder(binding)
            }
            NovelCoverContentType.TYPE_READ_FIRST -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChapterReadFirstBinding.inflate(layoutInflater, parent, false)
                binding.setPurchaseAction(purchaseActionHandler)
                binding.setEvent(eventAction)
                CommentViewHolder.ChapterReadFirstHolder(binding)
            }
            NovelCoverContentType.TYPE_LOCK_CHAPTER -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChapterLockBinding.inflate(layoutInflater, parent, false)
                binding.setPurchaseAction(purchaseActionHandler)
                binding.setEvent(eventAction)
                CommentViewHolder.ChapterLockHolder(binding)
            }
            NovelCoverContentType.TYPE_PAGING_BAR -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPagingBarBinding.inflate(layoutInflater, parent, false)
                binding.setActionHandler(coverContentActionsHandler)
                CommentViewHolder.PagingBarHolder(binding)
            }
            NovelCoverContentType.TYPE_USER_WRITE_COMMENT -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemUserWriteCommentBinding.inflate(layoutInflater, parent, false)
                binding.setActionHandler(coverContentActionsHandler)
                CommentViewHolder.UserWriteCommentHolder(binding)
            }
            // Comment rows get their action handler through bindComment on each bind, not at
            // creation.
            NovelCoverContentType.TYPE_COMMENT_LIST -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemCommentBinding.inflate(layoutInflater, parent, false)
                CommentViewHolder.CommentItemHolder(binding)
            }
            NovelCoverContentType.TYPE_COMMENT_EMPTY_LIST -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemCommentEmptyStateBinding.inflate(layoutInflater, parent, false)
                CommentViewHolder.CommentEmptyStateHolder(binding)
            }

            144 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemWriterClosedCommentBinding.inflate(layoutInflater, parent, false)
                CommentViewHolder.WriterClosedCommentHolder(binding)
            }

            145 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemWriterClosedCommentListBinding.inflate(layoutInflater, parent, false)
                CommentViewHolder.WriterClosedCommentListHolder(binding)
            }
            NovelCoverContentType.TYPE_RECOMMEND_NOVEL_LIST -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemRecommendNovelListBinding.inflate(layoutInflater, parent, false)
                binding.setEvent(eventAction)
                CommentViewHolder.RecommendNovelListHolder(binding)
            }
            NovelCoverContentType.TYPE_SMALL_EMPTY -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemEmptySmallBinding.inflate(layoutInflater, parent, false)
                CommentViewHolder.EmptySmallHolder(binding)
            }
            NovelCoverContentType.TYPE_LARGE_EMPTY -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemEmptyLargeBinding.inflate(layoutInflater, parent, false)
                CommentViewHolder.EmptyLargeHolder(binding)
            }
            NovelCoverContentType.TYPE_TAG_LIST -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNovelHashtagListBinding.inflate(layoutInflater, parent, false)
                binding.setEventActionTag(eventAction)
                CommentViewHolder.NovelHashtagListHolder(binding)
            }
            NovelCoverContentType.TYPE_HEADER_DESCRIPTION_LOADING -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNovelHeaderDescriptionCoverLoadingBinding.inflate(layoutInflater, parent, false)
                CommentViewHolder.NovelDescriptionCoverLoadingHolder(binding)
            }
            NovelCoverContentType.TYPE_CHAPTER_LIST_LOADING -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemChapterListLoadingBinding.inflate(layoutInflater, parent, false)
                CommentViewHolder.ChapterListLoadingHolder(binding)
            }
            NovelCoverContentType.TYPE_COMMENT_LIST_LOADING -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemCommentLoadingBinding.inflate(layoutInflater, parent, false)
                CommentViewHolder.CommentLoadingHolder(binding)
            }
            PagingConstants.TYPE_LOAD_MORE -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val loadMoreBinding = ItemLoadMoreBinding.inflate(layoutInflater, parent, false)
                CommentViewHolder.LoadMoreHolder(loadMoreBinding)
            }

            NovelCoverContentType.TYPE_NOVEL_STATUS_BAN -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNovelStatusBanBinding.inflate(layoutInflater, parent, false)
                binding.setActionHandler(coverContentActionsHandler)
                CommentViewHolder.NovelStatusBanHolder(binding)
            }

            NovelCoverContentType.TYPE_NOVEL_STATUS_HIDDEN -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNovelStatusHiddenBinding.inflate(layoutInflater, parent, false)
                binding.setActionHandler(coverContentActionsHandler)
                CommentViewHolder.NovelStatusHiddenHolder(binding)
            }

            NovelCoverContentType.TYPE_NOVEL_STATUS_DELETED -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNovelStatusDeleteBinding.inflate(layoutInflater, parent, false)
                binding.setActionHandler(coverContentActionsHandler)
                CommentViewHolder.NovelStatusDeleteHolder(binding)
            }

            NovelCoverContentType.TYPE_NOVEL_BAN_NOT_FOUND -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNovelNotFoundBinding.inflate(layoutInflater, parent, false)
                binding.setActionHandler(coverContentActionsHandler)
                CommentViewHolder.NovelNotFoundHolder(binding)
            }
            139 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemDaldaLioBinding.inflate(layoutInflater, parent, false)
                binding.setPurchaseEvent(purchaseActionHandler)
                CommentViewHolder.DaldaLioHolder(binding)
            }

            141 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemDonationListBinding.inflate(layoutInflater, parent, false)
                CommentViewHolder.DonationListHolder(binding)
            }

            142 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemDonationEmptyStateBinding.inflate(layoutInflater, parent, false)
                CommentViewHolder.DonationEmptyStateHolder(binding)
            }

            143 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemNovelCoverHeaderCommentBinding.inflate(layoutInflater, parent, false)
                CommentViewHolder.NovelCoverHeaderCommentHolder(binding)
            }

            else -> {
                // Reached for any view type with no branch above, so a new row type needs both a
                // branch here and a matching holder case in onBindViewHolder.
                throw NullPointerException("View Type $viewType doesn't match with any existing order detail type")
            }
        }

    }

    private fun bindImageCover(
        holder: CommentViewHolder.NovelImageCoverHolder,
        novelImageCoverItem: NovelImageItem
    ) {
        // executePendingBindings after setItem applies the binding at once instead of on the next
        // frame, so the row has its final size before RecyclerView measures it.
        holder.binding.setItem(novelImageCoverItem)
        holder.binding.executePendingBindings()

    }

    private fun bindHeaderTitleCover(
        holder: CommentViewHolder.NovelTitleCoverHolder,
        novelHeaderTitleCoverItem: CampaignItem
    ) {
        holder.binding.setItem(novelHeaderTitleCoverItem)
        holder.binding.executePendingBindings()
        // Campaign name and dates are applied only when both start and end strings are non-empty;
        // otherwise campaignBox is not touched here, so a recycled holder keeps what it was last
        // given.
        if (novelHeaderTitleCoverItem.campaignStartAt.isNotEmpty() && novelHeaderTitleCoverItem.campaignEndAt.isNotEmpty()) {
            holder.binding.campaignBox.apply {
                this.setCampaignName(novelHeaderTitleCoverItem.campaignName)
                this.setDuration(novelHeaderTitleCoverItem.campaignStartAt, novelHeaderTitleCoverItem.campaignEndAt)
            }
        }
    }

    private fun bindHeaderFavoriteBadge(
        holder: CommentViewHolder.NovelFavoriteBadgeHolder,
        novelHeaderFavoriteBadgeCoverItem: FavoriteItem
    ) {
        holder.binding.setItem(novelHeaderFavoriteBadgeCoverItem)
        holder.binding.executePendingBindings()
        // The listener is replaced on every bind, so it always acts on the item currently bound to
        // this holder.
        holder.binding.favoriteButton.setOnClickListener {
            // For a logged-in user the toggle is optimistic: the item itself is mutated and the
            // button updated before the handler reacts. Example: isFavorite true with
            // favoriteCount 10 becomes false with 9, and clickFavorite(false) follows. When not
            // logged in nothing changes locally and the handler receives the unchanged flag.
            if (UserManager.getInstance().isLogin) {
                if (novelHeaderFavoriteBadgeCoverItem.isFavorite) {
                    Timber.d("unFav")
                    novelHeaderFavoriteBadgeCoverItem.isFavorite = !novelHeaderFavoriteBadgeCoverItem.isFavorite
                    novelHeaderFavoriteBadgeCoverItem.favoriteCount -= 1
                    holder.binding.favoriteButton.setFavoriteCount(novelHeaderFavoriteBadgeCoverItem.favoriteCount)
                    holder.binding.favoriteButton.setStatusFavorite(novelHeaderFavoriteBadgeCoverItem.isFavorite)
                } else {
                    Timber.d("favorite category : %s", novelHeaderFavoriteBadgeCoverItem.category)
                    novelHeaderFavoriteBadgeCoverItem.isFavorite = !novelHeaderFavoriteBadgeCoverItem.isFavorite
                    novelHeaderFavoriteBadgeCoverItem.favoriteCount += 1
                    holder.binding.favoriteButton.setFavoriteCount(novelHeaderFavoriteBadgeCoverItem.favoriteCount)
                    holder.binding.favoriteButton.setStatusFavorite(novelHeaderFavoriteBadgeCoverItem.isFavorite)
                }
            }
            // Runs whether or not the user is logged in, after any local toggle, so the handler
            // always sees the new state.
            coverContentActionsHandler.clickFavorite(novelHeaderFavoriteBadgeCoverItem.isFavorite)

        }
    }

    private fun bindHeaderDescriptionCover(
        holder: CommentViewHolder.NovelDescriptionCoverHolder,
        novelHeaderDescriptionCoverItem: NovelInfoItem
    ) {
        holder.binding.setItem(novelHeaderDescriptionCoverItem)
        holder.binding.executePendingBindings()
    }

    private fun bindHashtagList(
        holder: CommentViewHolder.NovelHashtagListHolder,
        novelTagListItem: TagListItem
    ) {
        holder.binding.setItem(novelTagListItem)
        holder.binding.executePendingBindings()
    }

    private fun bindNovelButton(
        holder: CommentViewHolder.NovelButtonHolder,
        novelButtonItem: ButtonTextItem
    ) {
        holder.binding.setItem(novelButtonItem)
        holder.binding.executePendingBindings()
    }

    /**
     * The handler parameter shadows the field of the same name; onBindViewHolder passes the field
     * itself, so both are the same object.
     */
    private fun bindSection(
        holder: CommentViewHolder.NovelSectionHolder,
        novelSectionItem: SeeMoreItem,
        coverContentActionsHandler: CoverActionsHandler
    ) {
        holder.binding.setItem(novelSectionItem)
        holder.binding.executePendingBindings()
        // Visibility is set explicitly in both directions because a recycled holder may still show
        // the button from an earlier item.
        holder.binding.btnSeeMore.visibility = if (novelSectionItem.isSeeMoreVisible) View.VISIBLE else View.GONE
        holder.binding.btnSeeMore.setOnClickListener {
            // Always requests the comment page with false and null, whatever section the row
            // shows.
            coverContentActionsHandler.openCommentPage(false, null)
        }
    }

    private fun bindSectionNoLine(
        holder: CommentViewHolder.NovelSectionNoLineHolder,
        novelSectionNoLineItem: ButtonTitleItem
    ) {
        holder.binding.setItem(novelSectionNoLineItem)
        holder.binding.executePendingBindings()
    }

    /**
     * Rebuilds the nested horizontal list on every bind: a new layout manager and a new inner
     * adapter each time, with decoration and snapping added only once per view.
     */
    private fun bindEbookList(
        holder: CommentViewHolder.NovelEbookListHolder,
        novelEbookListItem: NovelEbookListItem,
        coverContentActionsHandler: CoverActionsHandler
    ) {
        // Remembered for setUpEbookItemListFromDropDown; if several ebook rows existed, only the
        // last bound one would be reachable.
        currentEbookHolder = holder
        val ebookList = novelEbookListItem.eBookList
        holder.binding.componentEbookOrders.apply {
            // The dropdown appears only for more than one book. Example: a list of 2 shows it,
            // while 1 book or a null list, counted as 0, hides it.
            this.setupBar(
                holder.binding.root.context.getString(R.string.ebook_from_novel),
                isDropdownShow = if ((ebookList?.size ?: 0) > 1) true else false
            )
        }
        holder.binding.componentEbookOrders.apply {
            this.setOnClickSeeAll {
                coverContentActionsHandler.openSeeMoreEbookPage()
            }
            // The callback receives the chosen index, which selects both the stored order and the
            // label from the same seeMoreEbookSeriesDropDownType list before the handler is told,
            // so the index must be valid for that list.
            this.setOnClickDropdown(novelEbookListItem.seeMoreEbookSeriesDropDownType) {
                holder.binding.componentEbookOrders.selectedTypeOfOrder = it
                holder.binding.componentEbookOrders.setSelectedDropDown(novelEbookListItem.seeMoreEbookSeriesDropDownType[it])
                coverContentActionsHandler.clickSeeMoreEbookSeriesDropDown(it)
            }
        }
        val manager = LinearLayoutManager(
            holder.binding.eBookListRecycleView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        ).apply {
            // Lays out two items ahead of time when this nested list first scrolls into view.
            initialPrefetchItemCount = 2
        }
        // A new snap helper is built on each bind, but it is attached only when the check below
        // allows.
        val rvSnapHelper = GravitySnapHelper(Gravity.START)
        with(holder.binding.eBookListRecycleView) {
            layoutManager = manager
            // A null ebook list leaves the nested list with no adapter.
            adapter = ebookList?.let {
                EbookCollectionAdapter(coverContentActionsHandler, isBookOrderVisible = novelEbookListItem.isBookOrderVisible).apply { this.ebookItemList = it }
            }

            // Bound holders are reused, so without this check each rebind would add another
            // spacing decoration and the gaps would keep growing.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpaceItemDecoration(
                        resources.getDimensionPixelSize(
                            R.dimen.margin_16dp
                        )
                    )
                )
            }
            // Gives this nested list its own new view pool on each bind, so its inner views are
            // not shared with other lists.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }
        // SnapHelper.attachToRecyclerView throws IllegalStateException when the RecyclerView
        // already has an OnFlingListener, so a rebound holder that already snaps is skipped.
        if (holder.binding.eBookListRecycleView.onFlingListener == null) {
            rvSnapHelper.attachToRecyclerView(holder.binding.eBookListRecycleView)
            rvSnapHelper.setSnapToPadding(true)
        }

    }

    /**
     * The visited state is worked out at bind time from visitedIds, so a chapter opened earlier,
     * even before a configuration change, is marked as soon as its row appears.
     */
    private fun bindChapterList(
        holder: CommentViewHolder.ChapterListHolder,
        chapterListItem: ChapterListItem
    ) {
        // Only turns the flag on: an item already marked visited stays marked even if its id is
        // missing from visitedIds.
        if (!chapterListItem.isVisited)
            chapterListItem.isVisited = visitedIds.contains(chapterListItem.chapterId)

        holder.binding.setItem(chapterListItem)
        holder.binding.executePendingBindings()

        // The click opens the reader, then marks the row as read at once without a rebind by
        // recolouring its texts and showing the visited marker. The id is added to visitedIds so
        // later binds keep the mark.
        holder.binding.viewSelectChapter.setOnClickListener {
            eventAction.openReaderPage(storyId = chapterListItem.novelId, chapterId = chapterListItem.chapterId)
            val appCompatTextItemTitle = holder.binding.textTitle
            val appCompatTextItemUpdate = holder.binding.textTime
            // The recolour follows the reader's night mode setting, not the app theme.
            if (ReaderSettings.getInstance().nightMode) {
                appCompatTextItemTitle.setTextColor(
                    ContextCompat.getColor(appCompatTextItemTitle.context, R.color.white_smoke_primary)
                )
                appCompatTextItemUpdate.setTextColor(
                    ContextCompat.getColor(appCompatTextItemUpdate.context, R.color.gray_dark_primary)
                )
            } else {
                appCompatTextItemTitle.setTextColor(
                    ContextCompat.getColor(appCompatTextItemTitle.context, R.color.gray_suva)
                )
                appCompatTextItemUpdate.setTextColor(
                    ContextCompat.getColor(appCompatTextItemUpdate.context, R.color.gray_suva)
                )
            }
            holder.binding.viewVisitedChapter.show()
            visitedIds.add(chapterListItem.chapterId)
        }
    }


    /**
     * Queued purchase rows open the reader from a tap on dividerBottom, with the same novel and
     * chapter ids as normal chapter rows.
     */
    private fun bindPurchaseInQueue(
        holder: CommentViewHolder.PurchasedWaitingQueueHolder,
        chapterListPurchaseInQueueItem: NovelChapterItem
    ) {
        holder.binding.setItem(chapterListPurchaseInQueueItem)
        holder.binding.executePendingBindings()
        holder.binding.dividerBottom.setOnClickListener {
            eventAction.openReaderPage(storyId = chapterListPurchaseInQueueItem.novelId, chapterId = chapterListPurchaseInQueueItem.chapterId)
        }
    }


    private fun bindPackChapterList(
        holder: CommentViewHolder.PackChapterListHolder,
        packChapterListItem: DonationProduct
    ) {
        holder.binding.setItem(packChapterListItem)
        holder.binding.executePendingBindings()

    }

    /**
     * Uses the same visited lookup as plain chapter rows, but a tap here only opens the reader and
     * does not add the chapter to visitedIds.
     */
    private fun bindReadFirstChapter(
        holder: CommentViewHolder.ChapterReadFirstHolder,
        readFirstChapterItem: ChapterCommerceItem
    ) {
        if (!readFirstChapterItem.isVisited)
            readFirstChapterItem.isVisited = visitedIds.contains(readFirstChapterItem.chapterId)

        holder.binding.setItem(readFirstChapterItem)
        holder.binding.executePendingBindings()

        holder.binding.selectView.setOnClickListener {
            eventAction.openReaderPage(storyId = readFirstChapterItem.novelId, chapterId = readFirstChapterItem.chapterId)
        }

    }

    /**
     * Same rules as bindReadFirstChapter: visited state is read from visitedIds and never written
     * from this row.
     */
    private fun bindLockChapter(
        holder: CommentViewHolder.ChapterLockHolder,
        lockChapterListItem: CommerceNovelItem
    ) {
        if (!lockChapterListItem.isVisited)
            lockChapterListItem.isVisited = visitedIds.contains(lockChapterListItem.chapterId)

        holder.binding.setItem(lockChapterListItem)
        holder.binding.executePendingBindings()
        holder.binding.selectView.setOnClickListener {
            eventAction.openReaderPage(storyId = lockChapterListItem.novelId, chapterId = lockChapterListItem.chapterId)
        }
    }

    private fun bindPagingBar(
        holder: CommentViewHolder.PagingBarHolder,
        pagingBarItem: ChapterPagingItem
    ) {
        holder.binding.setItem(pagingBarItem)
        holder.binding.executePendingBindings()
    }

    private fun bindUserWriteComment(holder: CommentViewHolder.UserWriteCommentHolder, userWriteCommentItem: ThumbUserItem) {
        holder.binding.setItem(userWriteCommentItem)
        holder.binding.executePendingBindings()
    }

    /**
     * All comment drawing is done by the holder's own bindComment; this helper only unpacks the
     * list item.
     */
    private fun bindComment(
        holder: CommentViewHolder.CommentItemHolder, novelCommentListItem:
        NovelCoverCommentListItem,
        actionsHandler: CommentListActionHandler,
        position: Int
    ) {
        // The comment, its type and whether replies are shown all come from the list item, so
        // updateItem changes what this draws once it swaps commentItem.
        holder.bindComment(
            novelCommentListItem.commentItem, actionsHandler,
            novelCommentListItem.commentType, false, position, holder.binding, novelCommentListItem.isReplyCommentVisible
        )
    }

    private fun bindRecommendNovelList(
        holder: CommentViewHolder.RecommendNovelListHolder,
        recommendNovelListItem: NovelCollectionItem
    ) {
        holder.binding.setItem(recommendNovelListItem)
        holder.binding.executePendingBindings()
    }


    private fun bindStatusBan(
        holder: CommentViewHolder.NovelStatusBanHolder,
        novelStatusBanItem: RulesLinkItem
    ) {
        holder.binding.setItem(novelStatusBanItem)
        holder.binding.executePendingBindings()
    }

    /**
     * No per-item data is bound for this row or the two that follow; their layouts only carry the
     * handler set in onCreateViewHolder.
     */
    private fun bindStatusHidden(
        holder: CommentViewHolder.NovelStatusHiddenHolder,
        novelStatusHiddenItem: NoticeItem
    ) {
    }

    private fun bindStatusDelete(
        holder: CommentViewHolder.NovelStatusDeleteHolder,
        novelStatusDeleteItem: ProgressItem
    ) {
    }

    private fun bindNotFound(
        holder: CommentViewHolder.NovelNotFoundHolder,
        novelNotFoundItem: SectionItem
    ) {
    }

    private fun bindDaldaLio(
        holder: CommentViewHolder.DaldaLioHolder
    ) {
        // The binding's click callback opens the bulk-buy sheet through the purchase handler.
        holder.binding.executePendingBindings()
    }

    /**
     * Wires four buttons to the donation handler and builds two horizontal supporter lists. A new
     * adapter is created for each list on every bind, from the item's lists and its donationState.
     */
    private fun bindDonationList(
        holder: CommentViewHolder.DonationListHolder,
        donationListItem: DonationListItem,
        donationActionsHandler: DonationActionHandler
    ) {
        holder.binding.btnSeeMoreTopSupporter.setOnClickListener {
            donationActionsHandler.onClickSeeMoreTopSupporter()
        }
        // Only the APPROVED review status enables sending. Any other value disables the button and
        // swaps its label, and Android does not deliver taps to a disabled view, so the send
        // listener set below fires only in the approved case.
        if (donationListItem.donationState == ReviewStatus.APPROVED.value) {
            holder.binding.btnSendGift.isEnabled = true
            holder.binding.btnSendGift.text = holder.binding.root.context.getText(R.string.send_gift)
        } else {
            holder.binding.btnSendGift.isEnabled = false
            holder.binding.btnSendGift.text = holder.binding.root.context.getText(R.string.disable_send_gift)
        }
        holder.binding.btnSeeMoreLatestSupporter.setOnClickListener {
            donationActionsHandler.onClickSeeMoreLatestSupporter()
        }

        holder.binding.brnDonationBook.setOnClickListener {
            donationActionsHandler.onOpenGiftsBook()
        }

        holder.binding.btnSendGift.setOnClickListener {
            donationActionsHandler.onOpenGiftToDonateList()
        }

        // Three items are laid out ahead of time for each supporter list.
        val topSupporterLayoutManager = LinearLayoutManager(
            holder.binding.topSupporterRecyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
            .apply {
                initialPrefetchItemCount = 3
            }

        // donationState is passed on so supporter cards can match the approval state of the panel.
        val backSupporterAdapter = SupporterAdapter(
            donationListItem.topSupporterList,
            donationActionsHandler,
            DonationTypes.SupporterCardType.TOP_SUPPORTER,
            donationListItem.donationState
        )

        with(holder.binding.topSupporterRecyclerView) {
            layoutManager = topSupporterLayoutManager
            adapter = backSupporterAdapter
            // Same guard as the ebook list: rebinding a recycled holder must not stack another
            // spacing decoration.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpaceItemDecoration(
                        resources.getDimensionPixelSize(
                            R.dimen.margin_8dp
                        )
                    )
                )
            }
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }

        // Attaches snapping only once per view, because a second attach would throw while a fling
        // listener is already present.
        if (holder.binding.topSupporterRecyclerView.onFlingListener == null) {
            val topSupporterSnapHelper = GravitySnapHelper(Gravity.START)
            topSupporterSnapHelper.attachToRecyclerView(holder.binding.topSupporterRecyclerView)
            topSupporterSnapHelper.setSnapToPadding(true)
        }

        // Second list, built with the same steps as the top list but using latestSupporterList and
        // the latest-supporter card type.
        val latestSupporterLayoutManager = LinearLayoutManager(
            holder.binding.latestSupporterRecyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
            .apply {
                initialPrefetchItemCount = 3
            }

        val latestSupporterAdapter = SupporterAdapter(
            donationListItem.latestSupporterList,
            donationActionsHandler,
            DonationTypes.SupporterCardType.LATEST_SUPPORTER,
            donationListItem.donationState
        )

        with(holder.binding.latestSupporterRecyclerView) {
            layoutManager = latestSupporterLayoutManager
            adapter = latestSupporterAdapter
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    SpaceItemDecoration(
                        resources.getDimensionPixelSize(
                            R.dimen.margin_8dp
                        )
                    )
                )
            }
            setRecycledViewPool(RecyclerView.RecycledViewPool())
        }

        if (holder.binding.latestSupporterRecyclerView.onFlingListener == null) {
            val latestSupporterSnapHelper = GravitySnapHelper(Gravity.START)
            latestSupporterSnapHelper.attachToRecyclerView(holder.binding.latestSupporterRecyclerView)
            latestSupporterSnapHelper.setSnapToPadding(true)
        }

    }

    /**
     * Shown when there are no supporters yet. The approval state decides the message text, the
     * button label and whether the button is enabled.
     */
    private fun bindDonationFirstTime(
        holder: CommentViewHolder.DonationEmptyStateHolder,
        donationFirstTimeItem: StateItem,
        donationActionsHandler: DonationActionHandler
    ) {
        // The click listener is set only in the approved case; in the other case the disabled
        // button does not react to a tap even if a listener remains from an earlier bind.
        if (donationFirstTimeItem.state == ReviewStatus.APPROVED.value) {
            holder.binding.descriptionText.text = holder.binding.root.context.getText(R.string.first_time_donate)
            holder.binding.sendGiftButton.text = holder.binding.root.context.getText(R.string.send_gift)
            holder.binding.sendGiftButton.isEnabled = true
            holder.binding.sendGiftButton.setOnClickListener {
                donationActionsHandler.onOpenGiftToDonateList()
            }
        } else {
            holder.binding.descriptionText.text = holder.binding.root.context.getText(R.string.first_time_donate_but_revoke)
            holder.binding.sendGiftButton.text = holder.binding.root.context.getText(R.string.disable_send_gift)
            holder.binding.sendGiftButton.isEnabled = false
        }

    }

    /**
     * The header takes its comment total from the item and forwards its menu choices to the
     * listener given to the constructor.
     */
    private fun bindCommentHeader(
        holder: CommentViewHolder.NovelCoverHeaderCommentHolder,
        novelCoverHeaderCommentTypeItem: CommentCountItem
    ) {

        holder.binding.apply {
            // The total is shown for the novel cover screen, with false passed as the second
            // argument.
            header.setTotalComment(novelCoverHeaderCommentTypeItem.totalComment, false, AppScreen.NOVEL_COVER)
            header.setOnMenuCommentHeaderListener(selectMenuCommentTypeListener)
        }
    }

    companion object {
        /**
         * The Bundle key is prefixed with the class name so it does not clash with other entries
         * saved in the same state Bundle.
         */
        private const val EXTRA_VISIT_CHAPTER_IDS = "NovelCoverContentAdapter:visitedIds"
    }
}
