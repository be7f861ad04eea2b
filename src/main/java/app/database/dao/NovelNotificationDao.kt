/*
 * Keeps recommended-novel rows per user. insert replaces a row on a constraint conflict, and
 * deleteByStoryId removes a story's rows for every user. getPagedList pages one user's rows with
 * the most recently received first, and getCount returns that user's total row count.
 */
package app.database.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.story.Story

/**
 * The novels recommended to a user by push, kept for the notification list.
 */
@Dao
interface NovelNotificationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: Story)

    @Query("DELETE FROM novel_recommend_notification WHERE story_id = :storyId")
    suspend fun deleteByStoryId(storyId: Int)

    @Query("SELECT * FROM novel_recommend_notification WHERE user_id = :userId ORDER BY received_at DESC")
    fun getPagedList(userId: Int): PagingSource<Int, Story>

    @Query("SELECT COUNT(*) FROM novel_recommend_notification WHERE user_id = :userId")
    suspend fun getCount(userId: Int): Int
}
