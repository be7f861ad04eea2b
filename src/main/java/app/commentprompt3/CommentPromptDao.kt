/*
 * Room access to the comment_prompt table, where one row per user_id and novel_id pair holds a
 * show-prompt flag and a chapter-read counter. The UPDATE queries change nothing when the row is
 * absent, so callers check isExisting or call insertCommentPrompt first. IGNORE keeps an existing
 * row when the insert conflicts. Every write stamps updated_at with the current UTC time unless a
 * time is passed.
 */
package app.commentprompt3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.comment.prompt.CommentPromptEntity
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

@Dao
interface CommentPromptDao {

    /**
     * Returns null, not false, when no row exists or the flag is 0. Takes novelId before userId,
     * unlike the updates, so named arguments avoid swapped ids.
     */
    @Query("SELECT is_show_comment_prompt FROM comment_prompt WHERE is_show_comment_prompt = 1 AND novel_id = :novelId AND user_id = :userId")
    suspend fun isShowCommentPrompt(novelId: Int, userId: Int): Boolean?

    @Query("UPDATE comment_prompt SET is_show_comment_prompt = :isShowCommentPrompt, updated_at = :updatedAt WHERE user_id = :userId AND novel_id = :novelId")
    suspend fun updateShowCommentPrompt(userId: Int, novelId: Int, isShowCommentPrompt: Boolean, updatedAt: OffsetDateTime = Instant.now().atOffset(ZoneOffset.UTC))

    /**
     * EXISTS always yields one row of 0 or 1, so false means no row.
     */
    @Query("SELECT EXISTS(SELECT * FROM comment_prompt WHERE user_id = :userId AND novel_id=:novelId)")
    suspend fun isExisting(userId: Int, novelId: Int): Boolean?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertCommentPrompt(commentPromptEntity: CommentPromptEntity)

    /**
     * Null means no row, not zero chapters.
     */
    @Query("SELECT total_chapter_read FROM comment_prompt WHERE user_id = :userId AND novel_id = :novelId")
    suspend fun getTotalChapterRead(novelId: Int, userId: Int): Int?

    @Query("UPDATE comment_prompt SET total_chapter_read = total_chapter_read + 1, updated_at = :updatedAt WHERE user_id = :userId AND novel_id = :novelId")
    suspend fun updateTotalChapterReadIncrease(userId: Int, novelId: Int, updatedAt: OffsetDateTime = Instant.now().atOffset(ZoneOffset.UTC))

    @Query("UPDATE comment_prompt SET total_chapter_read = 0, updated_at = :updatedAt WHERE user_id = :userId AND novel_id = :novelId")
    suspend fun resetTotalChapterRead(userId: Int, novelId: Int, updatedAt: OffsetDateTime = Instant.now().atOffset(ZoneOffset.UTC))

}
