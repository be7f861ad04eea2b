/*
 * Relays every paging snapshot to a downstream collector, inserting the view model's banner list
 * as a leading header item only when the list has entries.
 */
package com.ixvotix.apps.ui.notification.novelrecommend

import androidx.paging.PagingData
import androidx.paging.insertHeaderItem
import kotlinx.coroutines.flow.FlowCollector

class PagedHeaderCollector(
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
