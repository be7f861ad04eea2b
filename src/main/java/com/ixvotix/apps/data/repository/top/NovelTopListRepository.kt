/*
 * Builds a Pager over NovelTopListPagingSource and exposes its Flow of PagingData for one type and
 * category pair.
 */
package com.ixvotix.apps.data.repository.top

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.ixvotix.apps.data.api.NovelService
import com.ixvotix.apps.data.model.story.StoryCollectionDao

import kotlinx.coroutines.flow.Flow

class NovelTopListRepository(private val novelService: NovelService) {

    companion object {
        /**
         * Only a hint to Paging, because the source ignores loadSize and each page holds whatever
         * the server returns.
         */
        private const val NETWORK_PAGE_SIZE = 20
    }

    fun getNovelTopListStreamStream(type: String, mainCategory: Int, subCategory: Int): Flow<PagingData<StoryCollectionDao>> {
        return Pager(
            config = PagingConfig(pageSize = NETWORK_PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = { NovelTopListPagingSource(novelService, type, mainCategory, subCategory) }
        ).flow
    }

}
