/*
 * Backs an ebook cover screen: it loads one ebook's details by id, then derives the price, stat
 * rows, access and update flags, series list, similar list and discount coupons into separate
 * LiveData fields. One MediatorLiveData merges those fields into a single EbookCoverViewState that
 * the screen observes, while SingleLiveEvent fields carry the title, errors and the request to
 * open the loading page. setEbookId must run before loadData or refreshData, because every request
 * reads ebookId. Series and similar lists are only requested after the ebook info arrives, since
 * they need the novelId that comes with it. Coupon selection swaps the displayed price until it is
 * cleared.
 */
package com.ixvotix.apps.ui.ebookcover

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics2.sendEventViewItem
import analytics2.toAliasString
import analytics2.toDateFormat
import analytics2.toOffsetDateTime
import analytics2.toRatingText
import analytics2.toStringNumberFormat
import analytics2.toStringNumberFormatWithSuffix
import analytics2.toUserNameString
import app.api2.ApiClient
import app.common.SingleLiveEvent
import app.coupon.discount.DiscountCouponRepository
import app.ebook.EbookExtension
import app.ebook.EbookType
import app.ebook.detail.EbookCoverHeaderModel.ViewMoreAction
import app.ebook.repository.EbookListRepository
import app.ebook.repository.EbookRepository
import app.result.Resource
import app.session.UserManager
import app.state.ErrorType
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.campaign.DefaultCampaignItemDao
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.ebook.EbookPriceItemDao
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.AppSection
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.ui.ebookcover.model.EbookCoverStatForm
import com.ixvotix.apps.ui.ebookcover.model.EbookCoverViewState
import filter.FilterMode
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The repositories are passed in, while the ebook API client is built here from
 * ApiClient.defaultV20().
 */
class EbookCoverViewModel(
    application: Application,
    private val ebookRepository: EbookRepository,
    private val ebookListRepository: EbookListRepository,
    private val discountCouponRepository: DiscountCouponRepository
) : AndroidViewModel(application) {
    /**
     * Used only by loadEbookInfo. The list, similar and coupon loads go through repositories
     * instead.
     */
    private val ebookApi: AppApiClient = AppApiClient(ApiClient.defaultV20())
    private val context: Context = application
    /**
     * Holds the coupon last passed to updateEbookPriceIncludeDiscount, or null once the selection
     * is cleared.
     */
    var selectedDiscountCouponItem: DiscountEbookCouponItemDao? = null
        private set

    /**
     * Set only when the ebook info response arrives. createEbookLoadingItem, getSampleEbookUrl and
     * clearing a coupon read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ebookItemDao: EbookCollectionItemDao

    /**
     * Starts at -1 and takes the value from the ebook info response. A value of 0 stops both the
     * series request and the similar request.
     */
    var novelId = -1
    private var ebookId = -1
    private var titleBuffer = ""

    /**
     * Receives only the list carried by a Resource.Loading emission, as loadDiscountCouponList
     * shows.
     */
    private val couponListLive: MutableLiveData<List<DiscountEbookCouponItemDao>> by lazy { MutableLiveData() }
    /**
     * Pairs a flag telling whether a coupon is applied with that coupon, or with null when none is
     * applied.
     */
    private val couponSelectionLive: MutableLiveData<Pair<Boolean, DiscountEbookCouponItemDao?>> by lazy { MutableLiveData() }

    // variables with live data
    var selectedEbookListOrderType = ViewMoreAction.ORDER_SERIES  // order get series
    /**
     * The single-event wrappers below carry one-shot events, kept apart from the merged view
     * state.
     */
    private val openEbookLoadingPageLive: SingleLiveEvent<EbookLoadingItemDao> = SingleLiveEvent<EbookLoadingItemDao>()
    private val errorStateLive: SingleLiveEvent<ErrorType> = SingleLiveEvent<ErrorType>()

    private val ebookTitleLive: SingleLiveEvent<String> = SingleLiveEvent<String>()
    /**
     * Assigned from the ebook name in loadEbookInfo.
     */
    var ebookTitle = ""
        set(value) {
            // Posts only on a real change, so the screen gets no repeat event for the same name.
            // Assigning "" while the field is still "" posts nothing.
            if (field != value) {
                ebookTitleLive.postValue(value)
                field = value
            }
        }

    // view state live data
    val ebookCoverViewStateLiveData: MediatorLiveData<EbookCoverViewState> by lazy {
        // Each source replaces only its own field through copy. When the state is null, the first
        // arriving value builds a default state holding just that field. For example, if the price
        // comes in first, the result is EbookCoverViewState(ebookPrice = price), and later sources
        // fill in their fields one by one. The source fields are declared lazily below, so they
        // can be referenced here.
        MediatorLiveData<EbookCoverViewState>().also {
            it.addSource(accessibleFlagLive) { any ->
                it.value = it.value?.copy(isAccessibility = any) ?: EbookCoverViewState(isAccessibility = any)
            }
            it.addSource(ebookItemLive) { any ->
                it.value = it.value?.copy(ebookInfo = any) ?: EbookCoverViewState(ebookInfo = any)
            }
            it.addSource(priceLive) { any ->
                it.value = it.value?.copy(ebookPrice = any) ?: EbookCoverViewState(ebookPrice = any)
            }
            it.addSource(statFormsLive) { any ->
                it.value = it.value?.copy(ebookStatList = any) ?: EbookCoverViewState(ebookStatList = any)
            }
            it.addSource(loadingFlagLive) { any ->
                it.value = it.value?.copy(isLatestUpdate = any) ?: EbookCoverViewState(isLatestUpdate = any)
            }
            it.addSource(similarListLive) { any ->
                it.value = it.value?.copy(ebookSimilarList = any) ?: EbookCoverViewState(ebookSimilarList = any)
            }
            it.addSource(selectedOrderTypeLive) { any ->
                it.value = it.value?.copy(selectedOrderType = any) ?: EbookCoverViewState(selectedOrderType = any)
            }
            // The Boolean in the pair becomes isLoading and the list becomes ebookListOfNovel, so
            // the spinner and the list always change together.
            it.addSource(seriesListLive) { any ->
                it.value = it.value?.copy(ebookListOfNovel = any.second,
                    isLoading = any.first)
                    ?: EbookCoverViewState(ebookListOfNovel = any.second, isLoading = any.first)
            }
            it.addSource(couponListLive) { any ->
                it.value = it.value?.copy(couponList = any) ?: EbookCoverViewState(couponList = any)
            }
            it.addSource(couponSelectionLive) { any ->
                it.value = it.value?.copy(selectDiscountCouponState = any) ?: EbookCoverViewState(selectDiscountCouponState = any)
            }
        }
    }

    /**
     * These backing fields are written in this class and read only through the mediator above.
     */
    private val accessibleFlagLive: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    private val ebookItemLive: MutableLiveData<EbookCollectionItemDao> by lazy { MutableLiveData() }
    private val priceLive: MutableLiveData<EbookPriceItemDao> by lazy { MutableLiveData() }
    private val statFormsLive: MutableLiveData<List<EbookCoverStatForm>> by lazy { MutableLiveData() }
    private val loadingFlagLive: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    private val similarListLive: MutableLiveData<List<EbookCollectionItemDao>> by lazy { MutableLiveData() }
    private val selectedOrderTypeLive: MutableLiveData<Int> by lazy { MutableLiveData() }
    /**
     * The first element is the loading flag and the second is the list of other ebooks in the same
     * novel.
     */
    private val seriesListLive: MutableLiveData<Pair<Boolean, List<EbookCollectionItemDao>>> by lazy { MutableLiveData() }

    /**
     * On failure this reports a lost connection, and a non-2xx response reports ITEM_NOT_FOUND. A
     * successful response with a null body or null data changes nothing and posts no error.
     */
    private fun loadEbookInfo() {
        ebookApi.getEbookInfo(ebookId.toString(),
            AppScreen.EBOOK_COVER,
            callback = object : Callback<DDResponse<EbookCollectionItemDao>> {
                override fun onFailure(call: Call<DDResponse<EbookCollectionItemDao>>, t: Throwable) {
                    Timber.tag(TAG).e(t)
                    errorStateLive.postValue(ErrorType.INTERNET_LOST_CONNECTION)
                }

                override fun onResponse(call: Call<DDResponse<EbookCollectionItemDao>>,
                    response: Response<DDResponse<EbookCollectionItemDao>>) {
                    if (!response.isSuccessful) {
                        errorStateLive.postValue(ErrorType.ITEM_NOT_FOUND)
                        return
                    }

                    // The steps below run in order: flags and item first, then price and stats,
                    // and the list loads last because they need novelId.
                    response.body()?.data?.let {
                        // An ebook counts as accessible if either the PDF or the EPUB release
                        // allows access.
                        accessibleFlagLive.value = it.product.pdf.release.accessibility || it.product.epub.release.accessibility
                        ebookItemLive.value = it
                        ebookTitle = it.name
                        ebookItemDao = it

                        ebookItemDao.sendEventViewItem()
                        novelId = it.novelId

                        if (it.product.pdf.release.accessibility || it.product.epub.release.accessibility) {
                            viewModelScope.launch {
                                // Runs only for accessible ebooks, so loadingFlagLive stays unset
                                // for the others, and createEbookLoadingItem then falls back to
                                // false.
                                val isLatestUpdate = isEbookLatestUpdate(UserManager.getInstance().userId, it.id, it.releasedAt)
                                loadingFlagLive.value = isLatestUpdate
                            }
                        }

                        priceLive.value = ebookItemDao.price
                        // Reads back the item that was just assigned two lines above.
                        buildStatForms(ebookItemLive.value)

                        novelId = ebookItemDao.novelId
                        // Neither list is requested when the response carries novelId 0.
                        if (novelId != 0) {
                            loadEbookListOfNovel()
                            loadEbookSimilarList()
                        }

                    }
                }

            })
    }

    /**
     * Emits the similar list with the current ebook removed. An empty result leaves the previous
     * list in place, and errors are only logged.
     */
    private fun loadEbookSimilarList() {
        if (ebookId == 0) return
        // The filter runs on each emission, so if ebookId is 12, an item with id 12 never shows
        // among the similar titles.
        EbookListRepository().getEbookSimilarList(ebookId).map { list ->
            list.filter { item ->
                item.id != ebookId
            }
        }.onEach { list ->
            if (list.isNotEmpty()) similarListLive.value = list
        }.catch {
            Timber.e("Load ebook similar catch.")
        }.launchIn(viewModelScope)
    }

    /**
     * Builds the data for the loading page from ebookItemDao and posts it once as an event.
     * isUpdate comes from the update check, and is false if that check never ran.
     */
    fun createEbookLoadingItem(ebookType: EbookType, ebookExtension: EbookExtension) {
        Timber.tag(TAG).d("create Ebook Loading Item EbookType : " + ebookType.type + " / EbookFileType : " + ebookExtension.value)
        val inventoryInfo = EbookLoadingItemDao(storyId = ebookItemDao.novelId,
            ebookId = ebookItemDao.id,
            ebookTitle = ebookItemDao.name,
            username = ebookItemDao.owners.toUserNameString(), // map from ebookOwner Name
            aliasname = ebookItemDao.owners.toAliasString(), // map from ebookOwner Name
            publisherTag = ebookItemDao.publisherTag,
            categoryItemDao = ebookItemDao.category,
            thumbUrl = ebookItemDao.thumbnail,
            downloadPath = getSampleEbookUrl(ebookType, ebookExtension),
            novelTitle = ebookItemDao.novelTitle,
            isUpdate = loadingFlagLive.value ?: false,
            ebookType = ebookType,
            ebookExtension = ebookExtension)
        // postValue hands the item to the main thread, so this method may be called from any
        // thread.
        openEbookLoadingPageLive.postValue(inventoryInfo)
    }

    /**
     * Only SAMPLE requests get a path. A PDF extension selects the PDF sample, and every other
     * extension selects the EPUB sample. A null path becomes "", and every non-sample type also
     * returns "".
     */
    private fun getSampleEbookUrl(ebookType: EbookType, ebookFileType: EbookExtension): String {
        return when (ebookType) {
            EbookType.SAMPLE -> {
                when (ebookFileType) {
                    EbookExtension.PDF -> {
                        ebookItemDao.sampleUrl.pdf.path
                    }
                    else -> {
                        ebookItemDao.sampleUrl.epub.path
                    }
                } ?: ""
            }
            else -> {
                ""
            }
        }
    }

    /**
     * This getter and the LiveData getters below expose the private fields as read-only views.
     */
    fun getEbookId(): Int = ebookId

    fun getEbookTitleLiveData(): LiveData<String> = ebookTitleLive

    fun getErrorStateLiveData(): LiveData<ErrorType> = errorStateLive

    fun getOpenEbookLoadingPageLiveData(): LiveData<EbookLoadingItemDao> = openEbookLoadingPageLive

    /**
     * Clearing the state first makes the check that follows pass, so each call starts both the
     * ebook info load and the load of active coupons. Sources then rebuild the state one field at
     * a time.
     */
    fun loadData() {
        ebookCoverViewStateLiveData.value = null
        if (ebookCoverViewStateLiveData.value == null) {
            loadEbookInfo()
            loadDiscountCouponList(filter = FilterMode.ACTIVE)
        }
    }

    /**
     * Fetches the other ebooks of novelId, in series order or by most recent update. Any other
     * action falls back to series order, and the current ebook is filtered out.
     */
    fun loadEbookListOfNovel(
        orderType: ViewMoreAction = ViewMoreAction.ORDER_SERIES,
        isLoading: Boolean = false,
    ) {
        // Returns before any request or placeholder when novelId is 0. The initial -1 does not
        // stop it.
        if (novelId == 0) return

        // The placeholder and the result are both sent with postValue. If both are posted before
        // the main thread runs, LiveData delivers only the latter.
        if (isLoading) {
            // This posts an empty placeholder list while the request runs. The result below
            // clears the loading flag.
            seriesListLive.postValue(Pair(true, emptyList()))
        }
        val request = when (orderType) {
            ViewMoreAction.ORDER_SERIES -> {
                ebookListRepository.getEbookOrders(storyId = novelId,
                    screen = AppScreen.EBOOK_COVER,
                    section = AppSection.EBOOK_IN_SET)
            }
            ViewMoreAction.ORDER_UPDATES -> {
                ebookListRepository.getEbookOrdersDesc(storyId = novelId,
                    screen = AppScreen.EBOOK_COVER,
                    section = AppSection.EBOOK_IN_SET)
            }
            else -> {
                ebookListRepository.getEbookOrders(storyId = novelId,
                    screen = AppScreen.EBOOK_COVER,
                    section = AppSection.EBOOK_IN_SET)
            }
        }

        // A failing flow is only logged, so a placeholder posted above stays with isLoading true.
        request.map { list ->
            list.filter { item ->
                item.id != ebookId
            }
        }.onEach { response ->
            seriesListLive.postValue(Pair(false, response))
        }.catch {
            Timber.e("Load ebook list of novel catch.")
        }.launchIn(viewModelScope)
    }

    /**
     * Reloads only when a state has already been built, or when forceRefresh is true, so a refresh
     * before the first load does nothing.
     */
    fun refreshData(forceRefresh: Boolean = false) {
        if (ebookCoverViewStateLiveData.value != null || forceRefresh) {
            ebookCoverViewStateLiveData.value = null
            this.loadData()
        }
    }

    fun setEbookId(ebookId: Int) {
        this.ebookId = ebookId
    }

    /**
     * Stores the action's position, not the enum itself, in the merged state.
     */
    fun setSelectedOrderType(type: ViewMoreAction) {
        selectedOrderTypeLive.value = type.position
    }

    /**
     * Only Resource.Loading updates the coupon list, using its data's list, which may be null.
     * Every other state only writes a log line.
     */
    private fun loadDiscountCouponList(filter: FilterMode) {
        discountCouponRepository.getDiscountEbookCouponList(ebookId, filter).onEach { resource ->
            when (resource) {
                is Resource.Loading -> {
                    couponListLive.value = resource.data?.list
                }
                is Resource.Error -> {
                    Timber.e("Load discount ebook coupon list error [Resource.Error]")
                }
                else -> {
                    Timber.e("Load discount ebook coupon list error")
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * A non-null coupon replaces the displayed price with the coupon's purchase amount and marks
     * the selection. null restores the ebook's own price and clears the selection, which needs
     * ebookItemDao to be loaded.
     */
    fun updateEbookPriceIncludeDiscount(discountItem: DiscountEbookCouponItemDao?) {
        selectedDiscountCouponItem = discountItem
        discountItem?.let {
            Timber.tag(TAG).d("updateEbookPriceIncludeDiscount item : $discountItem")

            // The currency is fixed to THB. The campaign is marked active and carries the coupon's
            // original coin amount as priceOriginal.
            val purchasePrice = EbookPriceItemDao(amount = it.purchaseAmount.baht,
                coin = it.purchaseAmount.coin,
                currency = "THB",
                campaign = DefaultCampaignItemDao(active = true, priceOriginal = it.purchaseAmount.originalCoin))

            priceLive.value = purchasePrice
            couponSelectionLive.value = Pair(true, discountItem)
        } ?: run {
            priceLive.value = ebookItemDao.price
            couponSelectionLive.value = Pair(false, null)
        }
    }

    /**
     * Builds the stat rows in a fixed order: file type, release date, chapters, pages, words,
     * rating. Only the file type row is always present. Every other row is skipped when its value
     * is missing, empty or zero, and a null item changes nothing.
     */
    private fun buildStatForms(value: EbookCollectionItemDao?) {
        value?.let {
            val forms: MutableList<EbookCoverStatForm> = arrayListOf()

            run {
                forms.add(EbookCoverStatForm(context.getString(R.string.file_type),
                    getFileTypeAvailable(it.product.pdf.release.valid, it.product.epub.release.valid)))
            }
            run {
                // A null or empty releasedAt leaves out the release date row, so toDateFormat
                // never sees it.
                if (!it.releasedAt.isNullOrEmpty()) forms.add(EbookCoverStatForm(context.getString(R.string.release_date),
                    it.releasedAt.toDateFormat()))
            }
            run {
                val interpolate = it.paperItem
                if (interpolate.totalChapter > 0) forms.add(EbookCoverStatForm(context.getString(R.string.chapter_total),
                    interpolate.totalChapter.toStringNumberFormat()))
            }
            run {
                val interpolate = it.paperItem
                // The page row's label is built from a string resource filled with paperItem.size.
                // With totalPage 0 the whole row is left out.
                if (interpolate.totalPage > 0) forms.add(EbookCoverStatForm(context.getString(R.string.page_total_and_unit,
                    interpolate.size), interpolate.totalPage.toStringNumberFormatWithSuffix()))
            }
            run {
                val interpolate = it.paperItem
                if (interpolate.totalWord > 0) forms.add(EbookCoverStatForm(context.getString(R.string.word_total_and_unit),
                    interpolate.totalWord.toStringNumberFormatWithSuffix()))
            }
            run {
                val interpolate = it.rating
                // The rating row needs both a rating object and a non-empty type.
                if (interpolate != null && interpolate.type.isNotEmpty()) forms.add(EbookCoverStatForm(context.getString(R.string.rating),
                    interpolate.type.toRatingText()))
            }

            // The list is published once, after all rows are added, so observers never see it
            // half-built.
            statFormsLive.value = forms
        }
    }

    /**
     * Returns "PDF/EPUB" style text when both formats are valid and the PDF label when only PDF is
     * valid. Any case without PDF, including neither format being valid, gives the EPUB label.
     */
    private fun getFileTypeAvailable(isPdf: Boolean, isEPub: Boolean): String = when {
        isPdf && isEPub -> context.getString(R.string.pdf) + "/" + context.getString(R.string.epub)
        isPdf -> context.getString(R.string.pdf)
        else -> context.getString(R.string.epub)
    }

    /**
     * Returns true only when a stored access date exists and is earlier than the release time. For
     * example, an access date in March and a release in April yields true. A missing release date
     * or a missing access record yields false.
     */
    private suspend fun isEbookLatestUpdate(userId: Int, ebookId: Int, lastUpdate: String?): Boolean {
        if (lastUpdate.isNullOrEmpty()) return false
        val accessedDate = ebookRepository.getUpdatedEbook(userId, ebookId)
        return accessedDate?.isBefore(lastUpdate.toOffsetDateTime()) ?: false
    }

    /**
     * A true flag applies the paired coupon, and a null coupon there still takes the clearing
     * path. A false flag always clears the selection and restores the ebook's price.
     */
    fun updateStatDiscountCoupon(state: Pair<Boolean, DiscountEbookCouponItemDao?>) {
        if (state.first) {
            updateEbookPriceIncludeDiscount(state.second)
        } else {
            updateEbookPriceIncludeDiscount(null)
        }
    }

    /**
     * The log tag is shared by this class's tagged Timber calls.
     */
    companion object {
        private const val TAG = "TAG_EBOOK"
    }

}
