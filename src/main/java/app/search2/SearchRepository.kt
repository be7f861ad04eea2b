/*
 * Builds the data for the search screen: one flow of promoted sections and three paged result
 * flows, for collections, novels and ebooks. getPromoteResultList fetches the section list, then
 * runs one coroutine per section on ioDispatcher. Each coroutine calls fetchAsyncPromoteList,
 * which loads that section's banner or novel list and wraps it in a SearchHistoryPromoteItemDao.
 * Request errors are logged and become null entries or an empty list. The paging methods build a
 * fresh paging source each time the Pager asks for one, with pages of 20 and no placeholders.
 */
package app.search2

import app.home.section.PromoteRepository
import app.model.section.SectionType
import analytics2.getFullPath
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixvotix.apps.core.model.banner.BannerPromoteItemDao
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.filter.FilterCollectionChoiceItem
import com.ixvotix.apps.core.model.filter.FilterEbookChoiceItem
import com.ixvotix.apps.core.model.filter.FilterNovelChoiceItem
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.core.model.search.SearchHistoryPromoteItemDao
import com.ixvotix.apps.core.model.section.BaseNovelPromoteListItemDao
import com.ixvotix.apps.core.model.section.SectionItemDao
import com.ixvotix.apps.data.api.PromoteService
import com.ixvotix.apps.data.api.SearchService
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import timber.log.Timber

class SearchRepository(
    private val searchService: SearchService,
    private val promoteService: PromoteService,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Returns null for any section type other than banner, novel or promote, and when the request
     * or the building of the item throws. NOVEL and PROMOTE call the same getNovelList endpoint
     * and differ only in the type they set.
     */
    private suspend fun fetchAsyncPromoteList(sectionItem: SectionItemDao): SearchHistoryPromoteItemDao? {
        return try {
            // The request path comes from the section's path combined with its query through
            // getFullPath.
            val path = sectionItem.path.getFullPath(sectionItem.query)
            val response = when (sectionItem.type) {
                SectionType.BANNER.type -> promoteService.getBannerList(path)
                SectionType.NOVEL.type -> promoteService.getNovelList(path)
                SectionType.PROMOTE.type -> promoteService.getNovelList(path)
                else -> return null
            }
            try {
                // An unsuccessful response still yields a non-null SearchHistoryPromoteItemDao
                // with no type or lists set, so that section keeps an entry in the caller's list.
                SearchHistoryPromoteItemDao().also { sectionTemp ->
                    if (response.isSuccessful) {
                        when (sectionItem.type) {
                            SectionType.BANNER.type -> {
                                sectionTemp.type = SectionType.BANNER
                                // filterIsInstance drops items of any other class, and a null
                                // body, data or list becomes an empty list through orEmpty.
                                sectionTemp.bannerList =
                                    response.body()?.data?.list?.filterIsInstance<BannerPromoteItemDao>().orEmpty()
                                sectionTemp.sectionItem = sectionItem
                            }
                            SectionType.NOVEL.type -> {
                                sectionTemp.type = SectionType.NOVEL
                                sectionTemp.novelList =
                                    response.body()?.data?.list?.filterIsInstance<NovelCollectionDao>().orEmpty()
                                sectionTemp.sectionItem = sectionItem
                            }
                            SectionType.PROMOTE.type -> {
                                sectionTemp.type = SectionType.PROMOTE
                                sectionTemp.novelList =
                                    response.body()?.data?.list?.filterIsInstance<NovelCollectionDao>().orEmpty()
                                sectionTemp.sectionItem = sectionItem
                            }
                        }
                    }
                }
            } catch (exception: Exception) {
                // This catch covers building the item from the response, while the outer catch
                // covers the request itself.
                Timber.tag("SearchRepository: fetchAsyncPromoteList Exception").e(exception)
                null
            }

        } catch (exception: Exception) {
            Timber.tag("SearchRepository: fetchAsyncPromoteList Exception").e(exception)
            null
        }
    }

    /**
     * Emits exactly once. On success the list has one entry, possibly null, for each server item
     * whose section is non-null, in server order. On an unsuccessful response or an error it emits
     * an empty list.
     */
    fun getPromoteResultList(): Flow<List<SearchHistoryPromoteItemDao?>> {
        return flow {
            val result: List<SearchHistoryPromoteItemDao?> = try {
                val response = promoteService.promoteList()
                if (!response.isSuccessful)
                    emptyList()
                else {
                    val list =
                        response.body()?.data?.list
                            ?.filter { it?.section != null }
                            ?.map { it?.section }
                            ?.let { sections ->
                                coroutineScope {
                                // Requests run concurrently, but awaitAll returns results in the
                                // order of sections, so the output order matches the server's
                                // order. coroutineScope waits for every child before the list is
                                // assigned.
                                sections.map {
                                    async {
                                        // withContext moves each network call onto ioDispatcher,
                                        // whatever dispatcher collects the flow.
                                        withContext(ioDispatcher) {
                                            it?.let { sectionItem ->
                                                fetchAsyncPromoteList(sectionItem)
                                            }
                                        }
                                    }
                                }.awaitAll()
                                }
                            }
                    // A null body or data gives an empty list instead of null.
                    list ?: emptyList()
                }
            } catch (httpException: Exception) {
                // Rethrowing cancellation lets a cancelled collector stop the flow instead of
                // receiving an empty list.
                if (httpException is CancellationException) throw httpException
                Timber.tag("SearchRepository:getPromoteResultList httpException").e(httpException)
                emptyList()
            }
            // emit sits outside the try, so an exception thrown by the downstream collector is not
            // caught here and turned into a second emission.
            emit(result)
        }
    }

    /**
     * The filter and searchAlsoType are captured once, so each new paging source reuses them, and
     * a changed filter needs a new call to get a new flow.
     */
    fun getSearchCollectionResultList(
        filter: FilterCollectionChoiceItem,
        searchAlsoType: Map<String, String>
    ): Flow<PagingData<Pair<PageInfoItemDao, CollectionItemDao>>> =
        Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ), pagingSourceFactory = { SearchCollectionPagingSource(searchService, filter, searchAlsoType) }
        )
            .flow

    /**
     * Same paging setup as the collection search, with promoteRepository also passed into each
     * paging source.
     */
    fun getSearchNovelResultList(
        promoteRepository: PromoteRepository,
        filter: FilterNovelChoiceItem,
        searchAlsoType: Map<String, String>
    ): Flow<PagingData<Pair<PageInfoItemDao, BaseNovelPromoteListItemDao>>> =
        Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ), pagingSourceFactory = {
                SearchNovelResultListPagingSource(searchService, promoteRepository, filter, searchAlsoType)
            }
        )
            .flow

    /**
     * screenPositionMap may be null and is passed unchanged into every SearchEbookPagingSource.
     */
    fun getSearchEbookResultList(
        promoteRepository: PromoteRepository,
        filter: FilterEbookChoiceItem,
        searchAlsoType: Map<String, String>,
        screenPositionMap: Map<String, String>?
    ): Flow<PagingData<Pair<PageInfoItemDao, BaseNovelPromoteListItemDao>>> =
        Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ), pagingSourceFactory = {
                SearchEbookPagingSource(searchService, promoteRepository, filter, searchAlsoType, screenPositionMap)
            }
        )
            .flow
}
