/*
 * Hands the user, novel and chapter ids to the repository unchanged and returns its stored scroll
 * position, including a null result, as is.
 */
package novel.usecase

import novel.data.NovelDatabaseRepository

class GetChapterReadingScrollPositionUseCase(
    private val novelChapterDatabaseRepository: NovelDatabaseRepository,
) {
    suspend fun execute(
        userId: Int,
        novelId: Int,
        chapterId: Int,
    ): Int? {
        return novelChapterDatabaseRepository.getChapterReadingScrollPosition(
            userId, novelId, chapterId,
        )
    }
}
