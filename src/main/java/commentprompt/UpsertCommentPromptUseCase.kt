/*
 * Asks the repository to insert or update the comment prompt entry for a user and novel.
 */
package commentprompt

import app.commentprompt.CommentPromptRepository

class UpsertCommentPromptUseCase(private val commentPromptRepository: CommentPromptRepository) {
    suspend fun execute(userId: Int, novelId: Int) {

        commentPromptRepository.upsertCommentPrompt(userId, novelId)
    }
}
