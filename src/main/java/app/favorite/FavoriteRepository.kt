/*
 * Builds paging flows of favorite novels, either plain or filtered by search text, over the same
 * FavoriteService.
 */
package app.favorite

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.api.FavoriteService
import kotlinx.coroutines.flow.Flow

class FavoriteRepository(
    private val service: FavoriteService,
) {
    /**
     * The factory creates a new FavoritePagingSource on each invalidation, and the default empty
     * search text selects the unfiltered endpoint.
     */
    fun getFavoriteNovelList(): Flow<PagingData<Pair<Int, NovelCollectionDao>>> = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false),
        pagingSourceFactory = { FavoritePagingSource(service) }
    ).flow

    fun getSearchResultFavoriteNovelList(textSearch: String): Flow<PagingData<Pair<Int, NovelCollectionDao>>> = Pager(
        config = PagingConfig(pageSize = 20, enablePlaceholders = false),
        pagingSourceFactory = { FavoritePagingSource(service, textSearch) }
    ).flow
}
