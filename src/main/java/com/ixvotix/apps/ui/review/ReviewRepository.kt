/*
 * Exposes a story's reviews as a paged flow of 20 items per page without placeholders, backed by
 * ReviewPagingSource.
 */
package com.ixvotix.apps.ui.review

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.ixvotix.apps.data.api.ReviewService
import com.ixvotix.apps.data.model.review.ReviewItemDao

import kotlinx.coroutines.flow.Flow

class ReviewRepository(private val service: ReviewService) {

    fun getReviewListByStoryId(storeId: Int): Flow<PagingData<ReviewItemDao>> {
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { ReviewPagingSource(service, storeId) }
        ).flow
    }
}
