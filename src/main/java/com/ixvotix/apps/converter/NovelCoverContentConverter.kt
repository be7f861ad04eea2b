/*
 * Turns story, chapter, comment and recommendation data from the dao layer into the recycler row
 * models that make up a novel cover screen. Every builder sits in a companion object and keeps no
 * state between calls, so callers may use them in any order and join the returned rows into one
 * list themselves. Chapter rows take the longest path: createChapterList passes the page's
 * chapters to a commerce switch that picks a plain, owner, purchased, early-access, locked or pack
 * row for each one, then adds a paging bar for long stories. Comment rows are built in two steps
 * as well, with a pass that picks the writer's name and the reply avatars for each thread.
 */
package com.ixvotix.apps.converter

import android.util.SparseBooleanArray
import com.ixvotix.apps.dao.NovelChapterListItemDao
import com.ixvotix.apps.dao.Story
import com.ixvotix.apps.dao.StoryItemDao
import com.ixvotix.apps.dao.comment.CommentItemDao
import com.ixvotix.apps.dao.commerce.CampaignItemDao
import com.ixvotix.apps.dao.commerce.EarlyAccessChapterItemDao
import com.ixvotix.apps.dao.commerce.LockChapterItemDao
import com.ixvotix.apps.dao.commerce.PackItemDao
import app.ui.DateUtils
import com.ixvotix.apps.helper.TimeSaleHelper
import app.ui.MiscUtils
import com.ixvotix.apps.model.recycler.BaseNovelItem
import com.ixvotix.apps.model.recycler.ChapterListItem
import com.ixvotix.apps.model.recycler.ChapterListLoadingItem
import com.ixvotix.apps.model.recycler.EmptyLargeItem
import com.ixvotix.apps.model.recycler.EmptySmallItem
import com.ixvotix.apps.model.recycler.LoadMoreItem
import com.ixvotix.apps.model.recycler.LockChapterListItem
import com.ixvotix.apps.model.recycler.NovelBanNotFoundItem
import com.ixvotix.apps.model.recycler.NovelButtonItem
import com.ixvotix.apps.model.recycler.NovelCommentEmptyListItem
import com.ixvotix.apps.model.recycler.NovelCommentListItem
import com.ixvotix.apps.model.recycler.NovelCommentListLoadingItem
import com.ixvotix.apps.model.recycler.NovelHeaderDescriptionCoverItem
import com.ixvotix.apps.model.recycler.NovelHeaderDescriptionCoverLoadingItem
import com.ixvotix.apps.model.recycler.NovelHeaderFavoriteBadgeCoverItem
import com.ixvotix.apps.model.recycler.NovelHeaderTitleCoverItem
import com.ixvotix.apps.model.recycler.NovelImageCoverItem
import com.ixvotix.apps.model.recycler.NovelSectionItem
import com.ixvotix.apps.model.recycler.NovelSectionNoLineItem
import com.ixvotix.apps.model.recycler.NovelStatusBanItem
import com.ixvotix.apps.model.recycler.NovelStatusHiddenItem
import com.ixvotix.apps.model.recycler.NovelTagListItem
import com.ixvotix.apps.model.recycler.PackChapterListItem
import com.ixvotix.apps.model.recycler.PagingBarItem
import com.ixvotix.apps.model.recycler.ReadFirstChapterListItem
import com.ixvotix.apps.model.recycler.RecommendNovelItem
import com.ixvotix.apps.model.recycler.RecommendNovelListItem
import com.ixvotix.apps.model.recycler.UserWriteCommentItem
import com.ixvotix.apps.ui.novelcommon.ButtonType
import timber.log.Timber
import kotlin.math.ceil

/**
 * Stateless factory for the rows of the novel cover list; it is never instantiated for its own
 * data, since all builders are static-style.
 */
class NovelCoverContentConverter {
    /**
     * Builders live in the companion so callers reach them as NovelCoverContentConverter.createX
     * without creating an instance.
     */
    companion object {
        fun createNovelImageCover(
            urlFullNovelImage: String,
            urlSmallNovelImage: String
        ): NovelImageCoverItem {
            // Both URLs are stored as given, with no check that either is non-empty.
            val imageCover = NovelImageCoverItem()
            imageCover.urlFullNovelImage = urlFullNovelImage
            imageCover.urlSmallNovelImage = urlSmallNovelImage
            return imageCover
        }

        fun createNovelHeaderTitleCover(data: Story?): NovelHeaderTitleCoverItem {
            // With a null story or a null header, the item is returned with its default field
            // values rather than null, so the caller always gets a row to show.
            val titleCover = NovelHeaderTitleCoverItem()
            data?.let {
                val item = it.header
                item?.let {
                    // Title and writer name are trimmed, and the description is trimmed before it
                    // goes through MiscUtils.replaceMultiLine.
                    titleCover.title = item.title?.trim()
                    titleCover.writerId = item.writerId
                    titleCover.writerName = item.writerName?.trim()
                    titleCover.description = MiscUtils.replaceMultiLine(item.description?.trim())
                    // Only an exact, case-sensitive match on "publisher" marks the account; any
                    // other role, or a null one, gives false.
                    titleCover.publisherAccount = (item.writerRole == "publisher")
                }
            }
            return titleCover
        }

        fun createNovelHeaderFavoriteBadge(data: Story?, isFavorite: Boolean = false): NovelHeaderFavoriteBadgeCoverItem {
            // With a null story or header, the badge keeps its defaults and even the isFavorite
            // argument is not applied.
            val badge = NovelHeaderFavoriteBadgeCoverItem()
            data?.let { item ->
                item.header?.let {
                    badge.isFavorite = isFavorite
                    // Count comes from the header here, falling back to 0; the other overload
                    // takes the count from the caller instead.
                    badge.favoriteCount = it.favoriteCount ?: 0
                    badge.published = it.state?.published ?: false
                    // The literal text "null category" is what reaches the badge when the header
                    // has no category subtitle.
                    badge.category = it.categorySubTitle ?: "null category"
                }
            }
            return badge
        }

        /**
         * Same as the overload above, except the favorite count comes from countFavorite (0 when
         * null) and the category is never set, so it keeps the item's default.
         */
        fun createNovelHeaderFavoriteBadge(data: Story?, isFavorite: Boolean = false, countFavorite:Int?): NovelHeaderFavoriteBadgeCoverItem {
            val badge = NovelHeaderFavoriteBadgeCoverItem()
            data?.let { item ->
                item.header?.let {
                    badge.isFavorite = isFavorite
                    badge.favoriteCount = countFavorite ?: 0
                    badge.published = it.state?.published ?: false
                }
            }
            return badge
        }

        fun createNovelHeaderDescriptionCover(data: Story?): NovelHeaderDescriptionCoverItem {
            // Copies header counters, dates, moderation state and display settings into one row;
            // with a null story or header the row keeps its defaults.
            val description = NovelHeaderDescriptionCoverItem()
            data?.let { item ->
                item.header?.let {
                    description.catergory = it.categorySubTitle
                    // View and comment counts go through safe calls, so a missing count object
                    // leaves the matching field null rather than 0.
                    description.viewMonth = it.viewCount?.month
                    description.viewOverall = it.viewCount?.overall
                    description.totalComment = it.commentCount?.overall
                    description.totalChapter = it.totalChapter
                    // updateDetail is read without a safe call, so the header must supply it
                    // whenever the header itself is present.
                    description.chapterUpdateTitle = it.updateDetail.chapterTitle
                    description.createAt = it.createdAt
                    description.updateAt = it.updatedAt

                    // Each state and settings flag stays null when its parent object is null, so
                    // consumers must treat null apart from false.
                    description.banned = it.state?.banned
                    description.temporaryBanned = it.state?.temporaryBanned
                    description.permanentlyBanned = it.state?.permanentlyBanned
                    description.hasBannedChapter = it.state?.hasBannedChapter
                    description.enabledCopyProtection = it.settings?.enabledCopyProtection
                    description.hidden = it.settings?.hidden
                    description.isEnd = it.settings?.isEnd
                    description.allowComment = it.settings?.allowComment
                    description.showOnApplication = it.settings?.showOnApplication
                    description.showOnDesktop = it.settings?.showOnDesktop
                    description.showOnMobileBrowser = it.settings?.showOnMobileBrowser
                }
            }

            return description
        }

        fun createNovelTag(data: List<String>?): NovelTagListItem {
            // A null or empty list leaves tagList at its default.
            val tagList = NovelTagListItem()
            if (!data.isNullOrEmpty()) {
                // At most 15 tags are kept; for example, 20 tags give the first 15 in their
                // original order.
                val truncatedTagList = if (data.size > 15) {
                    // subList returns a view backed by the caller's list rather than a copy, so
                    // the row sees later changes to that list.
                    data.subList(0, 15)
                } else {
                    data
                }
                tagList.tagList = truncatedTagList
            }
            return tagList
        }

        fun createNovelButton(text: String, buttonType: ButtonType): NovelButtonItem {
            // Text and type are stored as given.
            val button = NovelButtonItem()
            button.text = text
            button.buttonType = buttonType
            return button
        }

        fun createNovelSection(
            textTitle: String = "",
            textSubtitle: String = "",
            buttonType: ButtonType = ButtonType.BUTTON_DEFAULT
        ): NovelSectionItem {
            // Defaults give an empty title and subtitle and the default button type.
            val section = NovelSectionItem()
            section.textTitle = textTitle
            section.textSubTitle = textSubtitle
            section.buttonType = buttonType
            return section
        }

        fun createNovelSectionNoLine(
            textTitle: String = "",
            textSubtitle: String = "",
            buttonType: ButtonType = ButtonType.BUTTON_DEFAULT
        ): NovelSectionNoLineItem {
            // Same fields as createNovelSection, but it builds the variant row type without the
            // line.
            val section = NovelSectionNoLineItem()
            section.textTitle = textTitle
            section.textSubTitle = textSubtitle
            section.buttonType = buttonType
            return section
        }


        fun createChapterList(
            storyId: Int,
            data: List<NovelChapterListItemDao>?,
            isStoryShort: Boolean,
            totalChapter: Int,
            page: Int = 1,
            visitedChapterList: SparseBooleanArray? = null
        ): List<BaseNovelItem> {
            // Chapter rows come first and the paging bar, when present, is always last.
            val items = mutableListOf<BaseNovelItem>()
            data?.let {
                // A null or empty page gives no chapter rows, yet the paging bar below can still
                // be added.
                if (it.isNotEmpty()) {
                    items += getChapterListWithCommerce(storyId, it, visitedChapterList)
                }
            }
            // The bar shows only when totalChapter is 22 or more; for example, 21 chapters give
            // 20, which is not above 20, so no bar.
            if (totalChapter - 1 > 20) {
                items.add(
                    createPagingBar(
                        totalChapter,
                        page,
                        data?.firstOrNull()?.id ?: 0,
                        data?.lastOrNull()?.id ?: 0
                    )
                )
            }

            return items
        }

        /**
         * Walks the page's chapters in order and turns each one into at most one row; chapters of
         * an already listed pack add none.
         */
        private fun getChapterListWithCommerce(
            storyId: Int,
            data: List<NovelChapterListItemDao>,
            visitedChapterList: SparseBooleanArray? = null
        ): MutableList<BaseNovelItem> {
            // Pack product ids already shown on this page, so a pack covering several unpurchased
            // chapters shows once, at the place of its first chapter.
            val listPack = mutableListOf<Int>()
            val items = mutableListOf<BaseNovelItem>()
            for (chapter in data) {
                //Base Info
                val chapterId = chapter.id
                val title = chapter.title.trim()
                val lastUpdate = if (chapterId == 0) {
                    chapter.updatedAt
                } else {
                    chapter.updatedAt
                }
                val isBanned = chapter.state.banned
                val isHidden = chapter.settings.hidden
                // SparseBooleanArray.get returns false for an id it does not hold, and a null
                // array also counts as not visited.
                val isVisited = visitedChapterList?.get(chapterId) ?: false

                //Check Commerce
                val commerce = chapter.commerce
                // Chapters without commerce data always become plain rows.
                if (commerce != null) {
                    when (commerce.accessType) {
                        "is_owner" -> {
                            Timber.d("Chapter is owner.")
                            items.add(
                                createChapterItem(
                                    storyId,
                                    chapterId,
                                    title,
                                    lastUpdate,
                                    isBanned,
                                    isHidden,
                                    isOwner = true,
                                    isVisited = isVisited
                                )
                            )
                        }
                        "not-purchased" -> {
                            // Among unpurchased chapters, pack data wins over early-access data,
                            // which wins over lock data; the first non-null one picks the row
                            // type.
                            if (commerce.packItemDao != null) {
                                Timber.d("Chapter not purchase type PACK")
                                // Example: chapters 4, 5 and 6 in pack 12 give one pack row where
                                // chapter 4 would be, while chapters 5 and 6 add nothing.
                                if (!listPack.contains(commerce.packItemDao.productId)) {
                                    items.add(createPackChapterItem(commerce.packItemDao))
                                    listPack.add(commerce.packItemDao.productId)
                                }
                            } else if (commerce.earlyAccessChapterItemDao != null) {
                                Timber.d("Chapter not purchase type EA")
                                // A banned or hidden early-access chapter falls back to a plain
                                // row with no price or expiry; that row's visited flag stays
                                // false.
                                if (isBanned || isHidden) {
                                    Timber.d("Chapter not purchase type EA [Ban or Hidden]")
                                    items.add(
                                        createChapterItem(
                                            storyId,
                                            chapterId,
                                            title,
                                            lastUpdate,
                                            isBanned,
                                            isHidden
                                        )
                                    )
                                } else {
                                    Timber.d("Chapter not purchase type EA")
                                    // Price and days left come from the early-access data.
                                    items.add(
                                        createReadFirstChapterItem(
                                            storyId,
                                            chapterId,
                                            title,
                                            lastUpdate,
                                            isBanned,
                                            isHidden,
                                            commerce.earlyAccessChapterItemDao
                                        )
                                    )
                                }
                            } else if (commerce.lockChapterItemDao != null) {
                                Timber.d("Chapter not purchase type Lock Chapter")
                                // A banned or hidden locked chapter likewise becomes a plain row
                                // without price, with the visited flag left false.
                                if (isBanned || isHidden) {
                                    Timber.d("Chapter not purchase type Lock Chapter [Ban or Hidden]")
                                    items.add(
                                        createChapterItem(
                                            storyId,
                                            chapterId,
                                            title,
                                            lastUpdate,
                                            isBanned,
                                            isHidden
                                        )
                                    )
                                } else {
                                    Timber.d("Chapter not purchase type Lock Chapter")
                                    // The lock row carries the product id, type and coin price.
                                    items.add(
                                        createLockChapterItem(
                                            storyId,
                                            chapterId,
                                            title,
                                            lastUpdate,
                                            isBanned,
                                            isHidden,
                                            commerce.lockChapterItemDao
                                        )
                                    )
                                }
                            } else {
                                // Unpurchased chapters with none of the three product kinds still
                                // show, as plain rows.
                                Timber.d("Chapter not purchase type other.")
                                items.add(
                                    createChapterItem(
                                        storyId,
                                        chapterId,
                                        title,
                                        lastUpdate,
                                        isBanned,
                                        isHidden,
                                        isVisited = isVisited
                                    )
                                )
                            }
                        }
                        "purchased" -> {
                            // Purchased chapters are plain rows marked accessible.
                            items.add(
                                createChapterItem(
                                    storyId,
                                    chapterId,
                                    title,
                                    lastUpdate,
                                    isBanned,
                                    isHidden,
                                    isAccessibility = true,
                                    isVisited = isVisited
                                )
                            )
                        }
                        else -> {
                            // Any access type other than the three matched strings, matched
                            // exactly, gives a plain row.
                            Timber.d("Chapter type commerce other.")
                            items.add(
                                createChapterItem(
                                    storyId,
                                    chapterId,
                                    title,
                                    lastUpdate,
                                    isBanned,
                                    isHidden,
                                    isVisited = isVisited
                                )
                            )
                        }
                    }
                } else {
                    items.add(
                        createChapterItem(
                            storyId,
                            chapterId,
                            title,
                            lastUpdate,
                            isBanned,
                            isHidden,
                            isVisited = isVisited
                        )
                    )
                }
            }

            return items
        }

        private fun createReadFirstChapterItem(
            storyId: Int,
            chapterId: Int,
            title: String,
            lastUpdate: String,
            isBanned: Boolean,
            isHidden: Boolean,
            earlyAccessChapterItemDao: EarlyAccessChapterItemDao
        ): BaseNovelItem {
            // Fills the shared chapter fields, then adds product data and the whole number of days
            // left until the early-access end time.
            val item = ReadFirstChapterListItem()
            item.storyId = storyId
            item.chapterId = chapterId
            item.title = title
            item.lastUpdate = lastUpdate
            item.banned = isBanned
            item.hidden = isHidden
            item.productId = earlyAccessChapterItemDao.productId
            item.productType = earlyAccessChapterItemDao.productType
            item.price = earlyAccessChapterItemDao.priceItemDao.coin
            item.dayExpire = getDayReadFree(earlyAccessChapterItemDao.endDatetime)

            return item
        }

        private fun createLockChapterItem(
            storyId: Int,
            chapterId: Int,
            title: String,
            lastUpdate: String,
            isBanned: Boolean,
            isHidden: Boolean,
            lockChapterItemDao: LockChapterItemDao
        ): BaseNovelItem {
            // Same shape as the early-access row but with no expiry.
            val item = LockChapterListItem()
            item.storyId = storyId
            item.chapterId = chapterId
            item.title = title
            item.lastUpdate = lastUpdate
            item.banned = isBanned
            item.hidden = isHidden
            item.productId = lockChapterItemDao.productId
            item.productType = lockChapterItemDao.productType
            item.price = lockChapterItemDao.priceItemDao.coin

            return item
        }

        /**
         * Turns the time left until endDatetime into whole days, rounded up, with a minimum of 1.
         */
        private fun getDayReadFree(endDatetime: String): Int {
            val time = TimeSaleHelper.instance.timLeftWeeklySale(endDatetime)
            // The helper's result is divided down through seconds, minutes and hours, so it is
            // read as milliseconds; each step truncates.
            val second = time.div(1000)
            val minute = second.div(60)
            val hour = minute.div(60)
            val day = hour.div(24)

            // Example: 2.5 days left is 216,000,000 ms, which gives 2 days, so 3 is returned; less
            // than a full day, or a time already past, gives 1.
            return if (day > 0) day.toInt() + 1 else 1
        }

        /**
         * Maps a pack product to one row, with its chapter range, paper size, sale count and coin
         * price after discount.
         */
        private fun createPackChapterItem(it: PackItemDao): BaseNovelItem {
            val item = PackChapterListItem()
            item.productId = it.productId
            item.title = it.title
            item.accessibility = it.accessibility
            item.accessibilityMode = it.accessibilityMode
            // chapterIds must not be empty, since first and last throw on an empty list; the range
            // takes the first and last ids as listed, not the smallest and largest.
            item.startChapterInPack = it.chapterIds.first()
            item.endChapterInPack = it.chapterIds.last()
            item.totalChapterInPack = it.chapterIds.size
            item.totalPaper = it.paperItemDao.totalPage
            item.unitPaper = it.paperItemDao.size
            item.soldCount = it.soldCount
            item.packCoinPrice = it.priceItemDao.coin
            item.discountCoinPrice = getDiscountCoinPack(it.campaignItemDao)
            // Example: a pack of 100 coins with active discounts of 10 and 5 gives 15 off and a
            // total of 85.
            item.totalCoinPrice = item.packCoinPrice - item.discountCoinPrice

            // Any active discount above zero marks the row as discounted.
            item.isDiscount = item.discountCoinPrice > 0

            return item
        }

        /**
         * Adds up the coin discounts of every campaign whose start and end window holds the
         * current time, as judged by TimeSaleHelper.
         */
        private fun getDiscountCoinPack(data: List<CampaignItemDao>?): Int {
            var discount = 0

            // A null or empty campaign list means no discount.
            if (!data.isNullOrEmpty()) {
                data.forEach {
                    // Overlapping active campaigns stack, since each one's coin amount is added
                    // rather than only the largest.
                    discount += if (TimeSaleHelper.instance.isInTimeWeeklySale(
                            it.startDate,
                            it.endDate,
                            DateUtils.now()
                        )
                    ) it.discountItemDao.coin else 0
                }
            }

            return discount
        }


        /**
         * Shared builder for plain chapter rows; the flags default to false, so the callers above
         * pass only those that apply.
         */
        private fun createChapterItem(
            storyId: Int,
            chapterId: Int,
            title: String,
            lastUpdate: String,
            isBanned: Boolean = false,
            isHidden: Boolean = false,
            isAccessibility: Boolean = false,
            isOwner: Boolean = false,
            isVisited: Boolean = false
        ): BaseNovelItem {
            val item = ChapterListItem()
            item.storyId = storyId
            item.chapterId = chapterId
            item.title = title
            item.lastUpdate = lastUpdate
            item.isBanned = isBanned
            item.isHidden = isHidden
            item.isAccessibility = isAccessibility
            item.isOwner = isOwner
            item.isVisited = isVisited
            return item
        }

        /**
         * Builds the paging bar from the chapter count and the ids that bound the current page.
         */
        private fun createPagingBar(
            totalChapter: Int,
            page: Int,
            startChapterInPage: Int = 0,
            endChapterInPage: Int = 0
        ): PagingBarItem {
            val item = PagingBarItem()
            item.totalChapter = totalChapter
            // Pages hold 20 chapters over totalChapter minus one; for example, 45 chapters give
            // ceil(44 / 20) = 3 pages.
            item.totalPage = ceil((totalChapter.toDouble() - 1) / 20.toDouble()).toInt()
            item.selectPage = page
            item.startChapterInPage = startChapterInPage
            item.endChapterInPage = endChapterInPage
            return item
        }

        fun createUserWriteComment(
            thumbUserUrl: String
        ): UserWriteCommentItem {
            // Holds only the avatar for the comment prompt row.
            val item = UserWriteCommentItem()
            item.thumbUserUrl = thumbUserUrl
            return item
        }

        /**
         * A null list gives one empty-state row; an empty list gives no rows at all, since the
         * detail pass adds nothing.
         */
        fun createCommentList(
            listComment: List<CommentItemDao>?,
            writerId: Int,
            writerName: String,
            storyId: Int
        ): List<BaseNovelItem> {
            val items = mutableListOf<BaseNovelItem>()
            listComment?.let {
                items += getCommentDetailList(it, writerId, writerName, storyId)
            } ?: run {
                items.add(createCommentEmptyList())
            }
            return items
        }

        fun createCommentEmptyList(): NovelCommentEmptyListItem = NovelCommentEmptyListItem()

        fun createNovelNotFound() {

        }

        /**
         * Recommendations are shuffled on each call, so the same input can come out in a different
         * order each time.
         */
        fun createRecommendNovelList(
            recommendList: List<StoryItemDao>
        ): RecommendNovelListItem {
            val item = RecommendNovelListItem()
            val data = recommendList.shuffled()
            val recommendItems = mutableListOf<RecommendNovelItem>()

            // Shuffling returns a new list, so the caller's list keeps its order.
            data.forEach { storyItemDao ->
                storyItemDao?.let {
                    recommendItems.add(createRecommendItem(it))
                }
            }

            item.list = recommendItems
            return item
        }

        /**
         * Copies the story's display fields; the publisher flag uses the same exact "publisher"
         * match as the title cover.
         */
        private fun createRecommendItem(it: StoryItemDao): RecommendNovelItem {
            val item = RecommendNovelItem()
            item.storyId = it.id
            item.writerName = it.writer
            item.title = it.title
            item.thumbFull = it.thumbFull
            item.thumb = it.thumb
            item.isLock = it.isLock
            item.isBan = it.isBan
            item.isLock = it.isLock
            item.isDeleted = it.deleted
            item.categorySubTitle = it.categorySubTitle
            item.isPublisherAccount =
                (it.writerRole == "publisher")
            return item
        }

        /**
         * Single placeholder and status rows with no data of their own.
         */
        fun createEmptySmall(): EmptySmallItem = EmptySmallItem()
        fun createEmptyLarge(): EmptyLargeItem = EmptyLargeItem()
        fun createNovelBan(): NovelBanNotFoundItem = NovelBanNotFoundItem()
        fun createLoadMore(): LoadMoreItem = LoadMoreItem()
        fun createNovelStatusBan(): NovelStatusBanItem = NovelStatusBanItem()
        fun createNovelStatusHidden(): NovelStatusHiddenItem = NovelStatusHiddenItem()
        fun createNovelHeaderDescriptionCoverLoading(): NovelHeaderDescriptionCoverLoadingItem =
            NovelHeaderDescriptionCoverLoadingItem()
        /**
         * The range 0..totalChapterLoading includes both ends, so a count of 5 gives six loading
         * rows and a count of 0 gives one.
         */
        fun createChapterWithPackListLoading(totalChapterLoading: Int): List<BaseNovelItem> {
            val items = mutableListOf<BaseNovelItem>()
            for (i in 0..(totalChapterLoading)) {
                items.add(ChapterListLoadingItem())
            }
            return items
        }

        fun createCommentListLoading(): NovelCommentListLoadingItem =
            NovelCommentListLoadingItem()

        /**
         * Builds one comment row per comment that is not deleted, and works out for each one the
         * writer's reply name and the avatars of those who replied.
         */
        private fun getCommentDetailList(
            listComment: List<CommentItemDao>,
            writerId: Int,
            writerName: String,
            storyId: Int
        ): MutableList<BaseNovelItem> {
            val items = mutableListOf<BaseNovelItem>()

            if (listComment.isNotEmpty()) {
                listComment.forEach {
                    val primaryUserId = it.userId
                    val primaryIndex = it.primaryIndex
                    val totalSubCommentIndex = it.secondaryLastIndex
                    val chapterIndex = it.chapterIndex
                    val messageText = it.messageText
                    val alliasName = it.aliasName
                    val commentDateTime = it.commentedDatetime
                    val chapter = it.chapter
                    val isDeleted = it.isDeleted
                    val urlAvatar = it.avatar
                    val urlSticker = it.stickerItemDao?.url

                    val listImageUSerUrlSubComment = mutableListOf<String>()
                    // Seeded with the commenter's id, so the commenter's own replies never add an
                    // avatar and each other replier is added once.
                    val listUserIdSubComment = mutableListOf(primaryUserId)

                    // Writer's name if the writer replied; avatars are the writer's alone or those of distinct repliers
                    val writerPrimerAliasName = if (it.subComment != null) {
                        // This local alliasName shadows the comment's alias only inside the block;
                        // the alliasName passed to createComment below is the comment's own alias.
                        var alliasName: String? = null
                        for (subComment in it.subComment) {
                            if (subComment.userId == writerId) {
                                alliasName = writerName
                                // Once the writer has replied, earlier avatars are dropped and
                                // only the writer's is kept. Example: replies by users 7, 7, 9 and
                                // then the writer give [writer], while replies by 7, 7 and 9 alone
                                // give [7, 9].
                                listImageUSerUrlSubComment.clear()
                                listImageUSerUrlSubComment.add(subComment.avatar)
                                // Scanning stops at the writer's first reply, so later replies are
                                // not looked at.
                                break
                            }
                            if (!listUserIdSubComment.contains(subComment.userId)) {
                                listUserIdSubComment.add(subComment.userId)
                                listImageUSerUrlSubComment.add(subComment.avatar)
                            }
                        }
                        // Without a writer reply, or with a null sub-comment list, the name is an
                        // empty string, which is how consumers can tell the case apart.
                        alliasName ?: ""
                    } else ""

                    // Deleted comments are skipped only after the reply scan, so they add no row
                    // at all.
                    if (!isDeleted) {
                        items.add(
                            createComment(
                                storyId,
                                writerId,
                                writerPrimerAliasName,
                                primaryUserId,
                                primaryIndex,
                                totalSubCommentIndex,
                                chapterIndex,
                                messageText,
                                alliasName,
                                commentDateTime,
                                chapter,
                                urlAvatar,
                                urlSticker,
                                listImageUSerUrlSubComment
                            )
                        )
                    }
                }
            }
            return items
        }

        private fun createComment(
            storyId: Int,
            writerId: Int,
            writerName: String,
            primaryUserId: Int,
            primaryIndex: Int,
            totalSubComment: Int,
            chapterIndex: Int,
            messageText: String,
            alliasName: String,
            commentDateTime: String,
            chapter: Int,
            urlAvatar: String,
            urlSticker: String?,
            imageUserUrlSubCommentList: MutableList<String>
        ): NovelCommentListItem {
            // Plain field copy; the avatar list is the one built by the scan, handed over as is.
            val item = NovelCommentListItem()
            item.storyId = storyId
            item.writerId = writerId
            item.writerName = writerName
            item.primaryUserId = primaryUserId
            item.primaryIndex = primaryIndex
            item.totalSubComment = totalSubComment
            item.chapterIndex = chapterIndex
            item.messageText = messageText
            item.alliasName = alliasName
            item.commentDateTime = commentDateTime
            item.chapter = chapter
            item.urlAvatar = urlAvatar
            item.urlSticker = urlSticker
            item.imageUserUrlSubCommentList = imageUserUrlSubCommentList
            return item
        }
    }
}
