/*
 * Pages the sub-comments of one comment in a given novel and chapter for the Paging library,
 * fetching one numbered page per load from the comment service. Each item pairs its page's paging
 * info with one comment, so that info repeats across the page. Keys are page numbers; a neighbour
 * key exists only when the server reports one and the page has items.
 */
package app.comment

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.core.model.common.PageInfoItemDao
import com.ixvotix.apps.data.api.CommentService
import retrofit2.HttpException
import java.io.IOException

class SubCommentPagingSource(
    private val commentService: CommentService,
    private val novelId: Int, private val chapterId: Int, private val commentId: Int
) : PagingSource<Int, Pair<PageInfoItemDao?, Comment>>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Pair<PageInfoItemDao?, Comment>> {
        return try {
            // A null key means the initial load, which starts at page 1.
            val page = params.key ?: 1
            val response = commentService.getSubCommentsList(
                novelId = novelId,
                chapterId = chapterId,
                commentId = commentId,
                page = page
            )
            if (response.isSuccessful) {
                val listOfSubCommentWithPageInfoItemDao = response.body()?.data
                val listOfCommentDao = response.body()?.data?.list.orEmpty()
                // An empty page ends paging even if the server claims more; e.g. page 3 with items
                // and hasNext gives next key 4.
                val nextKey = if (listOfSubCommentWithPageInfoItemDao?.pageInfo?.hasNext == true) {
                    if (listOfCommentDao.isNotEmpty()) page + 1 else null
                } else null
                val prevKey =
                    if (listOfSubCommentWithPageInfoItemDao?.pageInfo?.hasPrevious == true) {
                        if (listOfCommentDao.isNotEmpty()) page - 1 else null
                    } else null
                return LoadResult.Page(
                    data = listOfCommentDao.map { commentItem ->
                        Pair(
                            listOfSubCommentWithPageInfoItemDao?.pageInfo,
                            commentItem
                        )
                    },
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                // Non-success HTTP codes become an error result here instead of an exception, so
                // the catch blocks below never see them.
                return LoadResult.Error(
                    Exception(
                        "Response is not successful"
                    )
                )
            }
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    /**
     * Rebuilds the anchor page's own number from its prevKey plus one, else its nextKey minus one;
     * e.g. prevKey 2 gives 3. No anchor yields null, so loading restarts at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Pair<PageInfoItemDao?, Comment>>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
