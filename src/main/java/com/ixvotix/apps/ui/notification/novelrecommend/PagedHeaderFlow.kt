/*
 * A flow that, whenever collected, routes the upstream paging flow through a PagedHeaderCollector
 * wrapping the caller's collector, so each snapshot may gain the banner header.
 */
package com.ixvotix.apps.ui.notification.novelrecommend

import androidx.paging.PagingData
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PagedHeaderFlow(
    private val upstream: Flow<PagingData<NotificationItem>>,
    private val viewModel: NovelRecommendNotificationViewModel,
) : Flow<PagingData<NotificationItem>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<PagingData<NotificationItem>>) {
        upstream.collect(PagedHeaderCollector(collector, viewModel))
    }
}
