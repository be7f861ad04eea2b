/*
 * Wraps the paging source in a Pager with a page size of 20 and no placeholders, and exposes the
 * pages as a Flow.
 */
package com.ixvotix.apps.ui.collection

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.ixvotix.apps.data.api.CollectionService
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.ui.filter.FilterType

import kotlinx.coroutines.flow.Flow

class NovelCollectionListRepository(private val service: CollectionService) {

    fun getNovelCollectionList(collectionId: String, filter: FilterType.CollectionSort) : Flow<PagingData<NovelCollectionDao>>{
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            )
        ){
            // The factory builds a fresh source each time, since a PagingSource cannot be reused
            // once invalidated.
            NovelCollectionListPagingSource(service, collectionId, filter)
        }.flow
    }
}
