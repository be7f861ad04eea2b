/*
 * Removes every chapter_progress row of a story for all users, and returns the first progress row
 * matching a user, story and chapter, or null when none matches.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Query
import app.story.ReadingProgress

/**
 * Reading progress per chapter, kept in chapter_progress.
 */
@Dao
interface ChapterProgressDao {

    @Query("DELETE FROM chapter_progress where story_id = :storyId")
    suspend fun deleteByStory(storyId: Int)

    @Query("SELECT * FROM chapter_progress where uid = :uid AND story_id = :storyId AND chapter_id = :chapterId")
    suspend fun findByChapterId(uid: Int, storyId: Int, chapterId: Int): ReadingProgress?
}
