/*
 * Row models for the review list: a wrapped review record, or a separator carrying a count.
 */
package review

import com.ixvotix.apps.data.model.review.ReviewItemDao

sealed class ReviewListItem {

    data class ReviewItem(val reviewItem: ReviewItemDao) : ReviewListItem()

    data class SeparatorReview(
            val total: Int
    ) : ReviewListItem()

}
