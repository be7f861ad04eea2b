/*
 * Callback that receives the tapped category item from the category strip's adapter.
 */
package com.ixvotix.apps.ui.apponboarding

import com.ixvotix.apps.ui.apponboarding.model.AppOnBoardingNovelRecommendForeverTypeDao

interface OnNovelCategoryClickListener {
    fun onClickNovelCategoryItemListener(category: AppOnBoardingNovelRecommendForeverTypeDao)
}
