/*
 * Reads through the repository the chapters-read count for a user and novel, returning the
 * nullable count as is.
 */
package commentprompt

import app.commentprompt.CommentPromptRepository

class GetTotalChapterReadUseCase(private val commentPromptRepository: CommentPromptRepository) {
    suspend fun execute(userId: Int, novelId: Int): Int? {
        return commentPromptRepository.getTotalChapterRead(userId, novelId)
    }
}
