/*
 * Keeps one record per user and novel that counts chapters read and holds a flag for showing a
 * comment prompt, passing every read and write to the DAO. upsertCommentPrompt counts a chapter:
 * it bumps the count on an existing row or creates one that starts at 1 with the flag off. The
 * other methods read, reset or set fields of that same row.
 */
package app.commentprompt

import app.commentprompt3.CommentPromptDao
import app.comment.prompt.CommentPromptEntity

class CommentPromptRepository(private val commentPromptDao: CommentPromptDao) {

    suspend fun upsertCommentPrompt(userId: Int, novelId: Int) {
        val isExisting = commentPromptDao.isExisting(userId, novelId)
        // isExisting can be null, and only an explicit true takes the update path, so null or
        // false inserts a fresh row instead.
        if (isExisting == true) {
            commentPromptDao.updateTotalChapterReadIncrease(userId, novelId)
        } else {
            insertCommentPrompt(userId = userId, novelId = novelId)
        }
    }

    suspend fun insertCommentPrompt(userId: Int, novelId: Int) {
        commentPromptDao.insertCommentPrompt(
            CommentPromptEntity(
                totalChapterRead = 1,
                isShowCommentPrompt = false,
                userId = userId,
                novelId = novelId,
            ),
        )
    }

    suspend fun getTotalChapterRead(userId: Int, novelId: Int): Int? = commentPromptDao.getTotalChapterRead(userId = userId, novelId = novelId)

    suspend fun getIsShowCommentPrompt(userId: Int, novelId: Int): Boolean? = commentPromptDao.isShowCommentPrompt(
        userId = userId,
        novelId = novelId,
    )

    suspend fun resetTotalChapterRead(userId: Int, novelId: Int) {
        commentPromptDao.resetTotalChapterRead(userId = userId, novelId = novelId)
    }

    suspend fun updateShowCommentPrompt(userId: Int, novelId: Int, showCommentPrompt: Boolean) {
        commentPromptDao.updateShowCommentPrompt(
            userId = userId,
            novelId = novelId,
            isShowCommentPrompt = showCommentPrompt,
        )
    }
}
