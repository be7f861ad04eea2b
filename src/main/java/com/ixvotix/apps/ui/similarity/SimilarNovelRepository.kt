/*
 * Builds paged flows of items similar to a given novel or ebook id, loading 20 items per page
 * without placeholders; both pagers share one API client.
 */
package com.ixvotix.apps.ui.similarity

import android.content.Context
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api2.ApiClient
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.api.AppApiClient
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SimilarNovelRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {

    private val apiService = AppApiClient(ApiClient.defaultV20())

    fun getSimilarEBook(id: Int): Flow<PagingData<EbookCollectionItemDao>> {
        // The factory makes a new paging source on each invalidation, because Paging does not
        // reuse a source once it has been invalidated.
        return Pager(
            PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = { SimilarEBookPagingSource(apiService.eBookService, id) }
        ).flow
    }

    fun getSimilarNovel(id: Int): Flow<PagingData<NovelCollectionDao>> {
        return Pager(
            PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = { SimilarNovelPagingSource(apiService.novelService, id) }
        ).flow
    }

}
