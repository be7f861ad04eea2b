package com.ixvotix.apps.ui.collection

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.novel3.NovelListType
import com.ixvotix.apps.data.api.CollectionService
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import com.ixvotix.apps.data.model.collection.ListCollectionDao
import java.io.IOException
import retrofit2.HttpException

/**
 * A [PagingSource] implementation that fetches collection items in chunks from the [CollectionService].
 *
 * @property service The [CollectionService] used to fetch data.
 * @property filter The filter type indicating whether to fetch the user's created collections or saved collections.
 */
class CollectionListPagingSource(
    private val service: CollectionService,
    private val filter: NovelListType
) : PagingSource<Int, CollectionItemDao>() {

    /**
     * Loads a page of collection items.
     *
     * @param params The parameters for the load operation, including the key for pagination.
     * @return A [LoadResult] containing the loaded data or an error.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CollectionItemDao> {
        // A null key means the first load, and pages start at 1.
        val nextPageNumber = params.key ?: 1

        return try {
            // Only LIST_ME_CREATE fetches created collections. Every other filter fetches the
            // saved list.
            val response = if (filter == NovelListType.LIST_ME_CREATE) {
                service.getCollectionListByUser(nextPageNumber)

            } else {
                service.getCollectionSavedListByUser(nextPageNumber)
            }

            val dao = response.data as? ListCollectionDao
                ?: return LoadResult.Error(IllegalStateException("Response contained no page data"))

            // Keys follow the server flags, and a null or false flag stops paging that way. For
            // example, page 3 with both flags true gives prevKey 2 and nextKey 4.
            LoadResult.Page(
                data = dao.list,
                prevKey = if (dao.pageInfo.hasPrevious == true) nextPageNumber.minus(1) else null,
                nextKey = if (dao.pageInfo.hasNext == true) nextPageNumber.plus(1) else null,
            )
        } catch (e: IOException) {
            // Only IOException, HttpException and missing page data become error results. Anything else propagates.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }


    }

    /**
     * Determines the key to use for refreshing/reloading data when a load is invalidated.
     *
     * @param state The current state of the paging system.
     * @return The key to use for refreshing data, or `null` if no key is available.
     */
    override fun getRefreshKey(state: PagingState<Int, CollectionItemDao>): Int? {
        // This recovers the number of the page nearest the anchor: prevKey 2 gives 3, and nextKey
        // 4 also gives 3. With no anchor it returns null and the refresh starts from page 1.
        return state.anchorPosition?.let { position ->
            state.closestPageToPosition(position)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(position)?.nextKey?.minus(1)
        }
    }
}
