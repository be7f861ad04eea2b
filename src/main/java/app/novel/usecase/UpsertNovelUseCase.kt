/*
 * Forwards the user and novel ids plus an optional title, owner alias and thumbnail to the
 * repository's upsert.
 */
package app.novel.usecase

import novel.data.NovelDatabaseRepository

class UpsertNovelUseCase(private val repository: NovelDatabaseRepository) {
    suspend fun execute(userId: Int, novelId: Int, title: String?, ownersAlias: String?, thumbnail: String?) {
        repository.upsertNovel(userId, novelId, title, ownersAlias, thumbnail)
    }
}
