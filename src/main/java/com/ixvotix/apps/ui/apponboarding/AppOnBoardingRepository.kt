/*
 * Builds a paging stream of one category's novels. Every paging source it creates shares one API
 * client.
 */
package com.ixvotix.apps.ui.apponboarding

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api2.ApiClient
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.api.AppApiClient
import kotlinx.coroutines.flow.Flow

class AppOnBoardingRepository() {

    private val apiClient = AppApiClient(ApiClient.defaultV20())

    fun getNovelRecommendedForeverListStream(groupCategory: String): Flow<PagingData<NovelCollectionDao>>  {
        // The factory lambda must build a new source each time, because Paging replaces its source
        // after each invalidation.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {AppOnBoardingPagingSource(apiClient.onBoardingService, groupCategory )}
        ).flow
    }
}
