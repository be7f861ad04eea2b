/*
 * Records a user's reading of a chapter. It first uses the access and sale state to decide whether
 * the chapter may be recorded at all. If the repository reports no stored novel, it adds the novel
 * through UpsertNovelUseCase, and only after that check does it save scroll progress.
 * saveChapterProgress stores progress of 95 or more as a finished chapter with scroll and progress
 * reset to zero; lower values are stored as they are and marked unfinished.
 */
package novel.usecase

import app.novel.usecase.UpsertNovelUseCase
import com.ixvotix.apps.core.model.novel.chapter.ChapterCommerceItemViewState
import novel.data.NovelDatabaseRepository

class InsertChapterReadUseCase(
    private val novelChapterDatabaseRepository: NovelDatabaseRepository,
    private val insertNovelUserCase: UpsertNovelUseCase,
) {

    private suspend fun saveChapterProgress(
        userId: Int,
        novelId: Int,
        chapterId: Int,
        scrollPosition: Int,
        progress: Float,
    ) {
        // Example with the 95f threshold: 97.5f is saved as finished with scroll 0 and progress
        // 0f, while 40f keeps the given scroll position and 40f and is saved as unfinished.
        if (progress >= 95f) {
            novelChapterDatabaseRepository.upsertChapterRead(
                userId = userId,
                novelId = novelId,
                chapterId = chapterId,
                scrollPosition = 0,
                progress = 0f,
                isFinished = true,
            )
        } else {
            novelChapterDatabaseRepository.upsertChapterRead(
                userId = userId,
                novelId = novelId,
                chapterId = chapterId,
                scrollPosition = scrollPosition,
                progress = progress,
                isFinished = false,
            )
        }
    }

    suspend fun execute(
        userId: Int,
        novelId: Int,
        chapterId: Int,
        scrollPosition: Int,
        progress: Float,
        title: String?,
        ownersAlias: String?,
        thumbnail: String?,
        accessible: Boolean,
        commerceItemViewState: ChapterCommerceItemViewState?,
    ) {
        // Recording is skipped only when all three conditions hold: accessible is false,
        // accessibility is false and isSelling is true. For example, an inaccessible chapter that
        // is not selling is still recorded. A null commerce state goes to the else branch, which
        // records with no access check.
        if (commerceItemViewState != null) {
            // Locked chapters that are still on sale are not recorded
            if (!(!accessible && !commerceItemViewState.accessibility && commerceItemViewState.isSelling)) {
                // A non-null result means the novel is already stored, so the upsert is skipped
                // and the stored title, alias and thumbnail are left untouched.
                val isNovelExist = novelChapterDatabaseRepository.getNovel(novelId)
                if (isNovelExist == null) {
                    insertNovelUserCase.execute(
                        userId = userId,
                        novelId = novelId,
                        title = title,
                        ownersAlias = ownersAlias,
                        thumbnail = thumbnail,
                    )
                }
                saveChapterProgress(
                    userId = userId,
                    novelId = novelId,
                    chapterId = chapterId,
                    scrollPosition = scrollPosition,
                    progress = progress,
                )
            }
        } else {
            // Same order as the branch above: make sure the novel exists, then write the chapter
            // progress.
            val isNovelExist = novelChapterDatabaseRepository.getNovel(novelId)
            if (isNovelExist == null) {
                insertNovelUserCase.execute(
                    userId = userId,
                    novelId = novelId,
                    title = title,
                    ownersAlias = ownersAlias,
                    thumbnail = thumbnail,
                )
            }
            saveChapterProgress(
                userId = userId,
                novelId = novelId,
                chapterId = chapterId,
                scrollPosition = scrollPosition,
                progress = progress,
            )
        }
    }
}
