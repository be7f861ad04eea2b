/*
 * Drives the cover screen of one novel. It loads the story, then its ebooks, a page of chapters,
 * donation supporters, comments and recommendations as a chain, each step started from the
 * previous step's callback. Each section keeps its own list of CoverListItem, and
 * updateContentList joins them in display order into the single LiveData the screen observes. A
 * section whose next step is still pending ends in a LoadMoreItem placeholder, which the next
 * builder removes before adding its own rows. Chapter pages, visited chapter ids and comment lists
 * are cached in maps keyed by page or sort, so paging and switching sort can skip the network.
 * One-time outcomes such as errors, favorite results and history saves go out through
 * SingleLiveEvent fields.
 */
package com.ixvotix.apps.ui.cover

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import analytics3.AnalyticsLogger
import analytics3.ReaderViewType
import campaign.RatingType
import campaign.isDiscountCampaign
import novel.usecase.GetChapterVisitedByRangeUseCase
import com.ixvotix.apps.R
import com.ixvotix.apps.core.database.NovelVisitingDatabase
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.core.model.commerce.DefaultCommerceCollectionItemDao
import com.ixvotix.apps.core.model.donation.DonationSupporterCollectionDao
import com.ixvotix.apps.core.model.donation.DonationSupporterItemDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.novel.CategoryItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.GenericRequestResponse
import com.ixvotix.apps.dao.favorite.FavoriteItemDao
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.AppSection
import com.ixvotix.apps.data.model.NovelListCollectionDao
import com.ixvotix.apps.data.model.chapter.ChapterCollectionItemDao
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao
import com.ixvotix.apps.service.DefaultHttpCache
import com.ixvotix.apps.ui.comment.CommentRepository
import com.ixvotix.apps.ui.ebookcover.EbookOrder
import com.ixvotix.apps.ui.daldaLio.model.NovelCardInfo
import com.ixvotix.apps.workers.MigrateChapterVisitedWorker
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.comment2.CommentFilter
import app.comment2.CommentSort
import app.common.ChapterItemComparator
import app.common.SingleLiveEvent
import app.binding.events.ButtonType
import app.novel.factory.NovelItemFactory
import app.binding.model.CoverListItem
import app.binding.model.LoadMoreItem
import app.donation.ReviewStatus
import app.ebook.detail.EbookCoverHeaderModel
import app.ebook.repository.EbookListRepository
import analytics2.isPostCommentVisible
import analytics2.sendEventBeginCheckout
import analytics2.sendEventPurchase
import analytics2.toAllowCommentType
import analytics2.toStringNumberFormat
import analytics2.toUserId
import app.session.UserManager
import analytics2.toUserNameString
import app.novel.history.NovelVisitingHistoryEntity
import app.api2.ApiClient
import app.novel.usecase.GetNovelUseCase
import app.ui.NovelUrlBuilder
import app.api3.VisitedChapterDatabase

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.threeten.bp.Instant
import org.threeten.bp.ZoneOffset

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Holds the cover state for the story assigned to storyId. The screen must set storyId to start
 * loading, and later actions such as paging, refresh, comment sort and favorite reuse that id.
 * Repositories and use cases come from the constructor, while most HTTP clients are built inside,
 * one for each request.
 */
class NovelCoverContentViewModel(
    application: Application,
    private val eBookListRepository: EbookListRepository,
    private val getNovelUseCase: GetNovelUseCase,
    internal val getChapterVisitedByRange: GetChapterVisitedByRangeUseCase,
    private val commentRepository: CommentRepository,
) : AndroidViewModel(application) {
    /**
     * The application context, used for the database, WorkManager and string lookups.
     */
    private val context: Context = application

    /**
     * Built once and used only by sendFavoriteRequest; every other request builds its own client.
     */
    private val defaultHttpService = AppApiClient(ApiClient.defaultV20())

    /**
     * Built from the application context on first access, not when the view model is created.
     */
    internal val lazyTracker by lazy {
        VisitedChapterDatabase(this.context)
    }

    /**
     * Holds the client most recently built by createDefaultHttpService or createCachedHttpService.
     */
    private var lastHttpService: AppApiClient? = null

    // Store active chapter id
    var currentChapterId = -1

    /**
     * Assigning a positive id that differs from the current one starts the whole load: migration
     * check, placeholder list, favorite check, then story fetch. Zero, negative or repeated ids
     * are not stored and only post the bottom bar event. For example, setting 42 twice loads once,
     * and the second assignment only updates the bottom bar.
     */
    var storyId = -1
        set(value) {
            // Logged before validation, so crash reports record every id the screen tried,
            // including rejected ones.
            Firebase.crashlytics.log("open cover story id : $value")
            if (value > 0 && field != value) {
                field = value
                // Starts in the background and does not delay the fetch below.
                initMigrateVisitedDatabase()
                // coverItems is still empty at this point, so the list shows only the placeholder
                // cover and loading description.
                updateContentList()
                fetchStoryWithFavorite(field)
            } else {
                updateBottomBar()
            }
        }

    // Current page choose by use
    var page = 1
        set(value) {
            // Pages below 1 and the page already selected are ignored. A new valid page loads from
            // the cache or the network for the current storyId.
            if (value >= 1 && field != value) {
                field = value
                loadChapterPage(storyId, value)
            }
        }

    // Current story writer id
    var writerId = -1

    // Current story writer name
    var writerName = ""

    // Is current story is favorite or not
    var isFavorite = false

    // Total chapters
    var totalChapter = 0

    // Total chapter from server
    var storyTotalChapter = 0

    // Current main category id
    var mainCategory = 0

    // Current sub category id
    var subCategory = -1

    // Current story donation state
    var donationState = ""

    // Should Hide Action Menu Bar
    var isHideMenuBar = false
        private set

    // Set when the visited history of the current story needs migration
    internal var migrationRequired: Boolean = false

    // Check current story allow comment or not
    private var allowComment = true

    // Check current story show comment or not
    private var showComment = true

    // Whether replying to comments is visible
    var isReplyCommentVisible = true

    // Allow comment filter type
    var allowCommentType = CommentFilter.NONE

    // Selected current comment type
    var commentType = CommentSort.LATEST
        private set

    // Total comment in current story
    var totalComment = 0

    // Store category id for current story
    var categoryItemDao: CategoryItemDao? = null

    // Store commerce for current story
    private var commerceItem: DefaultCommerceCollectionItemDao? = null

    /**
     * Set by fetchStory with the story title; observed through title.
     */
    private val titleSource = MutableLiveData<String>()
    val title: LiveData<String> = titleSource

    /**
     * One list per section. Each builder rebuilds its own list, and updateContentList joins them
     * in this order: cover, ebook, chapter, donation, comment, recommend.
     */
    private val coverItems = ArrayList<CoverListItem>()
    private val ebookItems = ArrayList<CoverListItem>()
    private val chapterItems = ArrayList<CoverListItem>()
    private val commentItems = ArrayList<CoverListItem>()
    internal var recommendItems = ArrayList<CoverListItem>()
    private val donationItems = ArrayList<CoverListItem>()
    /**
     * Filled by the two donation requests. buildDonationSection shows the supporter list only when
     * both lists are non-empty.
     */
    private val topSupporters = ArrayList<DonationSupporterItemDao>()
    private val latestSupporters = ArrayList<DonationSupporterItemDao>()
    /**
     * Replaced by a new list at the start of every updateContentList call, so observers always
     * receive a fresh instance rather than a mutated one.
     */
    private lateinit var novelCoverContentItemList: MutableList<CoverListItem>

    /**
     * Chapter pages keyed by page number. Only non-empty pages with no chapter in the purchase
     * queue are stored, so buildChapterList can call first() and last() on any cached page.
     */
    val cacheChapterList = HashMap<Int, List<ChapterCollectionItemDao>>()
    /**
     * Comment lists keyed by sort. A fetch that returns no list is stored as an empty list. Only
     * LATEST and TOP are read back from this map.
     */
    internal val commentsByType = LinkedHashMap<CommentSort, List<Comment>>()
    /**
     * Visited chapter ids keyed by page. createChapter saves them, and they are reused when a page
     * comes from cacheChapterList. A cached page with no entry here is built with no visited
     * chapters.
     */
    private val visitedChapters = LinkedHashMap<Int, List<Int>>()

    /**
     * Two labels for the ebook order menu, passed to createNovelEbookSection in this order.
     */
    private val orderOptions = listOf(
        application.getString(R.string.order_by_book_number),
        application.getString(R.string.order_by_update)
    )

    var novelInfoForPurchase: NovelCardInfo? = null

    /**
     * Last story response, read by urlShare; null until fetchStory succeeds.
     */
    private val novelInfo = MutableLiveData<NovelCollectionDao>()

    /**
     * These private holders keep the raw responses; only contentListLiveData is exposed, through
     * responseNovelCoverContentList.
     */
    private val chapterListLiveData = MutableLiveData<List<ChapterCollectionItemDao>>()
    private val recommendLiveData = MutableLiveData<NovelListCollectionDao>()
    private val topSupporterLiveData = MutableLiveData<DonationSupporterCollectionDao>()
    private val latestSupporterLiveData = MutableLiveData<DonationSupporterCollectionDao>()
    private val contentListLiveData = MutableLiveData<List<CoverListItem>>()
    val responseNovelCoverContentList: LiveData<List<CoverListItem>>
        get() = contentListLiveData

    /**
     * Posted true by every rebuild whose list includes a comment section.
     */
    private val initScrollTrigger = MutableLiveData<Boolean>()
    var triggerInitScrollListener: LiveData<Boolean> = initScrollTrigger
        private set

    private val hideActionBarLiveData = MutableLiveData<Boolean>()
    val hideActionBar: LiveData<Boolean>
        get() = hideActionBarLiveData

    /**
     * The SingleLiveEvent fields from here on deliver one-time outcomes to the screen, each
     * through a read-only LiveData view.
     */
    private val favoriteSuccess = SingleLiveEvent<Boolean>()
    val eventFavoriteSuccess: LiveData<Boolean>
        get() = favoriteSuccess

    private val unfavoriteSuccess = SingleLiveEvent<Boolean>()
    val eventUnfavoriteSuccess: LiveData<Boolean>
        get() = unfavoriteSuccess

    /**
     * Title and message pair, filled by triggerErrorMessage, which uses resource strings when no
     * text is given.
     */
    private val errorMessageEvent = SingleLiveEvent<Pair<String, String>>()
    val errorMessage: LiveData<Pair<String, String>>
        get() = errorMessageEvent

    /**
     * Set only when a chapter page request succeeds but returns an empty list.
     */
    private val errorLoadChapterPageEvent = SingleLiveEvent<Pair<String, String>>()
    val errorLoadChapterPage: LiveData<Pair<String, String>>
        get() = errorLoadChapterPageEvent

    /**
     * Fires only when saveHistoryToDatabase inserts a new history row.
     */
    private val saveHistorySuccess = SingleLiveEvent<Unit>()
    val eventSaveVisitedHistorySuccess: LiveData<Unit>
        get() = saveHistorySuccess

    /**
     * Fires after every history lookup, whether or not a row is inserted.
     */
    private val visitedHistorySuccess = SingleLiveEvent<Unit>()
    val eventGetVisitedHistorySuccess: LiveData<Unit>
        get() = visitedHistorySuccess

    private val ratingNcEvent = SingleLiveEvent<Unit>()
    val eventNovelRatingNcLiveData: LiveData<Unit>
        get() = ratingNcEvent

    private val optionFavoriteClick = SingleLiveEvent<Unit>()
    val eventOptionFavoriteCLick: LiveData<Unit>
        get() = optionFavoriteClick

    private val optionCollectionClick = SingleLiveEvent<Unit>()
    val eventOptionCollectionCLick: LiveData<Unit>
        get() = optionCollectionClick

    /**
     * Posted when storyId is given an invalid or unchanged id, and whenever updateBottomBar is
     * called.
     */
    private val updateBottomBarEvent = SingleLiveEvent<Boolean>()
    val eventUpdateBottomBarLiveData: LiveData<Boolean>
        get() = updateBottomBarEvent

    /**
     * Posted true after recommendations load and from triggerErrorMessage, so it fires at the end
     * of a full load or on any reported error.
     */
    private val refreshingEvent = SingleLiveEvent<Boolean>()
    val eventRefreshingLiveData: LiveData<Boolean>
        get() = refreshingEvent

    /**
     * Receives ebook lists fetched for any position other than ORDER_BY_BOOK.
     */
    internal val ebookDropDownEvent = SingleLiveEvent<List<EbookCollectionItemDao>>()
    val eventSelectDropDownEbookLiveData: LiveData<List<EbookCollectionItemDao>>
        get() = ebookDropDownEvent

    private val hideMenuActionBarEvent = SingleLiveEvent<Boolean>()
    val eventHideMenuActionBar: LiveData<Boolean>
        get() = hideMenuActionBarEvent

    private val openDaldaLioEvent = SingleLiveEvent<Boolean>()
    val eventOpenDaldaLio: LiveData<Boolean>
        get() = openDaldaLioEvent

    /**
     * The story last passed to buildNovelHeader, or null when that story was missing.
     * buildChapterList reads its commerce flag to decide on the DaldaLio block.
     */
    var header: NovelCollectionDao? = null
        private set

    /**
     * Computed on every read. Until fetchStory succeeds, the type and owner name passed to the
     * builder are null.
     */
    val urlShare: String
        get() = NovelUrlBuilder.getNovelURL(
            storyId,
            novelInfo.value?.type,
            novelInfo.value?.owners?.toUserNameString()
        )

    /**
     * True if any chapter has a commerce entry whose purchase is queued. Chapters with no commerce
     * count as not queued.
     */
    private fun hasChapterInPurchaseQueue(list: List<ChapterCollectionItemDao>): Boolean =
        list.any { chapter -> chapter.commerce?.isPurchaseInQueue == true }

    /**
     * Queues a one-time MigrateChapterVisitedWorker with the current storyId under a string key in
     * its input Data. The work is not marked unique, so each call enqueues a new request.
     */
    private fun enqueueMigrateChapterVisitedWork() {
        val data = Data.Builder().apply {
            putInt("com.ixvotix.apps.DATA_NOVEL_ID", storyId)
        }.build()

        val workRequest = OneTimeWorkRequest
            .Builder(MigrateChapterVisitedWorker::class.java)
            .setInputData(data)
            .build()

        WorkManager.getInstance(context).enqueue(workRequest)
    }

    /**
     * Removes the trailing LoadMoreItem from the donation, chapter and comment sections when no
     * recommendation request will follow, then republishes the list.
     */
    private fun removeLoadingItems() {
        if (donationItems.isNotEmpty() && donationItems.last() is LoadMoreItem) {
            donationItems.removeLast()
        }
        if (chapterItems.isNotEmpty() && chapterItems.last() is LoadMoreItem) {
            chapterItems.removeLast()
        }
        if (commentItems.isNotEmpty() && commentItems.last() is LoadMoreItem) {
            commentItems.removeLast()
        }
        updateContentList()
    }

    /**
     * Looks up the last chapter stored for storyId and sets currentChapterId to it, or to -1 when
     * none is found. With nothing stored, it inserts a history row for the story under userId,
     * stamped with the current UTC time.
     */
    private fun saveHistoryToDatabase(dao: NovelCollectionDao, userId: Int) {
        viewModelScope.launch {
            val dbRepository = NovelVisitingDatabase.getInstance(context)
                .novelVisitingHistoryDao().findChapterId(storyId)
            currentChapterId = dbRepository ?: -1

            // Posted after every lookup, before the insert decision.
            visitedHistorySuccess.postValue(Unit)

            if (currentChapterId == -1) {
                // Chapter id -1 matches the value currentChapterId holds when nothing is stored.
                // Owner id, owner name and thumbnail come from the story.
                val history = NovelVisitingHistoryEntity(
                    userId,
                    dao.id,
                    dao.title,
                    dao.type,
                    -1,
                    "",
                    dao.owners.toUserId(),
                    dao.owners.toUserNameString(),
                    Instant.now().atOffset(ZoneOffset.UTC),
                    dao.thumbnail.normal
                )

                NovelVisitingDatabase.getInstance(context).novelVisitingHistoryDao()
                    .insertHistory(history)

                // setValue is allowed here because viewModelScope runs on the main dispatcher.
                saveHistorySuccess.value = Unit
            }
        }
    }

    /**
     * Rebuilds the whole screen list from the section lists and publishes it with setValue, so it
     * must run on the main thread. The callers here run from Retrofit callbacks or viewModelScope.
     * Until coverItems has content, only a placeholder cover and a loading description appear,
     * whatever the other sections hold.
     */
    private fun updateContentList() {
        novelCoverContentItemList = ArrayList()
        if (coverItems.isNotEmpty()) {
            novelCoverContentItemList.addAll(coverItems)
            if (ebookItems.isNotEmpty()) {
                novelCoverContentItemList.addAll(ebookItems)
            }
            if (chapterItems.isNotEmpty()) {
                novelCoverContentItemList.addAll(chapterItems)
            }
            if (donationItems.isNotEmpty()) {
                novelCoverContentItemList.addAll(donationItems)
            }
            if (commentItems.isNotEmpty()) {
                novelCoverContentItemList.addAll(commentItems)
                // Posted again on every rebuild that includes comments, not only the first.
                initScrollTrigger.postValue(true)
            }
            if (recommendItems.isNotEmpty()) {
                novelCoverContentItemList.addAll(recommendItems)
            }
            // A large spacer always ends the list once the cover is shown.
            novelCoverContentItemList.add(
                NovelItemFactory.createEmptyLarge()
            )
        } else {
            novelCoverContentItemList.add(
                NovelItemFactory.createNovelImageCover("", "")
            )
            novelCoverContentItemList.add(
                NovelItemFactory.createNovelHeaderDescriptionCoverLoading()
            )
        }
        contentListLiveData.value = novelCoverContentItemList
    }

    /**
     * Adds a comment header with its see-more flag off, followed by the writer-closed list item.
     * Used when comments are hidden, or when there are none and allowCommentType is NONE.
     */
    private fun addEmptyCommentSection() {
        val headerCommentTitle = context.getString(R.string.novel_comment)
        commentItems.add(
            NovelItemFactory.createNovelSection(
                headerCommentTitle,
                "",
                ButtonType.BUTTON_COMMENT_SEE_MORE,
                false
            )
        )
        commentItems.add(
            NovelItemFactory.createWriterClosedCommentList()
        )
    }

    /**
     * Sends the favorite toggle for id and reports the server's answer. Acknowledged with
     * isFavorite true fires favoriteSuccess with true; acknowledged with false fires
     * unfavoriteSuccess with false. An unacknowledged answer or a missing body fires nothing.
     * Failures and error codes show the default error.
     */
    private fun sendFavoriteRequest(id: Int) {
        defaultHttpService.updateFavorite(id, object :
            Callback<DDResponse<GenericRequestResponse>> {

            override fun onFailure(call: Call<DDResponse<GenericRequestResponse>>, t: Throwable) {
                Timber.d("updateFavorite onFailure")
                triggerErrorMessage()
            }

            override fun onResponse(
                call: Call<DDResponse<GenericRequestResponse>>,
                response: Response<DDResponse<GenericRequestResponse>>
            ) {
                Timber.d("updateFavorite onResponse")
                if (response.isSuccessful) {
                    val isAdded = response.body()?.data?.acknowledged == true &&
                            response.body()?.data?.isFavorite == true
                    if (isAdded) {
                        favoriteSuccess.value = response.body()?.data?.isFavorite ?: false
                    }
                    val isRemove = response.body()?.data?.acknowledged == true &&
                            response.body()?.data?.isFavorite == false
                    if (isRemove) {
                        unfavoriteSuccess.value = response.body()?.data?.isFavorite ?: false
                    }
                } else {
                    triggerErrorMessage()
                }
            }
        })
    }

    /**
     * Replaces the chapter section with loading rows and a spacer before a page change. The count
     * passed is the previous number of chapter items minus one: 23 items give 22, and an empty
     * section gives -1.
     */
    private fun showChapterLoading() {
        val lastPage = chapterItems.size - 1
        chapterItems.clear()
        chapterItems.addAll(
            NovelItemFactory.createChapterWithPackListLoading(lastPage)
        )
        chapterItems.add(NovelItemFactory.createEmptySmall())
        updateContentList()
    }

    /**
     * Appends the chapter section for one page; callers clear chapterItems first. Does nothing
     * until the cover exists. With a list, it removes the cover and ebook placeholders, then adds
     * the optional DaldaLio block, a header and the chapter rows. A spacer is added even when the
     * list is null.
     */
    private fun buildChapterList(
        novelChapterListCollectionDao: List<ChapterCollectionItemDao>?,
        visitedChapterList: List<Int>
    ) {
        if (coverItems.isNotEmpty()) {
            if (novelChapterListCollectionDao != null) {

                if (coverItems.last() is LoadMoreItem) {
                    coverItems.removeLast()
                }

                if (ebookItems.isNotEmpty() && ebookItems.last() is LoadMoreItem) {
                    ebookItems.removeLast()
                }

                val isAllowDaldaLio = header?.commerce?.allowDaldaLio == true

                if (isAllowDaldaLio) {

                    chapterItems.add(
                        NovelItemFactory.createDaldaLioSection()
                    )

                }

                val headerChapterBar = context.getString(R.string.table_of_content)

                // The range uses the order of the first and last items as they arrive, not a min
                // and max. For example, a page with orders 21 to 40 out of 95 fills the text with
                // 21, 40 and 95. first() and last() need a non-empty list, which holds because
                // empty pages are never built or cached.
                val headerChapterTitle = context.getString(
                    R.string.show_order_chapter_bar,
                    *arrayOf(
                        novelChapterListCollectionDao.first().order?.toStringNumberFormat(),
                        novelChapterListCollectionDao.last().order?.toStringNumberFormat(),
                        totalChapter.toStringNumberFormat()
                    )
                )
                chapterItems.add(
                    NovelItemFactory.createNovelSection(
                        headerChapterBar,
                        headerChapterTitle
                    )
                )
                chapterItems.addAll(
                    NovelItemFactory.createChapterList(
                        storyId,
                        novelChapterListCollectionDao,
                        totalChapter,
                        page,
                        visitedChapterList
                    )
                )
            }
            chapterItems.add(NovelItemFactory.createEmptySmall())

            // Added only while neither donation nor comment content exists, marking that the next
            // section is still loading.
            if (donationItems.isEmpty() && commentItems.isEmpty()) {
                chapterItems.add(NovelItemFactory.createLoadMore())
            }

            updateContentList()
        }
    }

    /**
     * Starts the comment step only while commentItems is empty. Visible comments are fetched for
     * the current sort, and that fetch then loads recommendations. Hidden comments get the closed
     * section right away, followed by recommendations, or by placeholder removal when
     * recommendations already exist.
     */
    private fun loadCommentAndRecommend() {
        if (commentItems.isEmpty()) {
            if (showComment) {
                fetchLatestCommentByType(commentType)
            } else {
                // Build Empty State Comment
                buildCommentSection(null, commentType)
                if (recommendItems.isEmpty()) {
                    fetchRecommendNovels(storyId)
                } else {
                    removeLoadingItems()
                }
            }
        }
    }

    /**
     * Shows the supporter list when both top and latest supporters exist, otherwise the first-time
     * donation item. It then moves the loading placeholder from the end of the chapter section to
     * the end of the donation section.
     */
    private fun buildDonationSection() {
        if (topSupporters.size != 0 && latestSupporters.size != 0) {
            if (donationItems.isNotEmpty()) {
                donationItems.clear()
            }

            donationItems.add(
                NovelItemFactory.createDonationSupporterList(
                    topSupporters,
                    latestSupporters,
                    donationState
                )
            )
        } else {
            donationItems.add(
                NovelItemFactory.createFirstTimeDonation(donationState)
            )
        }
        donationItems.add(
            NovelItemFactory.createEmptySmall()
        )
        if (chapterItems.isNotEmpty() && chapterItems.last() is LoadMoreItem) {
            chapterItems.removeLast()
        }
        donationItems.add(
            NovelItemFactory.createLoadMore()
        )
        updateContentList()
    }

    /**
     * Adds the ebook block when the list is non-empty, replacing the cover's placeholder with its
     * own, and always goes on to load the chapter page. A null or empty list therefore still moves
     * the chain on to chapters. Every emission of the ebook flow repeats the chapter load.
     */
    internal fun buildEbookSection(
        ebookItemListDao: List<EbookCollectionItemDao>?,
        isBookOrderVisible: Boolean
    ) {
        if (coverItems.isNotEmpty()) {

            if (!ebookItemListDao.isNullOrEmpty()) {
                if (coverItems.last() is LoadMoreItem) coverItems.removeLast()

                ebookItems.add(
                    NovelItemFactory.createNovelEbookSection(
                        ebookItemListDao,
                        orderOptions,
                        isBookOrderVisible
                    )
                )
                ebookItems.add(
                    NovelItemFactory.createEmptySmall()
                )
                ebookItems.add(
                    NovelItemFactory.createLoadMore()
                )
            }

            updateContentList()
            loadChapterPage(storyId, page)
        }
    }

    /**
     * Stores dao as header and builds the cover block. A banned, hidden or deleted story, checked
     * in that order, replaces the whole list with a single status item, hides the menu bar and
     * starts no further requests. A null dao shows the not-found item and sets isHideMenuBar
     * without posting the hide event.
     */
    private fun buildNovelHeader(dao: NovelCollectionDao?) {
        header = dao
        if (dao != null) {
            if (dao.state.banned) {
                val statusList = ArrayList<CoverListItem>()
                statusList.add(NovelItemFactory.createNovelStatusBan())
                isHideMenuBar = true
                hideMenuActionBarEvent.postValue(true)
                contentListLiveData.value = statusList
                return
            } else if (dao.setting.hidden) {
                val statusList = ArrayList<CoverListItem>()
                statusList.add(NovelItemFactory.createNovelStatusHidden())
                isHideMenuBar = true
                hideMenuActionBarEvent.postValue(true)
                contentListLiveData.postValue(statusList)
                return
            } else if (dao.deletedAt != null) {
                val statusList = ArrayList<CoverListItem>()
                statusList.add(NovelItemFactory.createNovelStatusDelete())
                isHideMenuBar = true
                hideMenuActionBarEvent.postValue(true)
                contentListLiveData.postValue(statusList)
                return
            }


            coverItems.add(
                NovelItemFactory.createNovelImageCover(
                    dao.thumbnail.normal,
                    dao.thumbnail.normal
                )
            )
            coverItems.add(
                NovelItemFactory.createNovelHeaderTitleCover(dao)
            )
            coverItems.add(
                NovelItemFactory.createNovelHeaderDescriptionCover(dao)
            )


            // Tags appear only when present, together with the published and discount campaign
            // flags.
            if (dao.tags.isNullOrEmpty().not()) {
                coverItems.add(
                    NovelItemFactory.createNovelTag(
                        dao.tags,
                        dao.state.published,
                        dao.isDiscountCampaign()
                    )
                )
            }


            val reviewText = context.getString(R.string.review_novel)
            coverItems.add(
                NovelItemFactory.createNovelButton(
                    reviewText,
                    ButtonType.REVIEW
                )
            )


            coverItems.add(
                NovelItemFactory.createEmptySmall()
            )


            // Marks that the next section is loading; buildEbookSection or buildChapterList
            // removes it.
            coverItems.add(
                NovelItemFactory.createLoadMore()
            )


            updateContentList()

            // Continues the chain: the ebook fetch in book order builds its section and then loads
            // chapters.
            fetchEbookList(EbookOrder.ORDER_BY_BOOK.position)
        } else {
            val statusList = ArrayList<CoverListItem>()
            statusList.add(NovelItemFactory.createNovelNotFound())
            isHideMenuBar = true
            contentListLiveData.value = statusList
        }

    }

    /**
     * Rebuilds the comment section for the given sort. It first removes the donation and chapter
     * placeholders, because comments are the last section before recommendations. The full layout
     * is used unless comments are hidden, or there are none and allowCommentType is NONE; in those
     * cases only the closed section appears.
     */
    internal fun buildCommentSection(commentList: List<Comment>?, commentType: CommentSort) {

        if (donationItems.isNotEmpty() && donationItems.last() is LoadMoreItem) {
            donationItems.removeLast()
        }
        if (chapterItems.isNotEmpty() && chapterItems.last() is LoadMoreItem) {
            chapterItems.removeLast()
        }
        if (commentItems.isNotEmpty()) {
            commentItems.clear()
        }
        if (showComment) {
            if (commentList.isNullOrEmpty() && allowCommentType == CommentFilter.NONE) {
                addEmptyCommentSection()
            } else {
                commentItems.add(
                    NovelItemFactory.createNovelSection(
                        context.getString(R.string.novel_comment),
                        "",
                        ButtonType.BUTTON_COMMENT_SEE_MORE,
                        true
                    )
                )
                if (allowComment) {
                    // Signed-out users get an empty thumbnail string.
                    val thumb = if (UserManager.getInstance().isLogin) {
                        UserManager.getInstance().thumb
                    } else {
                        ""
                    }
                    commentItems.add(
                        NovelItemFactory.createUserWriteComment(thumb)
                    )
                } else {
                    commentItems.add(
                        NovelItemFactory.createWriterClosedComment()
                    )
                }

                commentItems.add(
                    NovelItemFactory.createHeaderCommentType(totalComment)
                )

                // When allowCommentType is not NONE, an empty list still shows the header, input
                // row and count, followed by an empty-state row.
                if (commentList.isNullOrEmpty()) {
                    // Handle Empty State
                    commentItems.add(NovelItemFactory.createCommentEmptyList())
                } else {
                    commentItems.addAll(
                        NovelItemFactory.createCommentList(
                            commentList,
                            commentType,
                            isReplyCommentVisible
                        )
                    )
                }

                commentItems.add(
                    NovelItemFactory.createNovelButton(
                        context.getString(R.string.see_all_comment),
                        ButtonType.BUTTON_ALL_COMMENT
                    )
                )
            }

        } else {
            addEmptyCommentSection()
        }

        commentItems.add(NovelItemFactory.createEmptySmall())
        updateContentList()
    }

    /**
     * Removes every remaining placeholder, then rebuilds the recommendations. The section is added
     * only for more than three novels: three give no section, four give a header and the list. A
     * null or empty response also leaves the section empty, and the list is republished in every
     * case.
     */
    private fun buildRecommendSection(novelListCollectionDao: NovelListCollectionDao?) {
        if (donationItems.isNotEmpty() && donationItems.last() is LoadMoreItem) {
            donationItems.removeLast()
        }
        if (chapterItems.isNotEmpty() && chapterItems.last() is LoadMoreItem) {
            chapterItems.removeLast()
        }
        if (commentItems.isNotEmpty() && commentItems.last() is LoadMoreItem) {
            commentItems.removeLast()
        }
        if (recommendItems.isNotEmpty()) {
            recommendItems.clear()
        }
        Timber.d("createRecommendList not null")
        if (novelListCollectionDao != null && novelListCollectionDao.list.isNotEmpty()) {
            if (novelListCollectionDao.list.size > 3) {
                Timber.d("createRecommendList > 3")
                recommendItems.add(
                    NovelItemFactory.createNovelSection(
                        "นิยายแนะนำ",
                        "",
                        ButtonType.BUTTON_RECOMMEND_SEE_MORE
                    )
                )
                recommendItems.add(
                    NovelItemFactory.createRecommendNovelList(novelListCollectionDao.list)
                )
            } else {
                Timber.d("createRecommendList < 5")
            }
        }
        updateContentList()
    }

    /*-------- Handle Actions --------*/
    fun onRefresh() {
        // Clears every section and cache except ebookItems, which fetchEbookList clears, and
        // visitedChapters, which later page loads overwrite. It then shows the placeholder and
        // restarts from the favorite check with the same storyId.
        coverItems.clear()
        chapterItems.clear()
        commentItems.clear()
        recommendItems.clear()
        cacheChapterList.clear()
        commentsByType.clear()
        donationItems.clear()
        topSupporters.clear()
        latestSupporters.clear()
        updateContentList()
        fetchStoryWithFavorite(storyId)
    }

    /**
     * Shows loading rows, then the page setter fetches the next page.
     */
    fun onNextPage() {
        showChapterLoading()
        page += 1
    }

    /**
     * Shows loading rows before the setter runs. At page 1 the setter rejects 0, so no request
     * follows those rows.
     */
    fun onPreviousPage() {
        showChapterLoading()
        page -= 1
    }

    /**
     * Skips the loading rows when the page is already selected, because the setter would not
     * reload it.
     */
    fun onSelectPage(page: Int) {
        if (this.page != page) {
            showChapterLoading()
            this.page = page
        }
    }

    /**
     * Drops every cached page and reloads the current page directly, because assigning the same
     * page to the setter would be ignored.
     */
    fun clearCacheChapterList() {
        cacheChapterList.clear()
        showChapterLoading()
        loadChapterPage(storyId, page)
    }

    /**
     * Drops the cached lists for every sort, so the fetch for the current sort goes to the
     * network.
     */
    fun onRefreshComment() {
        commentItems.clear()
        commentsByType.clear()
        fetchLatestCommentByType(commentType)
    }

    /*-------- Handle Backend Services --------*/
    internal fun loadChapterPage(
        storyId: Int,
        page: Int,
        httpService: AppApiClient = createDefaultHttpService()
    ) {
        // Loads one page of chapters; each call without httpService builds a new client. A cache
        // hit rebuilds the section from the cache but skips createChapter, so it does not restart
        // the donation and comment steps.
        chapterItems.clear()
        if (cacheChapterList.containsKey(page)) {
            Timber.d("Load form cache")
            buildChapterList(cacheChapterList[page], visitedChapters[page] ?: emptyList())
        } else {
            httpService.getNovelChapterList(storyId, page, object : Callback<DDResponse<PageInfoCollectionItemDao<ChapterCollectionItemDao>>> {
                override fun onFailure(call: Call<DDResponse<PageInfoCollectionItemDao<ChapterCollectionItemDao>>>, t: Throwable) {
                    Timber.d("fetchChapterListWithPack onFailure : $t")
                    triggerErrorMessage()
                }

                override fun onResponse(
                    call: Call<DDResponse<PageInfoCollectionItemDao<ChapterCollectionItemDao>>>,
                    response: Response<DDResponse<PageInfoCollectionItemDao<ChapterCollectionItemDao>>>
                ) {
                    Timber.d("fetchChapterListWithPack onResponse : ${response.body()?.data}")
                    if (response.isSuccessful) {
                        val novelChapterListCollectionDao = response.body()?.data
                        // A successful response with an empty list is treated as an error and
                        // empties the whole page cache. A response with no data does nothing.
                        val chapterListIsEmpty = novelChapterListCollectionDao?.list?.isEmpty() == true
                        if (chapterListIsEmpty) {
                            errorLoadChapterPageEvent.value =
                                Pair("เกิดข้อผิดพลาด", "ไม่พบรายการตอนนิยายที่จะแสดง กรุณาลองใหม่อีกครั้ง")
                            cacheChapterList.clear()
                        } else if (novelChapterListCollectionDao != null) {
                            chapterListLiveData.setValue(novelChapterListCollectionDao.list)
                            // Pages with chapters waiting in the purchase queue are not cached
                            if (!hasChapterInPurchaseQueue(novelChapterListCollectionDao.list)) {
                                cacheChapterList[page] = novelChapterListCollectionDao.list
                            }
                            // Total chapter count from the page info, shown in the header of every
                            // later page built.
                            totalChapter = novelChapterListCollectionDao.pageInfo.totalItems

                            // reduce needs a non-empty list, which the empty check above ensures.
                            // The min and max chapters by ChapterItemComparator bound the
                            // visited-chapter query.
                            val chapterListMin = novelChapterListCollectionDao.list.reduce { totalChapterList, chapterItem ->
                                ChapterItemComparator.min(totalChapterList, chapterItem)
                            }
                            val chapterListMax = novelChapterListCollectionDao.list.reduce { totalChapterList, chapterItem ->
                                ChapterItemComparator.max(totalChapterList, chapterItem)
                            }

                            // The visited lookup is a suspend call, so the section is built in
                            // viewModelScope after it returns. Missing chapter ids fall back to 0.
                            viewModelScope.launch {
                                // The page is cached above even when its build is later dropped.
                                // For example, moving from page 2 to page 3 before page 2 returns
                                // stores page 2 in the cache but shows only page 3.
                                val visitedChapterList = getChapterVisitedByRange.execute(
                                    UserManager.getInstance().isLogin().toUserId(),
                                    storyId,
                                    chapterListMin.id ?: 0,
                                    chapterListMax.id ?: 0
                                )
                                // Only the page still selected is built. Responses for earlier pages are dropped.
                                if (page == this@NovelCoverContentViewModel.page) {
                                    // Cleared again because the section may have been refilled
                                    // while the lookup ran.
                                    chapterItems.clear()
                                    createChapter(visitedChapterList, novelChapterListCollectionDao.list)
                                }
                            }
                        }
                    } else {
                        triggerErrorMessage()
                    }
                }
            })
        }
    }

    /**
     * Loads the first page of latest supporters after the top list. Success rebuilds the donation
     * section, and both success and an error code go on to comments. A failure is only logged, and
     * no comment step starts from here.
     */
    private fun fetchDonationLatestSupporters(httpService: AppApiClient = createDefaultHttpService()) {
        httpService.getDonationLatestSupporterFirstPage(storyId, object : Callback<DDResponse<DonationSupporterCollectionDao>> {
            override fun onFailure(call: Call<DDResponse<DonationSupporterCollectionDao>>, t: Throwable) {
                Timber.tag("TAG_DONATION").d("getDonationLatestList onFailure")
            }

            override fun onResponse(
                call: Call<DDResponse<DonationSupporterCollectionDao>>,
                response: Response<DDResponse<DonationSupporterCollectionDao>>
            ) {
                Timber.tag("TAG_DONATION").d("getDonationLatestList onResponse")
                if (response.isSuccessful) {
                    latestSupporters.clear()
                    latestSupporterLiveData.value = response.body()?.data
                    response.body()?.data?.list?.let { latestSupporters.addAll(it) }
                    buildDonationSection()
                } else {
                    Timber.tag("TAG_DONATION").d("getDonationLatestList onResponse ${response.code()}")
                }
                loadCommentAndRecommend()
            }
        })
    }

    /**
     * First donation step: clears the top list, then fetches it. Success chains to the latest
     * supporters; an error code skips donation and starts comments; a failure shows the default
     * error and starts nothing further.
     */
    private fun fetchDonationTopSupporters(httpService: AppApiClient = createDefaultHttpService()) {
        topSupporters.clear()
        httpService.getDonationTopSupporterFirstPage(storyId, object : Callback<DDResponse<DonationSupporterCollectionDao>> {
            override fun onFailure(call: Call<DDResponse<DonationSupporterCollectionDao>>, t: Throwable) {
                Timber.tag("TAG_DONATION").d("getDonationTopList onFailure")
                triggerErrorMessage()
            }

            override fun onResponse(
                call: Call<DDResponse<DonationSupporterCollectionDao>>,
                response: Response<DDResponse<DonationSupporterCollectionDao>>
            ) {
                Timber.tag("TAG_DONATION").d("getDonationTopList onResponse")
                if (response.isSuccessful) {
                    topSupporterLiveData.value = response.body()?.data
                    response.body()?.data?.list?.let { topSupporters.addAll(it) }
                    fetchDonationLatestSupporters()
                    Timber.tag("TAG_DONATION").d("getDonationTopList onResponse ${response.body()?.data}")
                } else {
                    Timber.tag("TAG_DONATION").d("getDonationTopList onResponse ${response.code()}")
                    loadCommentAndRecommend()
                }
            }
        })
    }

    /**
     * Requests this story's cover footer recommendations through a client built with
     * DefaultHttpCache. Success builds the section and posts the refreshing event that ends the
     * chain; an error code or failure shows the default error.
     */
    private fun fetchRecommendNovels(
        storyId: Int,
        httpService: AppApiClient = createCachedHttpService()
    ) {
        httpService.getNovelRecommend(
            "recommend",
            AppScreen.NOVEL_COVER.value,
            "footer",
            1,
            storyId,
            object : Callback<DDResponse<NovelListCollectionDao>> {
                override fun onFailure(call: Call<DDResponse<NovelListCollectionDao>>, t: Throwable) {
                    triggerErrorMessage()
                    Timber.d("fetchRecommendNovelList onFailure")
                }

                override fun onResponse(
                    call: Call<DDResponse<NovelListCollectionDao>>,
                    response: Response<DDResponse<NovelListCollectionDao>>
                ) {
                    Timber.d("getRecommendNovelFooter onResponse")
                    if (response.isSuccessful) {
                        recommendLiveData.value = response.body()?.data
                        buildRecommendSection(response.body()?.data)
                        refreshingEvent.postValue(true)
                    } else {
                        Timber.d("getRecommendNovelFooter onResponse ${response.code()}")
                        triggerErrorMessage()
                    }

                }
            })
    }

    /**
     * Each call builds a new client and records it in lastHttpService. Default parameters call
     * this for every request made without an explicit client, so those requests never share a
     * client.
     */
    private fun createDefaultHttpService(): AppApiClient {
        lastHttpService = AppApiClient(ApiClient.defaultV20())
        return lastHttpService!!
    }

    private fun createCachedHttpService(): AppApiClient {
        lastHttpService = AppApiClient(
            ApiClient.defaultV20Cache(DefaultHttpCache)
        )
        return lastHttpService!!
    }

    /**
     * When the use case finds no novel for storyId, sets migrationRequired and queues the
     * migration worker. Nothing is queued when the novel is found.
     */
    private fun initMigrateVisitedDatabase() {
        viewModelScope.launch {
            if (getNovelUseCase.execute(storyId) == null) {
                migrationRequired = true
                enqueueMigrateChapterVisitedWork()
            }
        }
    }

    /**
     * Signed-in users first check the favorite state, and any response, successful or not, then
     * goes on to fetch the story. A network failure shows the error and does not fetch the story.
     * Signed-out users go straight to fetchStory.
     */
    internal fun fetchStoryWithFavorite(
        storyId: Int,
        httpService: AppApiClient = createDefaultHttpService()
    ) {
        if (UserManager.getInstance().isLogin) {
            httpService.isFavorite(storyId, object : Callback<DDResponse<FavoriteItemDao>> {
                override fun onFailure(call: Call<DDResponse<FavoriteItemDao>>, t: Throwable) {
                    triggerErrorMessage()
                }

                override fun onResponse(
                    call: Call<DDResponse<FavoriteItemDao>>,
                    response: Response<DDResponse<FavoriteItemDao>>
                ) {
                    // The story is fetched after the favourite check, so a successful check's
                    // result is set before the header is built.
                    if (response.isSuccessful) {
                        isFavorite = response.body()?.data?.isFavorite ?: false
                        fetchStory(storyId)
                    } else {
                        fetchStory(storyId)
                    }
                }

            })
        } else {
            fetchStory(storyId)
        }
    }

    /**
     * The defaults are read from the application's resources at call time. setValue needs the main
     * thread, which the Retrofit callbacks and viewModelScope callers here run on.
     */
    fun triggerErrorMessage(
        title: String = getApplication<Application>().getString(R.string.title_error_default),
        message: String = getApplication<Application>().getString(R.string.message_error_connection)
    ) {
        errorMessageEvent.value = Pair(title, message)
        refreshingEvent.postValue(true)
    }

    // Analytics
    fun sendEventBeginCheckoutAnalytics(commerceItem: DefaultCommerceCollectionItemDao?) {
        // Keeps the item even when no category is known, so a later purchase event can use it. The
        // begin-checkout event is sent only after fetchStory has stored categoryItemDao.
        if (commerceItem != null) {
            this.commerceItem = commerceItem
            categoryItemDao?.also {
                commerceItem.sendEventBeginCheckout(it)
            }
        }
    }

    /**
     * Sends the purchase only when sendEventBeginCheckoutAnalytics has stored a commerce item, a
     * category is known and transactionId is not null; otherwise it does nothing.
     */
    fun sendEventPurchaseAnalytics(transactionId: String?) {
        commerceItem?.also { item ->
            categoryItemDao?.also { category ->
                transactionId?.also { id ->
                    item.sendEventPurchase(id, category)
                }
            }
        }
    }

    /**
     * Uses postValue, so it can be called from any thread.
     */
    fun updateBottomBar() {
        updateBottomBarEvent.postValue(true)
    }

    /*-------- Public Actions --------*/

    fun actionFavorite() {
        optionFavoriteClick.value = Unit
    }

    fun actionCollection() {
        optionCollectionClick.value = Unit
    }

    /**
     * Passes the given value through unchanged.
     */
    fun setHideActionBar(isVisible: Boolean) {
        hideActionBarLiveData.postValue(isVisible)
    }

    // Update favorite
    fun updateFavorite(id: Int, isFavorite: Boolean) {
        // Does nothing for signed-out users. The local flag is set before the server replies; the
        // events fired by sendFavoriteRequest report the outcome.
        if (UserManager.getInstance().isLogin) {
            this.isFavorite = isFavorite
            AnalyticsLogger.instance.sendEventFavoriteClicked()
            sendFavoriteRequest(id)
        }
    }

    fun actionDaldaLio(isDaldaLio: Boolean) {
        openDaldaLioEvent.postValue(isDaldaLio)
    }

    /**
     * Builds the chapter section, then picks the next step from donationState. An approved, hidden
     * or revoked gift loads supporters while donationItems is empty, and starts nothing when
     * donation items already exist. Any other state, including the empty default, goes to
     * comments.
     */
    fun createChapter(
        listVisited: List<Int>,
        novelChapterListCollectionDao: List<ChapterCollectionItemDao>?
    ) {
        // Keyed by the page property, not a parameter; loadChapterPage calls this only when the
        // response's page is still the current one.
        visitedChapters[page] = listVisited
        buildChapterList(novelChapterListCollectionDao, listVisited)
        if (donationState == ReviewStatus.APPROVED.value
            || donationState == ReviewStatus.HIDDEN.value
            || donationState == ReviewStatus.REVOKED.value
        ) {
            if (donationItems.isEmpty()) {
                fetchDonationTopSupporters()
            }
        } else {
            loadCommentAndRecommend()
        }
    }

    /**
     * Sets the current sort. A cached LATEST or TOP list is built directly, and the method returns
     * without touching recommendations. Other sorts and uncached lists fetch page 0 from the
     * repository. Each emission caches the list, rebuilds the section, and then either loads
     * recommendations or removes the leftover placeholders. Errors from the flow are only logged.
     */
    fun fetchLatestCommentByType(commentType: CommentSort) {
        this@NovelCoverContentViewModel.commentType = commentType

        if (commentsByType.containsKey(commentType)) {
            when (commentType) {
                CommentSort.LATEST -> {
                    commentsByType[CommentSort.LATEST]?.also {
                        buildCommentSection(it, commentType)
                        return
                    }
                }

                CommentSort.TOP -> {
                    commentsByType[CommentSort.TOP]?.also {
                        buildCommentSection(it, commentType)
                        return
                    }
                }

                else -> {
                }
            }
        }
        val result = commentRepository.getCommentListByType(
            storyId,
            0,
            commentType,
            AppScreen.NOVEL_COVER,
        )
        result
            .onEach { commentList ->
                commentsByType[commentType] = commentList.data?.second?.list ?: emptyList()
                // The map keeps an empty list when the response has none, while the builder gets
                // the raw list, which may be null and then counts as empty.
                buildCommentSection(commentList.data?.second?.list, commentType)
                if (recommendItems.isEmpty()) {
                    fetchRecommendNovels(storyId)
                } else {
                    removeLoadingItems()
                }
            }
            .catch { error ->
                Timber.d(error, commentType.name)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Clears ebookItems and picks the repository call by position: ORDER_UPDATES uses the
     * descending call, and every other position the ascending one. Results for ORDER_BY_BOOK build
     * the section and continue to chapters; results for any other position only fill the drop-down
     * event.
     */
    fun fetchEbookList(position: Int) {
        ebookItems.clear()
        val getEbookList = when (position) {
            EbookCoverHeaderModel.ViewMoreAction.ORDER_SERIES.position -> {
                eBookListRepository::getEbookOrders
            }

            EbookCoverHeaderModel.ViewMoreAction.ORDER_UPDATES.position -> {
                eBookListRepository::getEbookOrdersDesc
            }

            else -> {
                eBookListRepository::getEbookOrders
            }
        }

        getEbookList(
            storyId,
            AppScreen.NOVEL_COVER,
            AppSection.EBOOK_IN_SET
        )
            .onEach { ebookList ->
                if (position == EbookOrder.ORDER_BY_BOOK.position) {
                    buildEbookSection(ebookList, true)
                } else {
                    ebookDropDownEvent.value = ebookList
                }
            }
            .catch {
                // On error the book-order fetch still builds with null, which keeps the chapter
                // load going. Errors for other positions are dropped.
                if (position == EbookOrder.ORDER_BY_BOOK.position) {
                    buildEbookSection(null, false)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Fetches the story and copies its settings into the fields the builders read. It then sends
     * the view event, saves history, flags an NC rating and builds the header. The header is built
     * even when data is null, which shows the not-found item; an error code or failure only shows
     * the error.
     */
    fun fetchStory(
        storyId: Int,
        httpService: AppApiClient = createDefaultHttpService()
    ) {
        httpService.getNovelInfo(storyId, object : Callback<DDResponse<NovelCollectionDao>> {
            override fun onFailure(call: Call<DDResponse<NovelCollectionDao>>, t: Throwable) {
                triggerErrorMessage()
            }

            override fun onResponse(
                call: Call<DDResponse<NovelCollectionDao>>,
                response: Response<DDResponse<NovelCollectionDao>>
            ) {
                Timber.d("fetchStory onResponse")
                if (response.isSuccessful) {
                    novelInfo.value = response.body()?.data
                    val story = response.body()?.data
                    if (story != null) {
                        writerId = story.owners.toUserId()
                        writerName = story.owners.toUserNameString()
                        titleSource.value = story.title
                        storyTotalChapter = story.totalChapter
                        mainCategory = story.category.main
                        subCategory = story.category.sub
                        // A missing gift state becomes an empty string, which createChapter treats
                        // as no donation section.
                        donationState = story.commerce.gift.state ?: ""
                        allowComment = story.setting.isAllowComment
                        showComment = story.setting.isShowComment
                        allowCommentType = story.setting.allowCommentType.toAllowCommentType()
                        // Reply visibility is derived from the allowed comment filter set on the
                        // line above.
                        isReplyCommentVisible = allowCommentType.isPostCommentVisible()
                        totalComment = story.engagement.comment.overall

                        // Store category dao
                        categoryItemDao = story.category

                        // Track View Novel
                        AnalyticsLogger.instance.sendEventViewNovel(
                            ReaderViewType.COVER,
                            story.id,
                            story.category.main,
                            story.category.sub
                        )

                        // Save Novel history
                        val savedUserId = if (UserManager.getInstance().isLogin) {
                            UserManager.getInstance().userId
                        } else {
                            0
                        }
                        // Signed-out users' history is saved under user id 0.
                        saveHistoryToDatabase(story, savedUserId)

                        // A story whose rating type equals the NC value posts the rating event for
                        // the screen.
                        if (story.setting.rating.type == RatingType.NC.type) {
                            ratingNcEvent.postValue(Unit)
                        }
                    }
                    buildNovelHeader(response.body()?.data)
                } else {
                    triggerErrorMessage()
                }
            }

        })
    }

}
