/*
 * Checks whether a user has a sample ebook in a given extension and finds its stored path, by
 * joining ebook_data_sample to ebook_access_list.
 */
package app.data.ebook

import androidx.room.Dao
import androidx.room.Query
import app.ebook.EbookExtension
import app.ebook.EbookType

@Dao
interface EbookSampleAccess {
    /**
     * The WHERE clause filters on ebook_access_list columns, so unmatched rows are dropped and the
     * LEFT JOIN acts as an inner join. The result is true only when both tables have rows for the
     * id.
     */
    @Query(
        """SELECT EXISTS (SELECT * FROM ebook_data_sample 
        LEFT JOIN ebook_access_list ON ebook_access_list.ebookId = ebook_data_sample.ebookSampleId
        AND ebook_access_list.ebookType = :ebookType 
        AND ebook_access_list.ebookExtension = :extension
        WHERE ebook_access_list.userId = :userId AND ebook_access_list.ebookId = :ebookId LIMIT 1)"""
    )
    /**
     * ebookType defaults to SAMPLE, so callers can pass only the user, ebook and extension.
     */
    suspend fun isEbookSample(userId: Int, ebookId: Int, extension: EbookExtension, ebookType: EbookType = EbookType.SAMPLE): Boolean

    @Query(
        """SELECT ebookExtensionPath FROM ebook_data_sample 
        LEFT JOIN ebook_access_list ON ebook_access_list.ebookId = ebook_data_sample.ebookSampleId 
        AND ebook_access_list.ebookType = :ebookType 
        AND ebook_access_list.ebookExtension = :extension
        WHERE ebook_access_list.userId = :userId AND ebook_access_list.ebookId = :ebookId LIMIT 1"""
    )
    /**
     * Returns null when the ebook has no matching access row, under the same join as above.
     */
    suspend fun getEbookSamplePath(userId: Int, ebookId: Int, extension: EbookExtension, ebookType: EbookType = EbookType.SAMPLE): String?
}
