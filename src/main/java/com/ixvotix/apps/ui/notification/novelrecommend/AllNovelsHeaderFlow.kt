/*
 * A flow that, on each collect, subscribes to the upstream paging flow through an
 * AllNovelsHeaderCollector wrapping the caller's collector, so every snapshot gets the banner
 * header check.
 */
package com.ixvotix.apps.ui.notification.novelrecommend

import androidx.paging.PagingData
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllNovelsHeaderFlow(
    private val upstream: Flow<PagingData<NotificationItem>>,
    private val viewModel: NovelRecommendNotificationViewModel,
) : Flow<PagingData<NotificationItem>> {

    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<PagingData<NotificationItem>>) {
        upstream.collect(AllNovelsHeaderCollector(collector, viewModel))
    }
}
