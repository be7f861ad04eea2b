/*
 * Decides, as a flow emitting one value, whether to show the comment prompt for a user and novel.
 * The decision uses a config and the counters kept through the repository-backed use cases. A
 * disabled config gives false. A prompt not yet marked shown (false or null) goes through the
 * chapter-count check. An already shown prompt is checked again only when repeats are enabled, and
 * otherwise gives false.
 */
package commentprompt

import app.commentprompt2.CommentPromptConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CheckConditionShowCommentPromptUseCase(
    private val getTotalChapterReadUseCase: GetTotalChapterReadUseCase,
    private val getIsShowCommentPromptUseCase: GetIsShowCommentPromptUseCase,
    private val resetTotalChapterReadUseCase: ResetTotalChapterReadUseCase,
    private val updateShowCommentPromptUseCase: UpdateShowCommentPromptUseCase,
    private val upsertCommentPromptUseCase: UpsertCommentPromptUseCase,
) {
    /**
     * Returns true, resetting the read counter and marking the prompt as shown, once enough
     * chapters were read; otherwise upserts the comment prompt entry and returns false.
     */
    private suspend fun checkTotalChapter(
        userId: Int,
        novelId: Int,
        commentPromptConfig: CommentPromptConfig,
    ): Boolean {
        val totalChapterRead = getTotalChapterReadUseCase.execute(userId, novelId)

        // With no stored total yet, the entry is upserted and the prompt is not shown.
        if (totalChapterRead == null) {
            upsertCommentPromptUseCase.execute(userId, novelId)
            return false
        }

        // The current read counts as one more chapter. With chapterCount 5, a stored 3 gives 4 <
        // 5, so the entry is upserted. A stored 4 reaches 5, so the counter resets and the prompt
        // is shown.
        if ((totalChapterRead + 1) < commentPromptConfig.chapterCount) {
            upsertCommentPromptUseCase.execute(userId, novelId)
            return false
        }

        resetTotalChapterReadUseCase.execute(userId, novelId)
        updateShowCommentPromptUseCase.execute(userId, novelId, true)
        return true
    }

    fun execute(
        userId: Int,
        novelId: Int,
        commentPromptConfig: CommentPromptConfig,
    ): Flow<Boolean> = flow {
        if (!commentPromptConfig.enable) {
            emit(false)
            return@flow
        }

        val isShowCommentPrompt = getIsShowCommentPromptUseCase.execute(userId, novelId)

        if (isShowCommentPrompt != true) {
            emit(checkTotalChapter(userId, novelId, commentPromptConfig))
            return@flow
        }

        if (!commentPromptConfig.enableRepeat) {
            emit(false)
            return@flow
        }

        emit(checkTotalChapter(userId, novelId, commentPromptConfig))
        return@flow
    }
}
