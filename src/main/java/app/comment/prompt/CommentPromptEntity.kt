package app.comment.prompt

import o00.e_2
import o00.k_2
import o00.r_2

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class CommentPromptEntity(
        val novelId: Int = 0,
        val userId: Int = 0,
        val updatedAt: k_2? = e_2.now().atOffset(r_2.O),
        val totalChapterRead: Int = 0,
        val isShowCommentPrompt: Boolean = false
)
