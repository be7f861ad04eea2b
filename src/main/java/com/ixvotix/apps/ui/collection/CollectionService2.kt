package com.ixvotix.apps.ui.collection

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.collection.dialog.CollectionPagingSource
import app.novel3.NovelListType
import com.ixvotix.apps.data.api.CollectionService
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import kotlinx.coroutines.flow.Flow

/**
 * Service responsible for fetching collection items using pagination.
 *
 * @property service The [CollectionService] instance used for making network calls.
 */
class CollectionService2(
    private val service: CollectionService
) {

    /**
     * Fetches a paginated list of collection items based on the specified filter.
     *
     * @param filter The type of list to fetch, indicating whether to fetch user-created or user-saved lists.
     * @return A [Flow] of [PagingData] containing the collection items.
     */
    fun getCollectionList(filter: NovelListType): Flow<PagingData<CollectionItemDao>> {
        // pageSize is only a hint to Paging here, because the service calls send just a page
        // number, so the server decides each page's length.
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false), // Configuration for pagination
        ) {
            // Paging calls this factory again on every invalidation and needs a new source each
            // time, so it must not return a shared instance.
            CollectionListPagingSource(service, filter) // Custom paging source for collection items
        }.flow // Returns a Flow of PagingData
    }

    /**
     * Fetches a paginated list of collections to which a specific novel can be added.
     *
     * @param novelId The ID of the novel for which to fetch the collection list.
     * @return A [Flow] of [PagingData] containing the collection items.
     */
    fun getCollectionListToAdd(novelId: String): Flow<PagingData<CollectionItemDao>> {
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false), // Configuration for pagination
        ) {
            // This uses the same config as getCollectionList but pages through collections keyed
            // by novelId.
            CollectionPagingSource(service, novelId) // Custom paging source for novel collection additions
        }.flow // Returns a Flow of PagingData
    }
}
