/*
 * Builds a Pager that creates a fresh NovelCampaignPagingSource for the given URL and parameters
 * whenever paging needs one, and exposes the pages as a Flow. Placeholders are off, so no null
 * items are emitted.
 */
package com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.api.PromoteService
import kotlinx.coroutines.flow.Flow

class NovelCampaignRepository(private val promoteService: PromoteService) {
    fun getEbookNovelItemFromDynamicParameter(
        url: String,
        dynamicParameter: Map<String, String>
    ): Flow<PagingData<Pair<PageInfoItemDao, NovelCollectionDao>>> = Pager(
        PagingConfig(pageSize = 20, enablePlaceholders = false),
    ) {
        // The factory runs again on each refresh, since an invalidated PagingSource cannot be
        // reused.
        NovelCampaignPagingSource(
            promoteService,
            url,
            dynamicParameter
        )
    }.flow
}
