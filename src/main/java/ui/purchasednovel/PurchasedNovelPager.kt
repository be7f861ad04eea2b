/*
 * Exposes the purchased-novel list as a flow of paged data, loaded 20 items per page without
 * placeholders, from a paging source built with the given service, sort and end-status strings.
 */
package ui.purchasednovel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.api.MeService
import kotlinx.coroutines.flow.Flow

/**
 * Pager wrapper for the purchased-novel endpoint.
 */
class PurchasedNovelPager(
    private val service: MeService,
    private val sortBy: String,
    private val isEnd: String,
) {
    /**
     * The getter builds a new Pager on each read, so every access returns a separate flow.
     */
    val purchasedNovelList: Flow<PagingData<Pair<NovelCollectionDao, PageInfoItemDao>>>
        get() =
            Pager(
                config = PagingConfig(pageSize = 20, enablePlaceholders = false),
                pagingSourceFactory = {
                    PurchasedNovelPagingSource(service, sortBy, isEnd)
                },
            ).flow
}
