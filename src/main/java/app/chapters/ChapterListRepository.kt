/*
 * Builds a Pager flow over ChapterListPagingSource for one story, 20 items per page, without
 * placeholders. Each invalidation makes the factory create a fresh source with the same story,
 * current chapter and visited-chapter use case.
 */
package app.chapters

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.ixvotix.apps.data.api.NovelService
import kotlin.math.floor
import novel.usecase.GetChapterVisitedByRangeUseCase

class ChapterListRepository(
    private val novelService: NovelService
) {
    fun getChapterListByPage(
        storyId: Int,
        currentChapterId: Int,
        getChapterVisitedByRange: GetChapterVisitedByRangeUseCase
    ) = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false
        ),
        initialKey = floor(currentChapterId / 20.0).toInt() + 1,
        pagingSourceFactory = {
            ChapterListPagingSource(
                novelService = novelService,
                storyId = storyId,
                currentChapterId = currentChapterId,
                getChapterVisitedByRange = getChapterVisitedByRange
            )
        },
    ).flow
}
