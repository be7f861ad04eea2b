/*
 * Supplies each DAO to the Dagger graph by asking its database for it. Every provider takes one
 * database that the graph must already provide and returns what that database's accessor gives,
 * with no logic in between. None of the providers is scoped, so Dagger calls the accessor again
 * for each injection, and whether that yields the same object is up to the database.
 */
package app.di.dao

import app.commentprompt3.CommentPromptDao
import app.data.ebook.BookmarkEbookReleaseDao
import app.data.ebook.BookmarkEbookSampleDao
import app.data.ebook.EbookDao
import app.data.ebook.EbookEpubBookmarkDao
import app.data.ebook.EbookEpubBookmarkSampleDao
import app.data.ebook.EbookEpubRecentReadDao
import app.data.ebook.EbookPdfRecentReadDao
import app.data.ebook.EbookReleaseAccess
import app.data.ebook.EbookSampleAccess
import app.data.ebook.EbookSelectFileTypeDao
import app.data.search.SearchHistoryDao
import app.db.novel.ChapterReadDao
import app.history.NovelVisitingHistoryDao
import app.notification.data.NotificationDao
import app.novel.NovelRepository
import com.ixvotix.apps.core.database.CommentPromptDatabase
import com.ixvotix.apps.core.database.EbookDatabase
import com.ixvotix.apps.core.database.NotificationDatabase
import com.ixvotix.apps.core.database.NovelDatabase
import com.ixvotix.apps.core.database.NovelVisitingDatabase
import com.ixvotix.apps.core.database.SearchDatabase
import dagger.Module
import dagger.Provides

/**
 * Declared as an object, so Dagger calls these providers without creating a module instance.
 */
@Module
object DaoProvider {

    @Provides
    fun provideCommentPromptDao(commentPromptDatabase: CommentPromptDatabase): CommentPromptDao {
        return commentPromptDatabase.commentPromptDao()
    }

    @Provides
    fun provideEbookDao(ebookDatabase: EbookDatabase): EbookDao {
        return ebookDatabase.ebookDao()
    }

    /**
     * EPUB bookmarks for released books come back under the plain EbookEpubBookmarkDao type, while
     * the sample ones have their own type in the next provider.
     */
    @Provides
    fun provideEbookEpubBookmarkReleaseDao(ebookDatabase: EbookDatabase): EbookEpubBookmarkDao {
        return ebookDatabase.ebookEpubBookmarkReleaseDao()
    }

    @Provides
    fun provideEbookEpubBookmarkSampleDao(ebookDatabase: EbookDatabase): EbookEpubBookmarkSampleDao {
        return ebookDatabase.ebookEpubBookmarkSampleDao()
    }

    @Provides
    fun provideEbookEpubRecentReadDao(ebookDatabase: EbookDatabase): EbookEpubRecentReadDao {
        return ebookDatabase.ebookEpubRecentReadDao()
    }

    /**
     * PDF bookmarks are reached through the BookmarkEbookReleaseDao and BookmarkEbookSampleDao
     * types, which carry no Pdf in their names, so injection sites must ask for those types.
     */
    @Provides
    fun provideEbookPdfBookmarkReleaseDao(ebookDatabase: EbookDatabase): BookmarkEbookReleaseDao {
        return ebookDatabase.ebookPdfBookmarkReleaseDao()
    }

    @Provides
    fun provideEbookPdfBookmarkSampleDao(ebookDatabase: EbookDatabase): BookmarkEbookSampleDao {
        return ebookDatabase.ebookPdfBookmarkSampleDao()
    }

    @Provides
    fun provideEbookPdfRecentReadDao(ebookDatabase: EbookDatabase): EbookPdfRecentReadDao {
        return ebookDatabase.ebookPdfRecentReadDao()
    }

    /**
     * Release and sample ebook tables are exposed through the EbookReleaseAccess and
     * EbookSampleAccess types, which is what injection sites must request.
     */
    @Provides
    fun provideEbookReleaseDao(ebookDatabase: EbookDatabase): EbookReleaseAccess {
        return ebookDatabase.ebookReleaseDao()
    }

    @Provides
    fun provideEbookSampleDao(ebookDatabase: EbookDatabase): EbookSampleAccess {
        return ebookDatabase.ebookSampleDao()
    }

    @Provides
    fun provideEbookSelectFileTypeDao(ebookDatabase: EbookDatabase): EbookSelectFileTypeDao {
        return ebookDatabase.ebookSelectFileTypeDao()
    }

    @Provides
    fun provideNotificationDao(notificationDatabase: NotificationDatabase): NotificationDao {
        return notificationDatabase.notificationDao()
    }

    @Provides
    fun provideNovelChapterReadDao(novelDatabase: NovelDatabase): ChapterReadDao {
        return novelDatabase.novelChapterReadDao()
    }

    /**
     * The novelDao accessor is bound to app.novel.NovelRepository, so anything injecting that type
     * gets this DAO, not the app.novel.data class of the same simple name that wraps NovelService.
     */
    @Provides
    fun provideNovelDao(novelDatabase: NovelDatabase): NovelRepository {
        return novelDatabase.novelDao()
    }

    @Provides
    fun provideNovelVisitingHistoryDao(novelVisitingDatabase: NovelVisitingDatabase): NovelVisitingHistoryDao {
        return novelVisitingDatabase.novelVisitingHistoryDao()
    }

    @Provides
    fun provideSearchDao(searchDatabase: SearchDatabase): SearchHistoryDao {
        return searchDatabase.searchHistoryDao()
    }

}
