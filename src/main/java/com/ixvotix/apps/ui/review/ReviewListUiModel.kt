/*
 * Review list rows: either one review item or a separator carrying a total.
 */
package com.ixvotix.apps.ui.review

import com.ixvotix.apps.data.model.review.ReviewItemDao

sealed class ReviewListUiModel {
    data class ReviewItem(val reviewItem: ReviewItemDao) : ReviewListUiModel()
    data class SeparatorReview(val total: Int) : ReviewListUiModel()
}
