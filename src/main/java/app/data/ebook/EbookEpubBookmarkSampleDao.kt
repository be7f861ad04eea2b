/*
 * Room access to EPUB bookmarks of sample ebooks for each user and ebook. It adds one bookmark,
 * deletes several by mediaOverlapId, counts them, and pages through them oldest first.
 */
package app.data.ebook

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.ebook.EbookEpubBookmarkSample

@Dao
interface EbookEpubBookmarkSampleDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookmark(ebookEpubBookmarkSample: EbookEpubBookmarkSample) : Long

    /**
     * An empty list matches nothing, so no rows are deleted.
     */
    @Query("DELETE FROM sample_ebook_epub_bookmarks WHERE userId =:userId AND ebookId=:ebookId AND mediaOverlapId IN (:mediaOverlapId)")
    suspend fun deleteBookmarkByListId(userId: Int,ebookId:Int,mediaOverlapId:List<Int>)

    @Query(
        """SELECT COUNT(*) FROM sample_ebook_epub_bookmarks 
        WHERE userId=:userId AND ebookId=:ebookId"""
    )
    /**
     * Counts every bookmark of this ebook for the user, and returns 0 when there are none.
     */
    suspend fun getCount(userId: Int,ebookId: Int): Int

    @Query(
        """SELECT * FROM sample_ebook_epub_bookmarks 
        WHERE userId=:userId AND ebookId=:ebookId 
        ORDER BY createdAt ASC"""
    )
    fun pagingSource(userId: Int,ebookId: Int): PagingSource<Int, EbookEpubBookmarkSample>
}
