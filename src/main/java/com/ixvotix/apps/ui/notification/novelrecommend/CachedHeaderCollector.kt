/*
 * Sends each paging snapshot on to a downstream collector, putting the view model's banners first
 * as a single header item unless that list is empty.
 */
package com.ixvotix.apps.ui.notification.novelrecommend

import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import kotlinx.coroutines.flow.FlowCollector

class CachedHeaderCollector(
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
