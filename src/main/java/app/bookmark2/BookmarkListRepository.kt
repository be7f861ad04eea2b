/*
 * Exposes bookmark pages as a Flow of PagingData, building a new BookmarkListPagingSource on each
 * invalidation because Paging needs a fresh source each time, with a page size hint of 20 and no
 * placeholders.
 */
package app.bookmark2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.data.api.BookmarkService
import com.ixvotix.apps.data.model.bookmark.BookmarkListItemDao
import kotlinx.coroutines.flow.Flow

class BookmarkListRepository(
    private val bookmarkService: BookmarkService,
) {

    fun getBookmarkList(): Flow<PagingData<Pair<BookmarkListItemDao, PageInfoItemDao>>> {
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = { BookmarkListPagingSource(bookmarkService) }
        ).flow
    }

}
