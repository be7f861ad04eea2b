/*
 * Mirrors the release bookmark repository for sample ebooks through the sample-bookmark DAO. The
 * difference is that the default userId comes from the userId property, so a logged-out reader's
 * bookmarks are read and written under user id 0.
 */
package app.ebook.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.data.ebook.BookmarkEbookSampleDao
import app.ebook.EbookPdfBookmarkSample
import app.session.UserManager
import kotlinx.coroutines.flow.Flow

class BookmarkSampleRepository(private val bookmarkEbookSampleDao: BookmarkEbookSampleDao) {

    /**
     * Re-evaluated on every read. For example, while logged out it is 0, and after login it is
     * UserManager's userId. Defaults taken from it therefore follow the session at the moment each
     * method is called.
     */
    val userId: Int
        get() = if (UserManager.getInstance().isLogin()) UserManager.getInstance().userId else 0

    fun getBookmarkList(
        userId: Int = this@BookmarkSampleRepository.userId,
        ebookId: Int
    ): Flow<PagingData<EbookPdfBookmarkSample>> {
        // A fresh DAO paging source is created on each invalidation, with pages of 20 and no
        // placeholders.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { bookmarkEbookSampleDao.pagingSource(userId, ebookId) }
        ).flow
    }

    fun isBookmark(
        userId: Int = this@BookmarkSampleRepository.userId,
        ebookId: Int,
        page: Int
    ): Flow<Boolean> {
        // page is the page number whose bookmark state is observed. The flow re-emits as the DAO's
        // data changes.
        return bookmarkEbookSampleDao.isBookmarkByPage(userId, ebookId, page)
    }

    suspend fun removeBookmarkByChapterId(
        page: Int,
        userId: Int = this@BookmarkSampleRepository.userId,
        ebookId: Int
    ) {
        bookmarkEbookSampleDao.deleteByPage(userId, ebookId, page)
    }

    suspend fun saveBookmark(
        page: Int,
        userId: Int = this@BookmarkSampleRepository.userId,
        ebookId: Int,
        chapterTitle: String?,
        fileType: String
    ) {
        // A null chapterTitle becomes an empty string before the row is inserted.
        bookmarkEbookSampleDao.insertAll(
            arrayOf(EbookPdfBookmarkSample(
                page = page,
                userId = userId,
                ebookId = ebookId,
                chapterTitle = chapterTitle.orEmpty()
            ))
        )
    }
}
