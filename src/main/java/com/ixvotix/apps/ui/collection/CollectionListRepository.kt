/*
 * Builds a flow of paged collection items for one filter, 20 per page with placeholders off. Each
 * PagingSource the pager needs comes from the factory, bound to the service and filter.
 */
package com.ixvotix.apps.ui.collection

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixvotix.apps.data.api.CollectionService
import com.ixvotix.apps.data.model.collection.CollectionItemDao
import app.novel3.NovelListType
import kotlinx.coroutines.flow.Flow

class CollectionListRepository(private val service: CollectionService) {

    fun getCollectionList(filter: NovelListType): Flow<PagingData<CollectionItemDao>> {
        // A lambda so the pager can get a fresh source after each invalidation.
        val pagingSourceFactory = { CollectionListPagingSource(service, filter) }

        return Pager(
            config = PagingConfig(
                pageSize = NETWORK_PAGE_SIZE,
                enablePlaceholders = false
            ),
            pagingSourceFactory = pagingSourceFactory
        ).flow
    }

    companion object {
        private const val NETWORK_PAGE_SIZE = 20
    }

}
