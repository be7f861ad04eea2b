/*
 * Room store of the last reading position for each user, ebook and type, kept as a locator string.
 * A row must be inserted before updateProgression can change it.
 */
package app.data.ebook

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.ebook.EbookProgress
import app.ebook.EbookType

@Dao
interface EbookEpubRecentReadDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(ebookEpubRecentRead: Array<EbookProgress>)

    @Query(
        """UPDATE ebook_epub_recent_read
        SET updatedAt = CURRENT_TIMESTAMP,
        progression = :locator
        WHERE userId=:userId AND ebookId=:ebookId
        AND ebookType = :ebookType"""
    )
    /**
     * Changes only a row that already exists; with no match, nothing is written. updatedAt takes
     * SQLite's current UTC time.
     */
    suspend fun updateProgression(locator: String,userId: Int,ebookId:Int,ebookType: EbookType)

    @Query(
        """SELECT progression FROM ebook_epub_recent_read
        WHERE userId=:userId AND ebookId=:ebookId
        AND ebookType=:ebookType
        """
    )
    /**
     * Returns null when no row exists for this key.
     */
    suspend fun getProgression(userId: Int,ebookId: Int,ebookType: EbookType): String?
}
