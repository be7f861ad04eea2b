/*
 * Turns NovelService into a flow of paged story collections for the chosen filters, building a new
 * QuasaRiaListPagingSource with the same filters whenever the pager needs a fresh source.
 */
package com.ixvotix.apps.data.repository.latest

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.ixvotix.apps.data.api.NovelService
import com.ixvotix.apps.data.model.story.StoryCollectionDao

import kotlinx.coroutines.flow.Flow

class QuasaRiaListRepository(private val novelService: NovelService) {

    fun getQuasaRiaListStream(
        type: String,
        mainCategory: Int,
        subCategory: Int,
        sortBy: Int,
        novelType: Int,
        isEnd: Int
    ): Flow<PagingData<StoryCollectionDao>> {
        // The page size of 20 only configures the pager; the service call receives the page number
        // and not this size.
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = { QuasaRiaListPagingSource(novelService, type, mainCategory, subCategory, sortBy, novelType, isEnd) }
        ).flow
    }
}
