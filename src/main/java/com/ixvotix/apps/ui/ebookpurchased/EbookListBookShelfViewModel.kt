/*
 * Builds paged ebook shelf lists for a screen, either from locally stored ebooks or from a remote
 * collection listing. initEbookData must run first, because most methods read the LiveData of
 * local update records that it creates. getEbookPurchasedList then snapshots those records into an
 * id-to-time map and picks a source. Remote pages pass through RemoteEbookPairFlow, which filters
 * them, and then through RemoteEbookFlow, which maps them. Database pages go through
 * DatabaseEbookFlow. Every path is cached in viewModelScope, and item counts are posted through
 * eventListResponse.
 */
package com.ixvotix.apps.ui.ebookpurchased

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import analytics2.toAliasString
import analytics2.toOffsetDateTime
import analytics2.toUserNameString
import app.binding.events.Orientation
import app.common.SingleLiveEvent
import app.ebook.Ebook
import app.ebook.EbookExtension
import app.ebook.EbookType
import app.ebook.repository.EbookRepository
import app.ebook.update.EbookDataUpdateItem
import app.novel3.DownloadFilter
import app.novel3.SortDirection
import app.session.UserManager
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.novel.CategoryItemDao
import com.ixvotix.apps.data.model.ebook.EbookDataItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.threeten.bp.OffsetDateTime

/**
 * Uses the Application both as the AndroidViewModel base and as a stored context. The repository
 * supplies both the local and the remote paging sources.
 */
class EbookListBookShelfViewModel(
    application: Application,
    private val ebookRepository: EbookRepository
) : AndroidViewModel(application) {

    var ebookType: EbookType = EbookType.UNKNOWN
    /**
     * Reading this before initEbookData runs throws UninitializedPropertyAccessException. A null
     * value, which means nothing has been emitted yet, is treated everywhere below as an empty
     * list.
     */
    lateinit var ebookDataUpdateItemLiveData: LiveData<List<EbookDataUpdateItem>>
    /**
     * Holds a snapshot taken by updateEbookDataMap, so later changes to the LiveData are not seen
     * until getEbookPurchasedList runs again.
     */
    lateinit var ebookDataUpdateItemMap: Map<Int?, OffsetDateTime?>

    private val _eventOnFilterClick = SingleLiveEvent<Pair<Boolean, Orientation>>()
    val eventOnFilterClick: LiveData<Pair<Boolean, Orientation>>
        get() = _eventOnFilterClick

    private val _eventInitViewInfo = SingleLiveEvent<Orientation>()
    val eventInitViewInfo: LiveData<Orientation>
        get() = _eventInitViewInfo

    private val _eventNotLogin = SingleLiveEvent<Unit>()
    val eventNotLogin: LiveData<Unit>
        get() = _eventNotLogin

    /**
     * Overwritten by the remote mapper with the totalItems of the page info of each item it maps.
     * The value from the last mapped item wins.
     */
    var eBookCount:Int = 0

    /**
     * Carries the count the screen shows. The database path posts the number of local records. The
     * remote path posts either that number or the remote total, depending on the download filter.
     */
    private val _eventListResponse = SingleLiveEvent<Int>()
    val eventListResponse: LiveData<Int>
        get() = _eventListResponse

    private val applicationContext: Context = application

    /**
     * These four fields hold the selection for the more-options action. They stay at their
     * defaults (0 and false) until setUpMoreOptionSelected runs.
     */
    private var moreOptionEbookId: Int = 0
    private var moreOptionHasPdf: Boolean = false
    private var moreOptionHasEpub: Boolean = false
    private var moreOptionDownloaded: Boolean = false

    /**
     * The parameter is passed to the repository, but the ebookType field is not assigned here.
     */
    fun initEbookData(ebookType: EbookType) {
        ebookDataUpdateItemLiveData = ebookRepository
            .getEbookDataListFromDatabase(ebookType)
            .asLiveData()
    }

    /**
     * Checks the current list of local records and not the map snapshot. For example, records for
     * ids 4 and 9 give true for 9 and false for 5.
     */
    private fun containsEbookId(id: Int): Boolean {
        return ebookDataUpdateItemLiveData.value?.any { it.ebookId == id } ?: false
    }

    /**
     * Returns true only when a local update time exists for the id and is strictly before the
     * parsed release date. A missing record, a null time, or a null or empty date all give false.
     */
    private fun isUpdatedBefore(ebookId: Int, releaseDate: String?): Boolean {
        if (releaseDate.isNullOrEmpty()) return false
        return ebookDataUpdateItemMap[ebookId]?.isBefore(releaseDate.toOffsetDateTime()) ?: false
    }

    private fun resetMoreOption() {
        moreOptionEbookId = 0
        moreOptionHasPdf = false
        moreOptionHasEpub = false
        moreOptionDownloaded = false
    }

    /**
     * Resets first, so all four fields always describe a single selection.
     */
    fun setUpMoreOptionSelected(id: Int, hasPDF: Boolean, hasEPUB: Boolean, isDownloaded: Boolean) {
        resetMoreOption()

        moreOptionEbookId = id
        moreOptionHasPdf = hasPDF
        moreOptionHasEpub = hasEPUB
        moreOptionDownloaded = isDownloaded
    }

    /**
     * The count is posted before the flow is built, so it reflects the local record list at call
     * time. For example, three records post 3 whatever the paging source later loads.
     */
    private fun getEbookListFromDatabase(ebookType: EbookType, orderBy: SortDirection): Flow<PagingData<EbookDataItem>> {
        _eventListResponse.postValue(
            ebookDataUpdateItemLiveData.value?.size ?: 0
        )

        val sourceDatabase = ebookRepository.getEbookFromDatabase(ebookType, orderBy)
        // cachedIn keeps the loaded pages in viewModelScope, so collecting the flow again reuses
        // them instead of reloading from the database.
        return DatabaseEbookFlow(sourceDatabase).cachedIn(viewModelScope)
    }

    private fun getEbookListFromRemote(ebookType: EbookType, orderBy: SortDirection, downloadStatus: DownloadFilter)
    : Flow<PagingData<EbookDataItem>> {
        val sourceRemotePair = ebookRepository.getEbookList(ebookType, orderBy)
        // Filtering is applied upstream of mapping, so the mapper, and its count posting, only see
        // pairs that survived the filter.
        val sourceRemotePairFlow = RemoteEbookPairFlow(sourceRemotePair, downloadStatus, this)
        return RemoteEbookFlow(sourceRemotePairFlow, this, downloadStatus, ebookType).cachedIn(viewModelScope)
    }

    /**
     * If several records share an ebookId, associate keeps the last one's updatedAt. A null list
     * yields an empty map.
     */
    private fun updateEbookDataMap() {
        ebookDataUpdateItemMap = ebookDataUpdateItemLiveData.value?.associate {
            it.ebookId to it.updatedAt
        } ?: emptyMap()
    }

    // Maps remote collection items to list items and publishes the item count.
    internal class RemoteEbookFlow(
        private val flow: Flow<PagingData<Pair<EbookCollectionItemDao, PageInfoItemDao>>>,
        private val model: EbookListBookShelfViewModel,
        private val downloadStatus: DownloadFilter,
        private val ebookType: EbookType) : Flow<PagingData<EbookDataItem>> {

        /**
         * Each collection wraps the downstream collector, so every PagingData emitted upstream is
         * transformed before it reaches the caller.
         */
        override suspend fun collect(collector: FlowCollector<PagingData<EbookDataItem>>) {
            flow.collect(RemoteEbookFlowCollector(collector, model, downloadStatus, ebookType))
        }

        internal class RemoteEbookFlowCollector<T>(
            private val downstream: FlowCollector<PagingData<EbookDataItem>>,
            private val model: EbookListBookShelfViewModel,
            private val downloadStatus: DownloadFilter,
            private val ebookType: EbookType) : FlowCollector<T> {

            override suspend fun emit(value: T) {
                // The collector is generic in T, so this cast restores the pair element type that
                // RemoteEbookFlow actually receives.
                val mapValue = ((value as PagingData<Pair<EbookCollectionItemDao, PageInfoItemDao>>)
                    .map {
                        model.eBookCount = it.second.totalItems

                        // A DOWNLOAD_ONLY list contains only locally stored items, so it reports
                        // the local count instead. For example, a remote total of 40 with 5 local
                        // records posts 5.
                        if(downloadStatus ==  DownloadFilter.DOWNLOAD_ONLY){
                            model._eventListResponse.postValue(model.ebookDataUpdateItemLiveData.value?.size ?: 0)
                        }else{
                            model._eventListResponse.postValue(it.second.totalItems)
                        }

                        it.first.run {
                            // Download state and the update flag are computed against local data
                            // at the moment each item is mapped. Empty downloadAt comes from the
                            // remote source.
                            EbookDataItem(
                                id = id,
                                novelId = novelId,
                                name = name,
                                category = category,
                                publisherTag = publisherTag,
                                username = owners.toUserNameString(),
                                allias = owners.toAliasString(),
                                releasedAt = releasedAt,
                                downloadAt = "",
                                thumbnail = thumbnail,
                                isUpdate = model.isUpdatedBefore(id, releasedAt),
                                isDownloaded = model.containsEbookId(id),
                                isPdf = (if (ebookType == EbookType.RELEASE)
                                    product.pdf.release
                                else
                                    product.pdf.sample).valid,
                                isEpub = (if (ebookType == EbookType.RELEASE)
                                    product.epub.release
                                else
                                    product.epub.sample).valid,
                                state = state,
                                novelTitle = novelTitle
                            )
                        }
                    })

                // The cast only changes the declared element type, because map already produced
                // EbookDataItem values.
                downstream.emit(mapValue as PagingData<EbookDataItem>)
            }
        }

    }

    // With DOWNLOAD_ONLY, keeps only items that are stored locally.
    internal class RemoteEbookPairFlow(
        private val flow: Flow<PagingData<Pair<EbookCollectionItemDao, PageInfoItemDao>>>,
        private val downloadStatus: DownloadFilter,
        private val model: EbookListBookShelfViewModel) : Flow<PagingData<Pair<EbookCollectionItemDao, PageInfoItemDao>>> {

        override suspend fun collect(collector: FlowCollector<PagingData<Pair<EbookCollectionItemDao, PageInfoItemDao>>>) {
            flow.collect(RemoteEbookPairFilterCollector(collector, downloadStatus, model))
        }

        internal class RemoteEbookPairFilterCollector<T>(
            private val downstream: FlowCollector<PagingData<Pair<EbookCollectionItemDao, PageInfoItemDao>>>,
            private val downloadStatus: DownloadFilter,
            private val model: EbookListBookShelfViewModel) : FlowCollector<T> {

            /**
             * Runs on each page emission, so the filter uses whatever local records exist at that
             * time.
             */
            override suspend fun emit(value: T) {
                val filterValue = (value as PagingData<Pair<EbookCollectionItemDao, PageInfoItemDao>>)
                    .filter { pair ->
                        when {
                            // With DOWNLOAD_ONLY, a pair is kept only when a local record has the
                            // same ebook id. If the LiveData has no value, every pair is dropped.
                            // Every other filter value keeps all pairs.
                            downloadStatus ==  DownloadFilter.DOWNLOAD_ONLY -> {
                                val ebookLocalId = model.ebookDataUpdateItemLiveData.value?.any {
                                    it.ebookId == pair.first.id
                                } ?: false

                                return@filter ebookLocalId
                            }
                            else -> return@filter true
                        }
                    }

                // Pair types are unchanged, so the result goes directly to RemoteEbookFlow's
                // collector.
                downstream.emit(filterValue)
            }
        }
    }

    // Maps locally stored ebooks to list items.
    internal class DatabaseEbookFlow(
        private val flow: Flow<PagingData<Ebook>>) : Flow<PagingData<EbookDataItem>> {

        /**
         * Works the same way as the remote wrapper but needs no view model, because local rows
         * carry all the shown fields.
         */
        override suspend fun collect(collector: FlowCollector<PagingData<EbookDataItem>>) {
            flow.collect(DatabaseEbookFlowCollector(collector))
        }

        internal class DatabaseEbookFlowCollector<T>(
            private val downstream: FlowCollector<PagingData<EbookDataItem>>) : FlowCollector<T> {

            override suspend fun emit(value: T) {
                // Fields that local rows lack get fixed values: novelId 0, empty dates and no
                // update flag. Every row counts as downloaded. Because there is a single extension
                // per row, at most one of isPdf and isEpub is true.
                val map = ((value as PagingData<Ebook>).map {
                    EbookDataItem(
                        id = it.ebookId,
                        novelId = 0,
                        name = it.name,
                        category = CategoryItemDao(
                            main = it.mainCategory,
                            mainTitle = it.mainTitleCategory,
                            sub = it.subCategory,
                            subTitle = it.subTitleCategory),
                        username = it.username,
                        allias = it.aliasname,
                        releasedAt = "",
                        downloadAt = "",
                        thumbnail = it.thumbnail,
                        isUpdate = false,
                        isDownloaded = true,
                        isPdf = it.extension == EbookExtension.PDF,
                        isEpub = it.extension == EbookExtension.EPUB
                    )
                })

                downstream.emit(map as PagingData<EbookDataItem>)
            }
        }
    }

    /**
     * Selects the data source for the shelf list, and the map must be refreshed first so
     * isUpdatedBefore sees current records.
     */
    fun getEbookPurchasedList(
        ebookType: EbookType,
        orderBy: SortDirection,
        downloadStatus: DownloadFilter,
        isNetworkOnly: Boolean
    ): Flow<PagingData<EbookDataItem>> {
        // Runs on every call, including the database path, which does not read the map.
        updateEbookDataMap()
        // The remote list is used only when isNetworkOnly is true and a user is logged in.
        return if(isNetworkOnly){
            if(UserManager.getInstance().isLogin){
                getEbookListFromRemote(
                    ebookType = ebookType,
                    orderBy = orderBy,
                    downloadStatus = downloadStatus
                )
            }else{
                // Without a login, the network-only request falls back to the local database list.
                getEbookListFromDatabase(ebookType, orderBy)
            }
        }else{
            getEbookListFromDatabase(ebookType, orderBy)
        }
    }
}
