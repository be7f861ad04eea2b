/*
 * Loads blocked users page by page from BlockService for the Paging library. Keys are page numbers
 * starting at 1, and the server's hasPrevious and hasNext flags decide each page's neighbour keys.
 * IO and HTTP failures become LoadResult.Error, which the adapter shows with a retry option.
 * getRefreshKey rebuilds a page key from the page closest to the scroll anchor.
 */
package com.ixvotix.apps.ui.block

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.writernovel.UserProfileCollectionDao
import com.ixvotix.apps.data.api.BlockService
import java.io.IOException
import retrofit2.HttpException

class BlockUserListPagingSource(private val service: BlockService) : PagingSource<Int, UserProfileCollectionDao>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, UserProfileCollectionDao> {
        // A null key marks the first load, which starts at page 1.
        val currentPage = params.key ?: 1
        return try {
            val remoteData = service.getBlockUserList(pageIndex = currentPage)
            val itemData = remoteData.data

            // For page 3 with both flags true, nextKey is 4 and prevKey is 2. A false or null flag
            // gives a null key, which stops paging in that direction.
            val endOfPagination = if (itemData.pageInfo.hasNext == true) currentPage + 1 else null
            val prevPage = if (itemData.pageInfo.hasPrevious == true) currentPage - 1 else null
            LoadResult.Page(data = itemData.list, prevKey = prevPage, nextKey = endOfPagination)
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, UserProfileCollectionDao>): Int? {
        return state.anchorPosition?.let { anchorPos ->
            val anchor = state.closestPageToPosition(anchorPos)
            // Prefers prevKey plus one, so a prevKey of 2 gives 3. Without a prevKey, it falls
            // back to nextKey minus one, and it returns null when there is no anchor.
            anchor?.prevKey?.plus(1) ?: run {
                val nextKey = state.closestPageToPosition(anchorPos)?.nextKey
                nextKey?.minus(1)
            }
        }
    }
}
