/*
 * Stores through the repository whether the comment prompt is marked as shown for a user and
 * novel.
 */
package commentprompt

import app.commentprompt.CommentPromptRepository

class UpdateShowCommentPromptUseCase(private val commentPromptRepository: CommentPromptRepository) {
    suspend fun execute(userId: Int, novelId: Int, showCommentPrompt: Boolean) {
        commentPromptRepository.updateShowCommentPrompt(userId, novelId, showCommentPrompt)
    }
}
