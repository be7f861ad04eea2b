/*
 * Room access to PDF page bookmarks of sample ebooks. It offers the same per user, ebook and page
 * operations as the released ones, but lists them newest first.
 */
package app.data.ebook

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.ebook.EbookPdfBookmarkSample
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarkEbookSampleDao {
    /**
     * With REPLACE, re-adding a conflicting bookmark overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(bookmarkEbookSample: Array<EbookPdfBookmarkSample>)

    @Query(
        """DELETE FROM sample_ebook_pdf_bookmarks WHERE userId = :userId 
        AND ebookId = :ebookId AND bookmarkEbookPage = :page"""
    )
    /**
     * Removes every row for that page; if none exists, nothing happens.
     */
    suspend fun deleteByPage(userId: Int, ebookId: Int, page: Int)

    @Query(
        """SELECT EXISTS (SELECT * FROM sample_ebook_pdf_bookmarks 
        WHERE userId = :userId AND ebookId = :ebookId AND bookmarkEbookPage = :page)"""
    )
    /**
     * Room emits again whenever the table changes, so observers see later inserts and deletes.
     */
    fun isBookmarkByPage(userId: Int, ebookId: Int, page: Int): Flow<Boolean>

    @Query(
        """SELECT * FROM sample_ebook_pdf_bookmarks WHERE userId = :userId 
        AND ebookId = :ebookId ORDER BY 
        CASE WHEN createdAt IS NOT NULL THEN createdAt END DESC"""
    )
    /**
     * Newest first. In descending order SQLite places rows with a null createdAt last.
     */
    fun pagingSource(userId: Int, ebookId: Int): PagingSource<Int, EbookPdfBookmarkSample>
}
