/*
 * Loads pages of liking users from CommentService for one comment, which is picked by its novel,
 * chapter, main and sub comment ids. Pages are keyed by a 1-based page number. Neighbour keys come
 * from the server's pageInfo flags, not from item counts.
 */
package app.comment.liked

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixvotix.apps.core.model.comment.CommentUserLikedListItemDao
import com.ixvotix.apps.data.api.CommentService
import java.io.IOException
import retrofit2.HttpException

class CommentUserLikedListPagingSource(
  private val commentService: CommentService,
  private val novelId: Int,
  private val chapterId: Int,
  private val mainCommentId: Int,
  private val subCommentId: Int,
) : PagingSource<Int, CommentUserLikedListItemDao>() {
  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentUserLikedListItemDao> {
    // The first load has no key, so it starts at page 1.
    val nextPageNumber = params.key ?: 1
    return try {
      val commentsData = commentService.getUserLikedComment(novelId, chapterId, nextPageNumber, mainCommentId, subCommentId).data
      LoadResult.Page(
        data = commentsData.list,
        prevKey = if (commentsData.pageInfo.hasPrevious == true) nextPageNumber - 1 else null,
        nextKey = if (commentsData.pageInfo.hasNext == true) nextPageNumber + 1 else null
      )
    } catch (e: IOException) {
      return LoadResult.Error(e)
    } catch (e: HttpException) {
      return LoadResult.Error(e)
    }
  }

  /**
   * On refresh this reloads the page nearest the anchor, since prevKey+1 and nextKey-1 both name
   * that page (prevKey 2 gives page 3). With no anchor it returns null, and load falls back to
   * page 1.
   */
  override fun getRefreshKey(state: PagingState<Int, CommentUserLikedListItemDao>): Int? {
    return state.anchorPosition?.let { anchorPosition ->
      state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }
  }
}
