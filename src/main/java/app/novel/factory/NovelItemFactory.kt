/*
 * Turns novel, chapter, comment, donation and e-book data objects into the recycler row models
 * that a novel detail screen shows. Every builder is a stateless function on the companion object.
 * Most builders copy fields onto a fresh model inside apply and fall back to defaults where the
 * source is null. createChapterList holds the heavy logic: it walks one page of chapters in order,
 * picks a row builder from each chapter's commerce flags and product type, folds package chapters
 * into a single pack row tracked in a local map, and appends a pagination row when the novel has
 * more than 20 chapters. The comment builders drop deleted or blocked comments and write a resized
 * message back onto each Comment.
 */
package app.novel.factory

import analytics2.recalculateCommentSize
import analytics2.toAliasString
import analytics2.toRoleString
import analytics2.toUserId
import app.binding.events.ButtonType
import app.binding.model.BlankItem
import app.binding.model.ButtonTextItem
import app.binding.model.CampaignItem
import app.binding.model.ChapterCommerceItem
import app.binding.model.ChapterListItem
import app.binding.model.ChapterPagingItem
import app.binding.model.CommentCountItem
import app.binding.model.CommerceNovelItem
import app.binding.model.CoverListItem
import app.binding.model.DividerItem
import app.binding.model.DonationProduct
import app.binding.model.EmptyItem
import app.binding.model.FooterItem
import app.binding.model.HeaderItem
import app.binding.model.LoadMoreItem
import app.binding.model.NovelChapterItem
import app.binding.model.NoticeItem
import app.binding.model.NovelCollectionItem
import app.binding.model.NovelImageItem
import app.binding.model.NovelInfoItem
import app.binding.model.PlaceholderItem
import app.binding.model.ProgressItem
import app.binding.model.RetryItem
import app.binding.model.RulesLinkItem
import app.binding.model.SectionItem
import app.binding.model.SeeMoreItem
import app.binding.model.SpacerItem
import app.binding.model.StateItem
import app.binding.model.TagListItem
import app.binding.model.ThumbUserItem
import app.comment2.CommentSort
import app.ui.MiscUtils
import campaign.RatingType
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.core.model.commerce.DefaultCommerceCollectionItemDao
import com.ixvotix.apps.core.model.donation.DonationSupporterItemDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.model.chapter.ChapterCollectionItemDao
import com.ixvotix.apps.data.model.donation.DonationListItem
import com.ixvotix.apps.data.model.ebook.NovelEbookListItem
import com.ixvotix.apps.model.recycler.NovelCoverCommentListItem
import purchase.ProductType
import timber.log.Timber
import kotlin.math.ceil

/**
 * The class has no instance state, so callers use the builders directly as
 * NovelItemFactory.createX without creating an instance.
 */
class NovelItemFactory {
    companion object {

        /* Novel detail */

        fun createNovelHeaderTitleCover(novel: NovelCollectionDao?): CampaignItem {
            // With a null novel, the CampaignItem comes back with its own defaults untouched.
            // Writer id, alias and role all come from the owners collection through the analytics2
            // extensions. The account counts as a publisher only when the role string equals
            // "publisher" exactly. When commerce.campaign is null, isCampaign is false and the
            // three campaign strings become empty rather than null.
            return CampaignItem().apply {
                novel?.let {
                    this.title = novel.title.trim()
                    this.writerId = novel.owners.toUserId()
                    this.writerName = novel.owners.toAliasString()
                    this.description = MiscUtils.replaceMultiLine(novel.description.trim())
                    this.isPublisherAccount = (novel.owners.toRoleString() == "publisher")
                    this.isCampaign = novel.commerce.campaign != null
                    this.campaignStartAt = novel.commerce.campaign?.startedAt ?: ""
                    this.campaignEndAt = novel.commerce.campaign?.endedAt ?: ""
                    this.campaignName = novel.commerce.campaign?.name ?: ""
                }
            }
        }

        fun createNovelImageCover(urlFullNovelImage: String, urlSmallNovelImage: String): NovelImageItem {
            return NovelImageItem().apply {
                this.urlFullNovelImage = urlFullNovelImage
                this.urlSmallNovelImage = urlSmallNovelImage
            }
        }

        fun createNovelHeaderDescriptionCover(novel: NovelCollectionDao?): NovelInfoItem {
            // With a null novel, every field keeps the NovelInfoItem default. Otherwise the
            // counts, dates and flags are copied as the novel holds them, with no range checks.
            return NovelInfoItem().apply {
                novel?.let {
                    this.catergory = novel.category.subTitle
                    this.viewMonth = novel.engagement.view.month
                    this.viewOverall = novel.engagement.view.overall
                    this.totalComment = novel.engagement.comment.overall
                    this.totalFavorite = novel.engagement.favorite
                    this.totalChapter = novel.totalChapter
                    // A latest chapter without a title gives an empty update title instead of
                    // null.
                    this.chapterUpdateTitle = novel.latestChapter.title ?: ""
                    this.createAt = novel.createdAt
                    this.updateAt = novel.updatedAt
                    this.banned = novel.state.banned
                    this.enabledCopyProtection = novel.setting.allowCopyContent
                    this.hidden = novel.setting.hidden
                    this.isEnd = novel.state.end
                    this.allowComment = novel.setting.isAllowComment
                    this.showOnApplication = novel.setting.allowContentShow.application
                    this.showOnDesktop = novel.setting.allowContentShow.desktopBrowser
                    this.showOnMobileBrowser = novel.setting.allowContentShow.mobileBrowser
                    // The NC flag is true only when the rating type equals RatingType.NC.type.
                    this.isNovelNcType = novel.setting.rating.type == RatingType.NC.type
                    // Rating reasons are joined in list order with a comma and a space, so reasons
                    // "A" and "B" give "A, B", and an empty list gives an empty string.
                    this.descriptionNc = novel.setting.rating.reasons.toMutableList().joinToString(", ") { it.reason }
                }
            }
        }

        fun createNovelHeaderDescriptionCoverLoading(): RetryItem {
            return RetryItem()
        }

        fun createNovelStatusHidden(): NoticeItem {
            return NoticeItem()
        }

        fun createNovelStatusDelete(): ProgressItem {
            return ProgressItem()
        }

        fun createNovelStatusBan(): RulesLinkItem {
            return RulesLinkItem()
        }

        fun createNovelButton(text: String, buttonType: ButtonType): ButtonTextItem {
            return ButtonTextItem().apply {
                this.text = text
                this.buttonType = buttonType
            }
        }

        fun createNovelEbookSection(ebookListDao: List<EbookCollectionItemDao>?,
                                    dropdownList: List<String>?,
                                    isBookOrderVisible: Boolean): NovelEbookListItem {
            // A null e-book list or dropdown list leaves that field at its default instead of
            // clearing it. isBookOrderVisible is always assigned.
            return NovelEbookListItem().apply {
                ebookListDao?.let {
                    this.eBookList = ebookListDao
                }
                dropdownList?.let {
                    this.seeMoreEbookSeriesDropDownType = dropdownList
                }
                this.isBookOrderVisible = isBookOrderVisible
            }
        }

        fun createFirstTimeDonation(state: String): StateItem {
            return StateItem(state = state)
        }

        fun createDonationSupporterList(supporterTopList: List<DonationSupporterItemDao>,
                                        supporterLatestList: List<DonationSupporterItemDao>,
                                        state: String): DonationListItem {
            // Each supporter list is padded separately by createSupporterList. Both lists
            // therefore hold at least six entries, even when no supporters are passed in.
            return DonationListItem().apply {
                this.topSupporterList = createSupporterList(supporterTopList)
                this.latestSupporterList = createSupporterList(supporterLatestList)
                this.donationState = state
            }
        }

        // Pads the supporter list with empty entries up to at least six items
        private fun createSupporterList(supporterList: List<DonationSupporterItemDao?>): List<DonationSupporterItemDao> {
            // Nulls are dropped before counting. With three supporters, the loop adds three
            // EMPTY_TYPE entries to reach six. With six to nineteen supporters, one extra empty
            // entry goes after the last real one, so ten become eleven. Twenty or more are
            // returned unchanged. Every padding slot is the same emptySupporter instance, and the
            // caller's list is not modified because filterNotNull builds a new list.
            val emptySupporter = DonationSupporterItemDao(donationType = "EMPTY_TYPE")
            val newSupporterList = supporterList.filterNotNull().toMutableList()
            val listSize = newSupporterList.size
            if (6 <= listSize && listSize < 20) {
                newSupporterList.add(emptySupporter)
            }
            while (newSupporterList.size < 6) {
                newSupporterList.add(emptySupporter)
            }
            return newSupporterList
        }

        fun createEmptySmall(): FooterItem {
            return FooterItem()
        }

        fun createEmptyLarge(): SpacerItem {
            return SpacerItem()
        }

        fun createUserWriteComment(thumbUserUrl: String): ThumbUserItem {
            return ThumbUserItem().apply {
                this.thumbUserUrl = thumbUserUrl
            }
        }

        fun createHeaderCommentType(totalItems: Int?): CoverListItem {
            // The declared return type is CoverListItem, so the CommentCountItem can go straight
            // into a mixed row list. A null total is shown as 0.
            return CommentCountItem().apply {
                this.totalComment = totalItems ?: 0
            }
        }

        fun createLoadMore(): LoadMoreItem {
            return LoadMoreItem()
        }

        fun createCommentEmptyList(): EmptyItem {
            return EmptyItem()
        }

        fun createCommentList(listComment: List<Comment>?,
                              commentType: CommentSort,
                              isReplyCommentVisible: Boolean): MutableList<CoverListItem> {
            // A null list yields a single EmptyItem row. An empty list, or one where every comment
            // is deleted or blocked, yields no rows at all, so callers must handle that empty
            // result themselves.
            val commentList = mutableListOf<CoverListItem>()
            if (listComment != null) {
                commentList.addAll(createCommentItems(listComment, commentType, isReplyCommentVisible))
            } else {
                commentList.add(createCommentEmptyList())
            }
            return commentList
        }

        private fun createCommentItems(listComment: List<Comment>,
                                       commentType: CommentSort,
                                       isReplyCommentVisible: Boolean): MutableList<CoverListItem> {
            val commentList = mutableListOf<CoverListItem>()
            if (listComment.isNotEmpty()) {
                // Server order is kept, and a comment is dropped when either its deleted flag or
                // its blocked flag is set.
                val validComment = listComment.filter { !it.deleted && !it.blocked }
                validComment.forEach { comment ->
                    commentList.add(createCommentItem(comment, commentType, isReplyCommentVisible))
                }
            }
            return commentList
        }

        private fun createCommentItem(commentItem: Comment,
                                      commentType: CommentSort,
                                      isReplyCommentVisible: Boolean): NovelCoverCommentListItem {
            return NovelCoverCommentListItem().apply {
                this.commentItem = commentItem
                this.commentType = commentType
                // This writes commentMessageResize onto the Comment passed in, so the caller's
                // object changes too. Sticker comments are measured with hasSticker set to true.
                this.commentItem.commentMessageResize = commentItem.commentMessage.recalculateCommentSize(hasSticker = commentItem.sticker != null)
                this.isReplyCommentVisible = isReplyCommentVisible
            }
        }

        fun createRecommendNovelList(recommendList: List<NovelCollectionDao?>): NovelCollectionItem {
            return NovelCollectionItem().apply {
                // The shuffle happens before nulls are removed, so the order changes on each call
                // and the result can be shorter than the input.
                this.list = recommendList.shuffled().filterNotNull()
            }
        }

        // chapter list with pack

        fun createDaldaLioSection(): BlankItem {
            return BlankItem()
        }

        fun createNovelSection(textTitle: String = "",
                               textSubtitle: String = "",
                               buttonType: ButtonType = ButtonType.BUTTON_DEFAULT,
                               isSeeMoreButtonShow: Boolean = false): SeeMoreItem {
            // Every parameter has a default, so a bare call gives a section with empty texts,
            // BUTTON_DEFAULT and the see-more button hidden.
            return SeeMoreItem().apply {
                this.textTitle = textTitle
                this.textSubTitle = textSubtitle
                this.buttonType = buttonType
                this.isSeeMoreVisible = isSeeMoreButtonShow
            }
        }

        fun createChapterWithPackListLoading(totalChapterLoading: Int): List<CoverListItem> {
            // The range 0..totalChapterLoading includes both ends, so 5 produces six
            // PlaceholderItem rows and 0 still produces one.
            val coverList = mutableListOf<CoverListItem>()
            for (i in 0..totalChapterLoading) {
                coverList.add(PlaceholderItem())
            }
            return coverList
        }

        fun createWriterClosedComment(): HeaderItem {
            return HeaderItem()
        }

        fun createWriterClosedCommentList(): DividerItem {
            return DividerItem()
        }

        fun createNovelNotFound(): SectionItem {
            return SectionItem()
        }

        fun createNovelTag(tagList: List<String>?, isPublished: Boolean?, isDiscountCampaign: Boolean?): TagListItem {
            return TagListItem().apply {
                if (tagList?.isNotEmpty() == true) {
                    // More than 15 tags are cut to the first 15. With null or empty tags, the flags
                    // below keep their defaults as well.
                    this.tagList = tagList.subList(fromIndex = 0, toIndex = if (tagList.size > 15) 15 else tagList.size)
                    // Both flags treat null as false. They are set only in this branch, together
                    // with the tags.
                    this.isPublished = isPublished ?: false
                    this.isDiscountCampaign = isDiscountCampaign ?: false
                }
            }
        }

        /**
         * Produces the rows for one page of chapters, in the order chapterList gives them. Each
         * chapter adds at most one row. Package chapters after the first of their pack add none,
         * and commerce chapters whose flags and type match no branch are skipped.
         * visitedChapterList is matched against chapter ids, not orders. page is used only in the
         * pagination row.
         */
        fun createChapterList(novelId: Int, chapterList: List<ChapterCollectionItemDao>?,
                              totalChapter: Int, page: Int, visitedChapterList: List<Int>): List<CoverListItem> {
            val chapters = mutableListOf<CoverListItem>()
            // Maps pack product ids to a flag and records which packs already have a row in this
            // call. Only whether a key is present is read, so the stored false value is never
            // checked.
            val listPack = mutableMapOf<Int, Boolean>()
            if (!chapterList.isNullOrEmpty()) {

                chapterList.forEach { chapter ->
                    val chapterOrder = chapter.order ?: 0
                    // A missing id, title, date or state falls back to 0, an empty string or
                    // false. A chapter without state therefore counts as not accessible, not
                    // banned and not hidden.
                    val chapterId = chapter.id ?: 0
                    val chapterTitle = chapter.title?.trim() ?: ""
                    val updatedAt = chapter.updatedAt ?: ""
                    val chapterBanned = chapter.state?.banned ?: false
                    val isChapterHidden = chapter.state?.hidden ?: false
                    val isChapterVisited = visitedChapterList.contains(chapterId)
                    Timber.tag("CHAPTER_LIST").d("visitedChapterList : $visitedChapterList")
                    val isChapterAccessible = chapter.state?.accessible ?: false
                    val chapterCommerce = chapter.commerce
                    val isPurchaseInQueue = chapterCommerce?.isPurchaseInQueue ?: false
                    val isBoughtEAChapterForever = chapter.state?.isBoughtEAChapterForever == true

                    // Both productId and productType must be set on any chapter that has commerce
                    // data, even for branches that never use them. A missing one throws and aborts
                    // building the whole page. The message prints the chapter order as its number.
                    if (chapterCommerce != null) {
                        val productId = chapterCommerce.productId
                                ?: throw Exception("Product chapter id $chapterOrder is NULL.")
                        val productType = chapterCommerce.productType
                                ?: throw Exception("Product type chapter id $chapterOrder is NULL.")

                        // The branches are checked in order, and only the first match runs:
                        // accessible, then selling, then a non-selling locked chapter. A chapter
                        // that is neither accessible nor selling and whose type is not
                        // CHAPTER_LOCKED adds no row.
                        when {
                            chapterCommerce.accessibility == true -> {
                                val chapterRemainingDay = chapterCommerce.ea?.remainingDay ?: 0
                                // An accessible chapter becomes a plain row marked accessible.
                                // Banned and hidden keep their false defaults whatever the state
                                // says. remainingDay comes from the early-access data, or 0
                                // without it.
                                chapters.add(createChapterItem(novelId = novelId,
                                        order = chapterOrder,
                                        chapterId = chapterId,
                                        title = chapterTitle,
                                        lastUpdate = updatedAt,
                                        isAccessibility = true,
                                        isVisited = isChapterVisited,
                                        remainingDay = chapterRemainingDay,
                                        isBoughtEAChapterForever = isBoughtEAChapterForever
                                ))
                            }

                            chapterCommerce.selling == true -> {
                                // A queued purchase produces a NovelChapterItem, because
                                // createChapterItem chooses the row type from isPurchaseInQueue.
                                // Here banned, hidden and accessible are passed from the chapter
                                // state.
                                if (chapterCommerce.isPurchaseInQueue) {
                                    chapters.add(createChapterItem(novelId = novelId,
                                            order = chapterOrder,
                                            chapterId = chapterId,
                                            title = chapterTitle,
                                            lastUpdate = updatedAt,
                                            isBanned = chapterBanned,
                                            isHidden = isChapterHidden,
                                            isAccessibility = isChapterAccessible,
                                            isVisited = isChapterVisited,
                                            isPurchaseInQueue = isPurchaseInQueue,
                                            isBoughtEAChapterForever = isBoughtEAChapterForever
                                    ))
                                } else {
                                    // Only PACKAGE, CHAPTER_LOCKED and CHAPTER_EA are handled. A
                                    // selling chapter of any other product type adds no row.
                                    when (chapterCommerce.productType) {
                                        ProductType.PACKAGE.value -> {
                                            // The first chapter of a pack adds the pack item; later accessible chapters mark it accessible
                                            if (listPack[productId] == null) {
                                                chapterCommerce.productId?.let { productId ->
                                                    chapters.add(createPackItem(productId, chapterCommerce, isChapterAccessible))
                                                    listPack[productId] = false
                                                }
                                            } else {
                                                // Only the last row is inspected, and it is updated
                                                // only when it is a DonationProduct. That holds when
                                                // no other row was added after the pack row, as when
                                                // chapters 1 to 5 of one pack come one after
                                                // another. If another row came in between, the flag
                                                // stays as it was. This path only ever sets the flag
                                                // to true.
                                                if (isChapterAccessible && listPack[productId] != null) {
                                                    val lastChapter = chapters[chapters.size - 1]
                                                    val lastPack = if (lastChapter is DonationProduct) lastChapter else null
                                                    lastPack?.isChapterAccessible = true
                                                }
                                            }
                                        }

                                        ProductType.CHAPTER_LOCKED.value -> {
                                            // A selling locked chapter without lock data adds no
                                            // row. A missing character count is shown as 0.
                                            if (chapterCommerce.lock != null) {

                                                chapters.add(createLockChapterItem(novelId = novelId,
                                                        order = chapterOrder,
                                                        chapterId = chapterId,
                                                        title = chapterTitle,
                                                        lastUpdate = updatedAt,
                                                        isBanned = chapterBanned,
                                                        isHidden = isChapterHidden,
                                                        commerceItem = chapterCommerce,
                                                        lastUpdateLength = chapter.lastUpdateLength ?: 0,
                                                        isVisited = isChapterVisited
                                                ))
                                            }
                                        }

                                        ProductType.CHAPTER_EA.value -> {
                                            // A selling early-access chapter without ea data adds
                                            // no row.
                                            if (chapterCommerce.ea != null) {
                                                chapters.add(createEarlyAccessChapterItem(novelId = novelId,
                                                        order = chapterOrder,
                                                        chapterId = chapterId,
                                                        title = chapterTitle,
                                                        lastUpdate = updatedAt,
                                                        isBanned = chapterBanned,
                                                        isHidden = isChapterHidden,
                                                        commerceItem = chapterCommerce,
                                                        productId = productId,
                                                        productType = productType,
                                                        lastUpdateLength = chapter.lastUpdateLength ?: 0,
                                                        isVisited = isChapterVisited
                                                ))
                                            }
                                        }
                                    }
                                }
                            }

                            // The accessibility flag here can only be false or null, because true
                            // was matched by the first branch. chapterIsAccessibility is therefore
                            // always false, even when the state says the chapter is accessible.
                            // That state flag only clears banned and hidden.
                            chapterCommerce.productType == ProductType.CHAPTER_LOCKED.value -> {
                                val chapterIsBanned = if (isChapterAccessible) false else chapterBanned
                                val chapterIsHidden = if (isChapterAccessible) false else isChapterHidden
                                val chapterIsAccessibility = chapterCommerce.accessibility ?: false
                                // freeDuration stays null when there is no lock data, while
                                // createChapterItem's own default is an empty string.
                                val chapterFreeDuration = chapterCommerce.lock?.freeDuration
                                val chapterIsScheduled = chapterCommerce.lock?.isScheduled ?: false
                                chapters.add(createChapterItem(novelId = novelId,
                                        order = chapterOrder,
                                        chapterId = chapterId,
                                        title = chapterTitle,
                                        lastUpdate = updatedAt,
                                        isBanned = chapterIsBanned,
                                        isHidden = chapterIsHidden,
                                        isAccessibility = chapterIsAccessibility,
                                        isVisited = isChapterVisited,
                                        totalCharacter = chapter.lastUpdateLength ?: 0,
                                        freeDuration = chapterFreeDuration,
                                        scheduled = chapterIsScheduled
                                ))
                            }
                        }
                    } else {
                        // A chapter with no commerce data always gets a plain row, and an
                        // accessible one is never shown as banned or hidden.
                        val chapterIsBanned = if (isChapterAccessible) false else chapterBanned
                        val chapterIsHidden = if (isChapterAccessible) false else isChapterHidden
                        chapters.add(createChapterItem(novelId = novelId,
                                order = chapterOrder,
                                chapterId = chapterId,
                                title = chapterTitle,
                                lastUpdate = updatedAt,
                                isBanned = chapterIsBanned,
                                isHidden = chapterIsHidden,
                                isAccessibility = isChapterAccessible,
                                isVisited = isChapterVisited
                        ))
                    }
                }
            }
            // Pages hold 20 chapters, so the pagination row appears only when there are more than
            // 20. Its range is the order of the first and last entries of the input list, not of
            // the rows built, and it is 0 to 0 when the list is null or empty. For example, page 2
            // of 45 chapters with orders 21 to 40 gives the range 21 to 40.
            if (totalChapter > 20) {
                val startChapterInPage = chapterList?.firstOrNull()?.order ?: 0
                val endChapterInPage = chapterList?.lastOrNull()?.order ?: 0
                chapters.add(createPagination(totalChapter, page, startChapterInPage, endChapterInPage))
            }

            return chapters
        }

        private fun createLockChapterItem(novelId: Int, order: Int, chapterId: Int, title: String, lastUpdate: String,
                                          isBanned: Boolean, isHidden: Boolean, commerceItem: DefaultCommerceCollectionItemDao,
                                          lastUpdateLength: Int, isVisited: Boolean): CoverListItem {
            // Produces the row for a selling locked chapter. It counts as a discount only when the
            // campaign discountRate is above 0. The rate and original price default to 0 without a
            // campaign. A missing productType falls back to 3, and a missing lock leaves
            // freeDuration null and scheduled false.
            return CommerceNovelItem().apply {
                this.novelId = novelId
                this.order = order
                this.chapterId = chapterId
                this.title = title
                this.lastUpdate = lastUpdate
                this.isBanned = isBanned
                this.isHidden = isHidden
                this.productId = commerceItem.productId ?: 0
                this.productType = commerceItem.productType ?: 3
                this.price = commerceItem.price?.coin ?: 0
                this.totalCharacter = lastUpdateLength
                this.freeDuration = commerceItem.lock?.freeDuration
                this.scheduled = commerceItem.lock?.let { it.isScheduled } ?: false
                this.isVisited = isVisited
                this.isDiscountCampaign = (commerceItem.price?.campaignItem?.discountRate ?: 0) > 0
                this.discountRate = commerceItem.price?.campaignItem?.discountRate ?: 0
                this.priceOriginal = commerceItem.price?.campaignItem?.priceOriginal ?: 0
                this.selling = commerceItem.selling ?: false
                this.commerceItem = commerceItem
            }
        }

        private fun createChapterItem(novelId: Int, order: Int, chapterId: Int, title: String, lastUpdate: String,
                                      isBanned: Boolean = false, isHidden: Boolean = false, isAccessibility: Boolean = false,
                                      isOwner: Boolean = false, isVisited: Boolean = false, totalCharacter: Int = 0,
                                      freeDuration: String? = "", scheduled: Boolean = false, remainingDay: Int = 0,
                                      isPurchaseInQueue: Boolean = false, isBoughtEAChapterForever: Boolean = false): CoverListItem {

            // The row type depends only on isPurchaseInQueue: a queued purchase gets a
            // NovelChapterItem, anything else a ChapterListItem. Both receive the same values
            // under slightly different property names.
            return if (isPurchaseInQueue) {
                Timber.tag("TAG_NOVEL").d("createChapterItem isPurchaseInQueue : $isPurchaseInQueue")
                NovelChapterItem().apply {
                    this.novelId = novelId
                    this.order = order
                    this.chapterId = chapterId
                    this.title = title
                    this.lastUpdate = lastUpdate
                    this.isBanned = isBanned
                    // isBanned must be assigned before this line because the hidden rule reads it.
                    // A chapter that is both banned and hidden ends up banned only.
                    this.isHidden = if (this.isBanned) false else isHidden
                    this.accessibility = isAccessibility
                    this.owner = isOwner
                    this.isVisited = isVisited
                    this.totalCharacter = totalCharacter
                    this.freeDuration = freeDuration
                    this.scheduled = scheduled
                    this.remainingDay = remainingDay
                    this.purchaseInQueue = isPurchaseInQueue
                    this.isBoughtEAChapterForever = isBoughtEAChapterForever
                }
            } else {
                ChapterListItem().apply {
                    this.novelId = novelId
                    this.order = order
                    this.chapterId = chapterId
                    this.title = title
                    this.lastUpdate = lastUpdate
                    this.isBanned = isBanned
                    // Same ordering rule as in the queued branch: a banned chapter is never also
                    // marked hidden.
                    this.isHidden = if (this.isBanned) false else isHidden
                    this.isAccessibility = isAccessibility
                    this.owner = isOwner
                    this.isVisited = isVisited
                    this.totalCharacter = totalCharacter
                    this.freeDuration = freeDuration
                    this.scheduled = scheduled
                    this.remainingDay = remainingDay
                    this.purchaseInQueue = isPurchaseInQueue
                    this.boughtEAChapterForever = isBoughtEAChapterForever
                }
            }
        }

        private fun createPagination(totalChapter: Int, page: Int, startChapterInPage: Int, endChapterInPage: Int): ChapterPagingItem {
            return ChapterPagingItem().apply {
                this.totalChapter = totalChapter
                // Dividing by 20.0 keeps the fraction so that ceil can round up. For example, 45
                // chapters give ceil(2.25) = 3 pages, while 40 give exactly 2.
                this.totalPage = ceil(totalChapter / 20.0).toInt()
                this.selectPage = page
                this.startChapterInPage = startChapterInPage
                this.endChapterInPage = endChapterInPage
            }
        }

        private fun createPackItem(productId: Int, commerceItemDao: DefaultCommerceCollectionItemDao, isAccessible: Boolean): CoverListItem {
            return DonationProduct().apply {
                this.productId = productId
                this.title = commerceItemDao.pack?.title ?: ""
                this.description = commerceItemDao.pack?.description ?: ""
                // Start and end are the first and last entries of pack.chapterIds in the given
                // order, and the count is its size. When chapterIds is present, it must not be
                // empty, because first() and last() throw on an empty list. Without pack data, all
                // three values are 0.
                this.startChapterInPack = commerceItemDao.pack?.chapterIds?.first() ?: 0
                this.endChapterInPack = commerceItemDao.pack?.chapterIds?.last() ?: 0
                this.totalChapterInPack = commerceItemDao.pack?.chapterIds?.size ?: 0
                this.totalPaper = commerceItemDao.pack?.paper?.totalPage ?: 0
                // The paper size defaults to "A5" when the pack has no paper data, and the page
                // count defaults to 0.
                this.unitPaper = commerceItemDao.pack?.paper?.size ?: "A5"
                // packCoinPrice and totalCoinPrice can differ. With a campaign priceOriginal of
                // 100 and a coin price of 80, packCoinPrice is 100 while totalCoinPrice is 80.
                this.packCoinPrice = getPackCoinPrice(commerceItemDao)
                this.discountCoinPrice = commerceItemDao.price?.campaignItem?.discount ?: 0
                this.totalCoinPrice = commerceItemDao.price?.coin ?: 0
                // isDiscount depends on the discount amount, not on discountRate, so it must be
                // set after discountCoinPrice.
                this.isDiscount = this.discountCoinPrice > 0
                this.discountRate = commerceItemDao.price?.campaignItem?.discountRate ?: 0
                this.isChapterAccessible = isAccessible
            }
        }

        private fun createEarlyAccessChapterItem(novelId: Int,
                                                 order: Int,
                                                 chapterId: Int,
                                                 title: String,
                                                 lastUpdate: String,
                                                 isBanned: Boolean,
                                                 isHidden: Boolean,
                                                 commerceItem: DefaultCommerceCollectionItemDao,
                                                 productId: Int,
                                                 productType: Int,
                                                 lastUpdateLength: Int,
                                                 isVisited: Boolean): CoverListItem {
            // productId and productType are the values createChapterList already checked for null,
            // not values re-read from commerceItem. Price and remaining days default to 0 when
            // their data is missing.
            return ChapterCommerceItem().apply {
                this.novelId = novelId
                this.order = order
                this.chapterId = chapterId
                this.title = title
                this.lastUpdate = lastUpdate
                this.isBanned = isBanned
                this.isHidden = isHidden
                this.productId = productId
                this.productType = productType
                this.price = commerceItem.price?.coin ?: 0
                this.remainingDay = commerceItem.ea?.remainingDay ?: 0
                this.totalCharacter = lastUpdateLength
                this.isVisited = isVisited
                this.commerceItem = commerceItem
            }
        }

        // Without a campaign the current coin price is used, otherwise the campaign's original price
        private fun getPackCoinPrice(commerceItemDao: DefaultCommerceCollectionItemDao): Int {
            // If a campaign exists but has no priceOriginal, the result is 0, not the coin price.
            return if (commerceItemDao.price?.campaignItem == null) {
                commerceItemDao.price?.coin ?: 0
            } else {
                commerceItemDao.price?.campaignItem?.priceOriginal ?: 0
            }
        }

    }

}
