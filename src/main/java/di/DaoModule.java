/*
 * Builds the Room databases from the application context and hands each one to the DAO providers
 * that read from it. A DAO request therefore resolves in two steps: Context to database, then
 * database to DAO. Every method is static and unscoped, so Hilt calls the database method again
 * for each DAO it builds. Any single shared database object would have to come from the provider
 * classes these methods call. Dagger matches bindings by return type only, which is why several
 * method names don't match the types they bind.
 */
package di;

import android.content.Context;
import app.commentprompt3.CommentPromptDao;
import app.data.ebook.BookmarkEbookReleaseDao;
import app.data.ebook.BookmarkEbookSampleDao;
import app.data.ebook.EbookDao;
import app.data.ebook.EbookEpubBookmarkDao;
import app.data.ebook.EbookEpubBookmarkSampleDao;
import app.data.ebook.EbookEpubRecentReadDao;
import app.data.ebook.EbookPdfRecentReadDao;
import app.data.ebook.EbookReleaseAccess;
import app.data.ebook.EbookSampleAccess;
import app.data.ebook.EbookSelectFileTypeDao;
import app.data.search.SearchHistoryDao;
import app.db.novel.ChapterReadDao;
import app.di.dao.CommentPromptDaoProvider;
import app.di.dao.CommentPromptDatabaseProvider;
import app.di.dao.EbookDaoProvider;
import app.di.dao.EbookDatabaseProvider;
import app.di.dao.EbookEpubBookmarkReleaseDaoProvider;
import app.di.dao.EbookEpubBookmarkSampleDaoProvider;
import app.di.dao.EbookEpubRecentReadDaoProvider;
import app.di.dao.EbookPdfBookmarkReleaseDaoProvider;
import app.di.dao.EbookPdfBookmarkSampleDaoProvider;
import app.di.dao.EbookPdfRecentReadDaoProvider;
import app.di.dao.EbookReleaseDaoProvider;
import app.di.dao.EbookSampleDaoProvider;
import app.di.dao.EbookSelectFileTypeDaoProvider;
import app.di.dao.NotificationDaoProvider;
import app.di.dao.NotificationDatabaseProvider;
import app.di.dao.NovelChapterReadDaoProvider;
import app.di.dao.NovelDaoProvider;
import app.di.dao.NovelDatabaseProvider;
import app.di.dao.NovelVisitingDatabaseProvider;
import app.di.dao.NovelVisitingHistoryDaoProvider;
import app.di.dao.SearchDaoProvider;
import app.di.dao.SearchDatabaseProvider;
import app.history.NovelVisitingHistoryDao;
import app.notification.data.NotificationDao;
import app.novel.NovelRepository;
import com.ixvotix.apps.core.database.CommentPromptDatabase;
import com.ixvotix.apps.core.database.EbookDatabase;
import com.ixvotix.apps.core.database.NotificationDatabase;
import com.ixvotix.apps.core.database.NovelDatabase;
import com.ixvotix.apps.core.database.NovelVisitingDatabase;
import com.ixvotix.apps.core.database.SearchDatabase;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

/**
 * The Room databases (from the app's database module, each a process-wide instance) and their DAOs, through the
 * first commit's provider classes in app/di/dao (the factories of app/di/dao/DaoProvider.kt).
 */
@Module
@InstallIn(SingletonComponent.class)
public final class DaoModule {
  /**
   * Private and empty because every binding is a static method, so Dagger never needs an instance
   * of the module.
   */
  private DaoModule() {}

  /**
   * Each database method builds a fresh DatabaseModule and passes it, with the application
   * context, to a provider class that does the actual building. The context is therefore the
   * application's, which outlives any single screen.
   */
  @Provides
  static CommentPromptDatabase provideCommentPromptDatabase(@ApplicationContext Context context) {
    return CommentPromptDatabaseProvider.provideCommentPromptDatabase(new com.ixvotix.apps.core.database.DatabaseModule(), context);
  }

  @Provides
  static EbookDatabase provideEbookDatabase(@ApplicationContext Context context) {
    return EbookDatabaseProvider.provideEbookDatabase(new com.ixvotix.apps.core.database.DatabaseModule(), context);
  }

  @Provides
  static NotificationDatabase provideNotificationDatabase(@ApplicationContext Context context) {
    return NotificationDatabaseProvider.provideNotificationDatabase(new com.ixvotix.apps.core.database.DatabaseModule(), context);
  }

  @Provides
  static NovelDatabase provideNovelDatabase(@ApplicationContext Context context) {
    return NovelDatabaseProvider.provideNovelDatabase(new com.ixvotix.apps.core.database.DatabaseModule(), context);
  }

  @Provides
  static NovelVisitingDatabase provideNovelVisitingDatabase(@ApplicationContext Context context) {
    return NovelVisitingDatabaseProvider.provideNovelVisitingDatabase(new com.ixvotix.apps.core.database.DatabaseModule(), context);
  }

  @Provides
  static SearchDatabase provideSearchDatabase(@ApplicationContext Context context) {
    return SearchDatabaseProvider.provideSearchDatabase(new com.ixvotix.apps.core.database.DatabaseModule(), context);
  }

  /**
   * Each DAO method takes its database type as a parameter, so Dagger resolves the matching
   * database binding first. With no scope here, every request for CommentPromptDao runs
   * provideCommentPromptDatabase and then provideCommentPromptDao.
   */
  @Provides
  static CommentPromptDao provideCommentPromptDao(CommentPromptDatabase database) {
    return CommentPromptDaoProvider.provideCommentPromptDao(database);
  }

  /**
   * All ten ebook bindings below read from EbookDatabase. For example, EbookRepository asks for
   * EbookDao and EbookSelectFileTypeDao, which costs two separate provideEbookDatabase calls.
   */
  @Provides
  static EbookDao provideEbookDao(EbookDatabase database) {
    return EbookDaoProvider.provideEbookDao(database);
  }

  /**
   * Binds the EPUB bookmark type without a qualifier, so EbookEpubBookmarkDao is the release
   * variant while the sample variant has its own type. The method name plays no part in the match.
   */
  @Provides
  static EbookEpubBookmarkDao provideEbookEpubBookmarkReleaseDao(EbookDatabase database) {
    return EbookEpubBookmarkReleaseDaoProvider.provideEbookEpubBookmarkReleaseDao(database);
  }

  @Provides
  static EbookEpubBookmarkSampleDao provideEbookEpubBookmarkSampleDao(EbookDatabase database) {
    return EbookEpubBookmarkSampleDaoProvider.provideEbookEpubBookmarkSampleDao(database);
  }

  @Provides
  static EbookEpubRecentReadDao provideEbookEpubRecentReadDao(EbookDatabase database) {
    return EbookEpubRecentReadDaoProvider.provideEbookEpubRecentReadDao(database);
  }

  /**
   * The PDF bookmark DAOs are bound under BookmarkEbookReleaseDao and BookmarkEbookSampleDao, the
   * types that BookmarkReleaseRepository and BookmarkSampleRepository ask for in RepositoryModule.
   */
  @Provides
  static BookmarkEbookReleaseDao provideEbookPdfBookmarkReleaseDao(EbookDatabase database) {
    return EbookPdfBookmarkReleaseDaoProvider.provideEbookPdfBookmarkReleaseDao(database);
  }

  @Provides
  static BookmarkEbookSampleDao provideEbookPdfBookmarkSampleDao(EbookDatabase database) {
    return EbookPdfBookmarkSampleDaoProvider.provideEbookPdfBookmarkSampleDao(database);
  }

  @Provides
  static EbookPdfRecentReadDao provideEbookPdfRecentReadDao(EbookDatabase database) {
    return EbookPdfRecentReadDaoProvider.provideEbookPdfRecentReadDao(database);
  }

  /**
   * Consumers request EbookReleaseAccess and EbookSampleAccess, although the methods and providers
   * speak of DAOs. Renaming a method is harmless; changing its return type moves the binding.
   */
  @Provides
  static EbookReleaseAccess provideEbookReleaseDao(EbookDatabase database) {
    return EbookReleaseDaoProvider.provideEbookReleaseDao(database);
  }

  @Provides
  static EbookSampleAccess provideEbookSampleDao(EbookDatabase database) {
    return EbookSampleDaoProvider.provideEbookSampleDao(database);
  }

  @Provides
  static EbookSelectFileTypeDao provideEbookSelectFileTypeDao(EbookDatabase database) {
    return EbookSelectFileTypeDaoProvider.provideEbookSelectFileTypeDao(database);
  }

  @Provides
  static NotificationDao provideNotificationDao(NotificationDatabase database) {
    return NotificationDaoProvider.provideNotificationDao(database);
  }

  @Provides
  static ChapterReadDao provideNovelChapterReadDao(NovelDatabase database) {
    return NovelChapterReadDaoProvider.provideNovelChapterReadDao(database);
  }

  /**
   * Binds app.novel.NovelRepository, a different type from the app.novel.data.NovelRepository in
   * RepositoryModule, so the two do not collide. NovelDatabaseRepository takes this one together
   * with ChapterReadDao from the same database.
   */
  @Provides
  static NovelRepository provideNovelDao(NovelDatabase database) {
    return NovelDaoProvider.provideNovelDao(database);
  }

  @Provides
  static NovelVisitingHistoryDao provideNovelVisitingHistoryDao(NovelVisitingDatabase database) {
    return NovelVisitingHistoryDaoProvider.provideNovelVisitingHistoryDao(database);
  }

  @Provides
  static SearchHistoryDao provideSearchDao(SearchDatabase database) {
    return SearchDaoProvider.provideSearchDao(database);
  }
}
