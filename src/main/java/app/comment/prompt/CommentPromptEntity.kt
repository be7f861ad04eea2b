/*
 * Holds one user's reading count for one novel and whether to show a comment prompt; updatedAt
 * defaults to the current instant at UTC.
 */
package app.comment.prompt

import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

data class CommentPromptEntity(
        val novelId: Int = 0,
        val userId: Int = 0,
        val updatedAt: OffsetDateTime? = Instant.now().atOffset(ZoneOffset.UTC),
        val totalChapterRead: Int = 0,
        val isShowCommentPrompt: Boolean = false
)
