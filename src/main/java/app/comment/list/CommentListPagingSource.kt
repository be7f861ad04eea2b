/*
 * Loads comments for one novel chapter page by page from the comment service for Paging 3. Each
 * load fetches the requested page, tags every comment with its page number and a recalculated
 * message size, and pairs the comment with that page's pagination info. The keys for neighbouring
 * pages come from the response's hasPrevious and hasNext flags. getRefreshKey rebuilds a key from
 * the neighbours of the page nearest the anchor.
 */
package app.comment.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.data.api.CommentService
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.common.PageInfoCollectionItemDao
import analytics2.recalculateCommentSize
import app.comment2.CommentSort
import retrofit2.HttpException
import java.io.IOException

class CommentListPagingSource(
        private val commentService: CommentService,
        private val novelId: Int,
        private val chapterId: Int,
        private val commentType: CommentSort,
        private val screen: AppScreen
) : PagingSource<Int, Pair<PageInfoItemDao?, Comment>>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<PageInfoItemDao?, Comment>> {
        return try {
            // A null key means the initial load, so paging starts at page 1.
            val nextPage = params.key ?: 1
            val response = commentService.getCommentsListByType(
                novelId,
                chapterId,
                commentType.value,
                nextPage,
                screen.value
            )
            if (response.isSuccessful) {
                val ddResponse = response.body()
                val pageInfoItemDao: PageInfoCollectionItemDao<Comment>? = ddResponse?.data
                val results = pageInfoItemDao?.list?.map {
                    // Mutates each returned comment in place: the resized message depends on
                    // whether a sticker is attached, and the comment records the page it came
                    // from.
                    it.commentMessageResize =
                        it.commentMessage.recalculateCommentSize(it.sticker != null)
                    it.positionPageItemView = nextPage
                    Pair(pageInfoItemDao.pageInfo, it)
                }
                var prevKey: Int? = null
                val nextKey: Int?
                if (pageInfoItemDao?.pageInfo?.hasPrevious == true && !pageInfoItemDao.list.isNullOrEmpty()) {
                    prevKey = nextPage - 1
                }
                nextKey = if (pageInfoItemDao?.pageInfo?.hasNext == true && !pageInfoItemDao.list.isNullOrEmpty()) {
                    nextPage + 1
                } else {
                    null
                }
                LoadResult.Page(data = results.orEmpty(), prevKey = prevKey, nextKey = nextKey)
            } else {
                // A non-2xx response becomes a generic error; IOException and HttpException are
                // passed through as they are, and other exception types are not caught here.
                LoadResult.Error(Exception("Response is not successful"))
            }
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }

    }

    override fun getRefreshKey(state: PagingState<Int, Pair<PageInfoItemDao?, Comment>>): Int? {
        // Try to find the page key of the closest page to anchorPosition from
        // either the prevKey or the nextKey; you need to handle nullability
        // here.
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey are null -> anchorPage is the
        //    initial page, so return null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                    ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
