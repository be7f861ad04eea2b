/*
 * Sends bookmark counts, deletions, paged lists and inserts to one of two DAOs, one for sample
 * ebooks and one for release ebooks. Each method branches on EbookType.SAMPLE, and every other
 * type goes to the release DAO. Listing uses a separate method per type because the two entity
 * classes differ. saveBookmark turns a Readium Locator into the flat fields of the stored row.
 */
package app.ebook.repository2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.data.ebook.EbookEpubBookmarkDao
import app.data.ebook.EbookEpubBookmarkSampleDao
import org.readium.r2.shared.publication.indexOfFirstWithHref
import kotlinx.coroutines.flow.Flow
import app.ebook.EbookEpubBookmarkRelease
import app.ebook.EbookEpubBookmarkSample
import app.ebook.EbookType
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

class BookmarkRepository(
    private val epubBookmarkSampleDao: EbookEpubBookmarkSampleDao,
    private val epubBookmarkReleaseDao: EbookEpubBookmarkDao
) {

    suspend fun getBookMarkTotalItem(
        ebookType: EbookType,
        userId: Int,
        ebookId: Int,
    ): Int {
        // Any type other than SAMPLE is counted in the release table.
        return if (ebookType == EbookType.SAMPLE) {
            epubBookmarkSampleDao.getCount(
                userId,
                ebookId
            )
        } else {
            epubBookmarkReleaseDao.getCount(
                userId,
                ebookId
            )
        }
    }

    suspend fun deleteBookmarkByListId(ebookType: EbookType,
                                       userId: Int,
                                       ebookId: Int, listId: List<Int>) {
        // Uses the same SAMPLE-versus-other split as the count, and passes the id list to the DAO
        // unchanged.
        if (ebookType == EbookType.SAMPLE) epubBookmarkSampleDao.deleteBookmarkByListId(
            userId, ebookId, listId
        )
        else epubBookmarkReleaseDao.deleteBookmarkByListId(userId, ebookId, listId)
    }

    fun getBookmarkReleaseList(
        userId: Int,
        ebookId: Int
    ): Flow<PagingData<EbookEpubBookmarkRelease>> {
        // The lambda is a factory. Pager calls it for a fresh PagingSource each time the previous
        // one is invalidated, because an invalidated source cannot be reused. With placeholders
        // off, pages of 20 contain only loaded items and no nulls.
        return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            epubBookmarkReleaseDao.pagingSource(
                userId,
                ebookId
            )
        }.flow
    }

    fun getBookmarkSampleList(
        userId: Int,
        ebookId: Int
    ): Flow<PagingData<EbookEpubBookmarkSample>> {
        // Uses the same paging setup as the release list, built on the sample DAO.
        return Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            epubBookmarkSampleDao.pagingSource(
                userId,
                ebookId
            )
        }.flow
    }


    suspend fun saveBookmark(
        ebookType: EbookType,
        userId: Int,
        ebookId: Int,
        publication: Publication,
        locator: Locator
    ): Long {
        // Index of the locator's resource in the reading order. A locator in the third resource
        // gives 2, and an href not found in the reading order falls back to 0.
        val resourceIndex = publication.readingOrder.indexOfFirstWithHref(locator.href) ?: 0
        // Returns whatever Long the chosen DAO insert yields. A null title is stored as an empty
        // string, and locations are stored as JSON text.
        return if (ebookType == EbookType.SAMPLE) epubBookmarkSampleDao.insertBookmark(
            EbookEpubBookmarkSample(
                userId = userId,
                ebookId = ebookId,
                resourceIndex = resourceIndex,
                resourceHref = locator.href,
                resourceTitle = locator.title ?: "",
                location = locator.locations.toJSON().toString(),
                locatorText = Locator.Text().toJSON().toString()
            )
        ) else epubBookmarkReleaseDao.insertBookmark(
            EbookEpubBookmarkRelease(
                userId = userId,
                ebookId = ebookId,
                resourceIndex = resourceIndex,
                resourceHref = locator.href,
                resourceTitle = locator.title ?: "",
                location = locator.locations.toJSON().toString(),
                locatorText = Locator.Text().toJSON().toString()
            )
        )
    }
}
