/*
 * Keeps a user's bookmarks for released ebooks through the release-bookmark DAO: it pages the
 * bookmark list, watches whether one page is bookmarked, and inserts or deletes single rows. Each
 * method's userId defaults to the current UserManager userId, read when the call is made, and
 * login state is not checked.
 */
package app.ebook.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.data.ebook.BookmarkEbookReleaseDao
import app.ebook.EbookPdfBookmarkRelease
import app.session.UserManager
import kotlinx.coroutines.flow.Flow

class BookmarkReleaseRepository(private val bookmarkEbookReleaseDao: BookmarkEbookReleaseDao) {


    fun getBookmarkList(
        userId: Int = UserManager.getInstance().userId,
        ebookId: Int
    ): Flow<PagingData<EbookPdfBookmarkRelease>> {
        // The factory is called again whenever the paging source is invalidated, so each call must
        // build a new DAO source. Pages hold 20 rows and have no placeholders.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { bookmarkEbookReleaseDao.pagingSource(userId, ebookId) }
        ).flow
    }

    fun isBookmark(
        userId: Int = UserManager.getInstance().userId,
        ebookId: Int,
        chapterId: Int
    ): Flow<Boolean> {
        // chapterId is passed as the page argument of the DAO's page lookup, so callers give a
        // page number here.
        return bookmarkEbookReleaseDao.isBookmarkByPage(userId, ebookId, chapterId)
    }

    suspend fun removeBookmarkByChapterId(
        page: Int,
        userId: Int = UserManager.getInstance().userId,
        ebookId: Int
    ) {
        bookmarkEbookReleaseDao.deleteByPage(userId, ebookId, page)
    }

    suspend fun saveBookmark(
        page: Int,
        userId: Int = UserManager.getInstance().userId,
        ebookId: Int,
        chapterTitle: String?,
        fileType: String
    ) {
        // A null chapterTitle is stored as an empty string.
        bookmarkEbookReleaseDao.insertAll(
            arrayOf(EbookPdfBookmarkRelease(
                page = page,
                userId = userId,
                ebookId = ebookId,
                chapterTitle = chapterTitle.orEmpty()
            ))
        )
    }
}
