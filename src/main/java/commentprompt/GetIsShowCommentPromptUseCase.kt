/*
 * Reads through the repository whether the comment prompt is marked shown for a user and novel,
 * returning the nullable answer as is.
 */
package commentprompt

import app.commentprompt.CommentPromptRepository

class GetIsShowCommentPromptUseCase(
    private val commentPromptRepository: CommentPromptRepository
) {
    suspend fun execute(userId: Int, novelId: Int): Boolean? {
        return commentPromptRepository.getIsShowCommentPrompt(userId, novelId)
    }
}
