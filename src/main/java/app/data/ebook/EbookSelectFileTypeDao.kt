/*
 * Room access to the file format data of a user's ebooks: it stores EbookFile rows and reads back
 * one preview URL.
 */
package app.data.ebook

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.ebook.EbookFile

@Dao
interface EbookSelectFileTypeDao {
    @Query(
        """SELECT ebookFileFormatPreviewUrl FROM ebook_file_format 
        WHERE userId = :userId AND ebookId = :ebookId"""
    )
    /**
     * Returns null when no row matches; when several rows match, Room returns the first row's URL.
     */
    suspend fun getEbookSelectFileTypeById(userId: Int, ebookId: Int): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(ebookSelectFileType: Array<EbookFile>)
}
