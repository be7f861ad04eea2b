/*
 * Loads one page of a story's table of contents from the novel API per request, keyed by a page
 * number that starts at 1, and turns each entry into a list item flagged as reading or visited.
 * Whether an earlier or later page exists comes from the server's pageInfo flags. Visited flags
 * come from a use case queried over the id range of the page's lowest and highest items.
 * IOException and HttpException become LoadResult.Error; other exceptions propagate.
 */
package app.chapters

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.common.ChapterItemComparator
import app.session.UserManager
import analytics2.toUserId
import com.ixvotix.apps.data.api.NovelService
import com.ixvotix.apps.data.model.chapter.NovelOfContentsItemDao
import novel.usecase.GetChapterVisitedByRangeUseCase
import retrofit2.HttpException
import java.io.IOException

class ChapterListPagingSource(
    private val novelService: NovelService,
    private val storyId: Int,
    private val currentChapterId: Int,
    private val getChapterVisitedByRange: GetChapterVisitedByRangeUseCase
) : PagingSource<Int, NovelOfContentsItemDao>() {
    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, NovelOfContentsItemDao> {
        try {
            // A null key falls back to page 1, which is also where a refresh lands when
            // getRefreshKey returns null.
            val pageNumber = params.key ?: 1
            val response =
                novelService.getNovelChapterListCoroutine(
                    novelId = storyId,
                    page = pageNumber
                )

            val noveContents = response.data.list

            // Comparing with true treats a null flag as no previous page; for example, page 3 with
            // hasPrevious set gives prevKey 2.
            val prevKey = if (response.data.pageInfo.hasPrevious == true) {
                pageNumber - 1
            } else {
                null
            }

            val nextKey = if (response.data.pageInfo.hasNext == true) {
                pageNumber + 1
            } else {
                null
            }

            // The keys are still returned for an empty page so paging can move past it, and the
            // early return matters because reduce below throws on an empty list.
            if (noveContents.isNullOrEmpty()) {
                return LoadResult.Page(
                    data = emptyList(),
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }

            // ตอนแรกและตอนสุดท้ายของหน้านี้
            val firstInItem = noveContents.reduce { a, b -> ChapterItemComparator.min(a, b) }
            // The items chosen as minimum and maximum by ChapterItemComparator bound the id range
            // for the visited lookup, whatever order the server returns them in.
            val lastInItem = noveContents.reduce { a, b -> ChapterItemComparator.max(a, b) }

            // แปลงเป็นรายการสารบัญ และระบุตอนที่กำลังอ่าน
            val mockData = noveContents.map { story ->
                NovelOfContentsItemDao().apply {
                    id = story.id
                    order = story.order
                    title = story.title

                    // An item matches only when its order equals currentChapterId; a null order
                    // never matches.
                    if (order != null && order == currentChapterId) {
                        reading = true
                        visited = true
                    }
                }
            }

            // ทำเครื่องหมายตอนที่ผู้ใช้เคยอ่านแล้ว
            val userId = UserManager.getInstance().isLogin().toUserId()
            // The bounds are the ids of the minimum and maximum items, with a null id sent as 0.
            val visitedChapters = getChapterVisitedByRange.execute(
                userId = userId,
                novelId = storyId,
                chapterIdMin = firstInItem.id ?: 0,
                chapterIdMax = lastInItem.id ?: 0
            )

            // Each returned id marks the first item with the same id; ids not on this page find
            // nothing and are ignored, and each lookup scans the whole page.
            visitedChapters.forEach { chapterId ->
                 if(chapterId != null) {
                     mockData.find { it.id == chapterId }?.visited = true
                 }
            }

            return LoadResult.Page(
                data = mockData,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (exception: IOException) {
            // A network failure becomes an error result that the paging UI can show and retry
            // instead of crashing.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            // A non-2xx HTTP response is reported the same way as a network failure.
            return LoadResult.Error(exception)
        }
    }

    /**
     * Rebuilds the closest page's own key from a neighbour: prevKey 2 gives 3, while a first page
     * with only nextKey 2 gives 1. There is no key without an anchor or when the page has neither
     * key.
     */
    override fun getRefreshKey(state: PagingState<Int, NovelOfContentsItemDao>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
