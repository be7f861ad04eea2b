/*
 * Room queries over the ebook_share table for one user's ebooks, split by EbookType. Rows are
 * inserted without overwriting, looked up by id, type and extension, deleted, and paged.
 * release_session and ebook_data_release are joined in for update and release data.
 */
package app.data.ebook

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.ebook.Ebook
import app.ebook.EbookExtension
import app.ebook.EbookType
import app.ebook.update.EbookDataUpdateItem
import kotlinx.coroutines.flow.Flow
import org.threeten.bp.OffsetDateTime

@Dao
interface EbookDao {

    /**
     * The LEFT JOIN keeps ebooks that have no matching release_session row; any columns read from
     * that table then come back null.
     */
    @Query(
        """SELECT ebookId, updatedAt, version, isSampleChapter FROM ebook_share 
        LEFT JOIN release_session ON ebook_share.ebookId = release_session.id
        WHERE userId = :userId AND isVisible = 1 AND type = :ebookType""")
    fun getEbookDataListFromUserId(userId: Int, ebookType: EbookType): Flow<List<EbookDataUpdateItem>>

    /**
     * IGNORE keeps the existing row when the key is already present, so a repeat insert does not
     * refresh stored data.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAll(ebook: Array<Ebook>)

    @Query(
        """DELETE FROM ebook_share 
        WHERE userId = :userId 
        AND ebookId = :ebookId 
        AND type = :ebookType"""
    )
    suspend fun deleteById(userId: Int, ebookId: Int, ebookType: EbookType)

    @Query(
        """SELECT updatedAt FROM ebook_share 
        LEFT JOIN release_session ON ebook_share.ebookId = release_session.id
        WHERE userId = :userId AND ebookId = :ebookId AND isVisible = 1"""
    )
    /**
     * There is no type filter here, so a visible row for this id is used whatever its type.
     */
    suspend fun getUpdatedEbook(userId: Int, ebookId: Int): OffsetDateTime

    @Query(
        """SELECT pdfPassword FROM ebook_share 
        WHERE userId = :userId 
        AND ebookId = :ebookId
        AND type = :ebookType
        AND ebookExtension = :ebookExtension"""
    )
    /**
     * Returns null when no row matches or when the stored password is null.
     */
    suspend fun getPdfPassword(userId: Int, ebookId: Int, ebookType: EbookType, ebookExtension: EbookExtension): String?

    @Query(
        """SELECT * FROM ebook_share 
        WHERE userId = :userId 
        AND ebookId = :ebookId AND type = :ebookType
        AND ebookExtension = :ebookExtension"""
    )
    /**
     * Returns null when no row matches all four keys.
     */
    suspend fun getEbookFromIdAndType(userId: Int, ebookId: Int, ebookType: EbookType, ebookExtension: EbookExtension): Ebook?

    @Query(
        """SELECT * FROM ebook_share 
        LEFT JOIN ebook_data_release ON ebook_share.ebookId = ebook_data_release.ebookReleaseId
        WHERE userId = :userId AND type = :ebookType
        ORDER BY CASE WHEN :isAsc = 1 THEN createdAt END ASC, CASE WHEN :isAsc = 0 THEN createdAt END DESC"""
    )
    /**
     * isAsc is bound as 1 or 0. Only one CASE yields createdAt; the other is null for every row
     * and has no effect on the order. For example, with isAsc true the first key sorts oldest
     * first and the second is null for every row.
     */
    fun getEbookPagingSource(userId: Int, ebookType: EbookType, isAsc: Boolean): PagingSource<Int, Ebook>
}
