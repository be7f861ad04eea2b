/*
 * Forwards each paging snapshot to a downstream collector, adding the view model's banner list in
 * front as one header item when that list is non-empty.
 */
package com.ixvotix.apps.ui.notification.novelrecommend

import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import kotlinx.coroutines.flow.FlowCollector

class AllNovelsHeaderCollector(
    private val downstream: FlowCollector<PagingData<NotificationItem>>,
    private val viewModel: NovelRecommendNotificationViewModel,
) : FlowCollector<PagingData<NotificationItem>> {
    // Prepends the banner list as a header item when banners are available
    override suspend fun emit(value: PagingData<NotificationItem>) {
        downstream.emit(
            if (viewModel.banners.isNotEmpty()) {
                value.insertHeaderItem(item = NotificationItem.BannerItem(viewModel.banners))
            } else {
                value
            }
        )
    }
}
