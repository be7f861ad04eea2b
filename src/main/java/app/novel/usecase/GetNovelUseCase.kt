/*
 * Reads one stored novel by its id through the database repository.
 */
package app.novel.usecase

import novel.data.NovelDatabaseRepository

class GetNovelUseCase(private val repository: NovelDatabaseRepository) {
    suspend fun execute(novelId: Int) = repository.getNovel(novelId)
}
