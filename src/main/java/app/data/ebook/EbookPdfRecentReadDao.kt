/*
 * Room store of PDF reading progress for each user, ebook and type, with insert, update and a
 * one-row lookup.
 */
package app.data.ebook

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.ebook.EbookType
import app.ebook.ReadingProgress

@Dao
interface EbookPdfRecentReadDao {
    /**
     * REPLACE overwrites any row whose key conflicts.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(ebookPdfRecentRead: Array<ReadingProgress>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(ebookPdfRecentRead: Array<ReadingProgress>)

    @Query(
        """SELECT * FROM ebook_pdf_recent_read
        WHERE userId=:userId AND ebookId=:ebookId
        AND ebookType=:ebookType
        LIMIT 1"""
    )
    /**
     * LIMIT 1 returns one matching row, or null when none exists.
     */
    suspend fun getEbookPdfRecentReadById(userId: Int,ebookId: Int,ebookType: EbookType): ReadingProgress?
}
