/*
 * Room access to the novel_visiting_history table. It offers a newest-first paging source for the
 * history list, deletes that return how many rows were removed, a row count, and lookups of the
 * chapter last visited for a story.
 */
package app.history

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.novel.history.NovelVisitingHistoryEntity
import kotlinx.coroutines.flow.Flow

@Dao()
interface NovelVisitingHistoryDao {

    /**
     * Sorting by date descending makes the paging source yield the newest visits first.
     */
    @Query("SELECT * FROM novel_visiting_history ORDER BY date DESC")
    fun findPagingHistory(): PagingSource<Int, NovelVisitingHistoryEntity>

    @Query("DELETE FROM novel_visiting_history WHERE storyId is :id")
    suspend fun deleteById(id: Int): Int

    @Query("DELETE FROM novel_visiting_history")
    suspend fun deleteAll(): Int

    @Query("SELECT COUNT(*) FROM novel_visiting_history")
    suspend fun getCount(): Int

    @Query("SELECT storyId FROM novel_visiting_history")
    suspend fun findAllStoryIdHistory(): List<Int>

    /**
     * Returns null when no row has this storyId.
     */
    @Query("SELECT visitChapterId FROM novel_visiting_history WHERE storyId = :storyId")
    suspend fun findChapterId(storyId: Int): Int?

    @Query("SELECT visitChapterId FROM novel_visiting_history WHERE storyId = :storyId")
    fun findChapterIdFlow(storyId: Int): Flow<Int?>

    /**
     * With REPLACE, a row that conflicts with the new one is removed and the new row is stored in
     * its place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(novelVisitingHistoryEntity: NovelVisitingHistoryEntity)
}
