/*
 * A flow that, each time it is collected, collects the upstream paging flow through a
 * CachedHeaderCollector around the caller's collector, adding the banner header to each snapshot.
 */
package com.ixvotix.apps.ui.notification.novelrecommend

import androidx.paging.PagingData
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CachedHeaderFlow(
    private val upstream: Flow<PagingData<NotificationItem>>,
    private val viewModel: NovelRecommendNotificationViewModel,
) : Flow<PagingData<NotificationItem>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<PagingData<NotificationItem>>) {
        upstream.collect(CachedHeaderCollector(collector, viewModel))
    }
}
