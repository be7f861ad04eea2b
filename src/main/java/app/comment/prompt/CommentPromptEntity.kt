package app.comment.prompt

import org.threeten.bp.Instant as e_2
import org.threeten.bp.OffsetDateTime as k_2
import org.threeten.bp.ZoneOffset as r_2

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class CommentPromptEntity(
        val novelId: Int = 0,
        val userId: Int = 0,
        val updatedAt: k_2? = e_2.now().atOffset(r_2.UTC),
        val totalChapterRead: Int = 0,
        val isShowCommentPrompt: Boolean = false
)
