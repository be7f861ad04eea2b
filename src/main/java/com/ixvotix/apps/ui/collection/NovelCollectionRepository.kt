/*
 * Wraps NovelCollectionPagingSource in a Pager and exposes its stream of pages. The factory builds
 * a fresh source each time Paging asks, which Paging needs after every invalidation. Placeholders
 * are off, so no null items are emitted.
 */
package com.ixvotix.apps.ui.collection

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.novel3.NovelSortKey
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.api.CollectionService
import kotlinx.coroutines.flow.Flow

class NovelCollectionRepository(private val service: CollectionService) {

    fun getNovelCollectionList(collectionId: String, filter: NovelSortKey): Flow<PagingData<NovelCollectionDao>> {
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = { NovelCollectionPagingSource(service, collectionId, filter) }
        ).flow
    }

}
