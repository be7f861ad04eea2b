/*
 * Hands a novel id and a chapter-id range to the repository and returns its list of visited
 * chapter ids unchanged, with no filtering, sorting or range checks here.
 */
package novel.usecase

import novel.data.NovelDatabaseRepository

class GetChapterVisitedByRangeUseCase(
    private val novelChapterDatabaseRepository: NovelDatabaseRepository,
) {
    suspend fun execute(
        userId: Int,
        novelId: Int,
        chapterIdMin: Int,
        chapterIdMax: Int,
    ): List<Int> {
        return novelChapterDatabaseRepository.getChapterVisitedByRage(
            userId,
            novelId,
            chapterIdMin,
            chapterIdMax,
        )
    }
}
