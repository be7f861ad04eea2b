/*
 * Room access to PDF page bookmarks of released ebooks, keyed by user, ebook and page. Bookmarks
 * are inserted, removed and watched one page at a time, and listed page by page in creation order.
 */
package app.data.ebook

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.ebook.EbookPdfBookmarkRelease
import kotlinx.coroutines.flow.Flow

@Dao
interface BookmarkEbookReleaseDao {
    /**
     * With REPLACE, re-adding a conflicting bookmark overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(bookmarkEbookRelease: Array<EbookPdfBookmarkRelease>)

    @Query(
        """DELETE FROM accessed_ebook_pdf_bookmarks
        WHERE userId = :userId AND ebookId = :ebookId AND bookmarkEbookPage = :page"""
    )
    /**
     * Removes every row for that page; if none exists, nothing happens.
     */
    suspend fun deleteByPage(userId: Int, ebookId: Int, page: Int)

    @Query(
        """SELECT EXISTS (SELECT * FROM accessed_ebook_pdf_bookmarks
        WHERE userId = :userId AND ebookId = :ebookId AND bookmarkEbookPage = :page)"""
    )
    /**
     * Room emits again whenever the table changes, so observers see later inserts and deletes.
     */
    fun isBookmarkByPage(userId: Int, ebookId: Int, page: Int): Flow<Boolean>

    @Query(
        """SELECT * FROM accessed_ebook_pdf_bookmarks WHERE userId = :userId AND ebookId = :ebookId
        ORDER BY CASE WHEN createdAt IS NOT NULL THEN createdAt END ASC"""
    )
    /**
     * Oldest first. Rows with a null createdAt get a null sort key, which SQLite places before all
     * others in ascending order.
     */
    fun pagingSource(userId: Int, ebookId: Int): PagingSource<Int, EbookPdfBookmarkRelease>
}
