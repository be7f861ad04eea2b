/*
 * Builds a paged stream of one story's reviews. Each collection of the flow gets a fresh
 * ReviewPagingSource, which loads pages of 20 without placeholders for unloaded rows.
 */
package review

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixvotix.apps.data.api.ReviewService
import com.ixvotix.apps.data.model.review.ReviewItemDao
import kotlinx.coroutines.flow.Flow

class ReviewRepository(
        private val service: ReviewService
) {
    fun getReviewListByStoryId(storyId: Int): Flow<PagingData<ReviewItemDao>> {
        return Pager(
                config = PagingConfig(pageSize = 20, enablePlaceholders = false),
                pagingSourceFactory = { ReviewPagingSource(service, storyId) }
        ).flow
    }
}
