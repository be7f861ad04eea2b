/*
 * Asks the repository to reset the chapters-read counter for a user and novel.
 */
package commentprompt

import app.commentprompt.CommentPromptRepository

class ResetTotalChapterReadUseCase(private val commentPromptRepository: CommentPromptRepository) {

    suspend fun execute(userId: Int, novelId: Int) {
        commentPromptRepository.resetTotalChapterRead(userId, novelId)
    }
}
