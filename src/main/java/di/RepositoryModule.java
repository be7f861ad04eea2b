/*
 * Turns DAOs from DaoModule and Retrofit services from SingletonModule into the repositories and
 * use cases the rest of the app requests. The usual chain runs from service or DAO, to repository,
 * to use case. A use case asks for its repository type, which is built here from the lower
 * binding, so one request can fan out through several methods in this module and in DaoModule. No
 * method is scoped, so every parameter in a chain is rebuilt per request. Two use cases that name
 * the same repository type therefore receive different repository objects.
 */
package di;

import android.content.Context;
import app.commentprompt.CommentPromptRepository;
import app.commentprompt3.CommentPromptDao;
import app.coupon.discount.DiscountCouponRepository;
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
import app.ebook.repository.BookmarkReleaseRepository;
import app.ebook.repository.BookmarkSampleRepository;
import app.ebook.repository.EbookReleaseRepository;
import app.ebook.repository.EbookRepository;
import app.ebook.repository.EbookSampleRepository;
import app.ebook.repository.PdfSettingRepository;
import app.ebook.repository2.BookmarkRepository;
import app.ebook.repository2.EpubRepository;
import app.history.NovelVisitingHistoryDao;
import app.history.data.VisitingHistoryRepository;
import app.history.domain.InsertVisitingHistoryUseCase;
import app.home.section.PromoteRepository;
import app.notification.data.NotificationDao;
import app.notification4.DeleteNotificationByReferrerUseCase;
import app.notification4.DeleteNotificationsByTypeUseCase;
import app.notification4.GetNotificationItemUseCase;
import app.notification4.GetNotificationsPagingUseCase;
import app.notification4.UpdateReadNotificationUseCase;
import app.novel.paging.QuasaRiaPagerFactory;
import app.novel.usecase.GetNovelUseCase;
import app.novel.usecase.UpsertNovelUseCase;
import app.purchase.PurchaseProductRepository;
import app.rating.prefs.AllowNovelRatingStore;
import app.search2.SearchRepository;
import com.ixvotix.apps.data.api.BookmarkService;
import com.ixvotix.apps.data.api.CommentService;
import com.ixvotix.apps.data.api.CouponService;
import com.ixvotix.apps.data.api.EbookService;
import com.ixvotix.apps.data.api.NovelPackageService;
import com.ixvotix.apps.data.api.NovelService;
import com.ixvotix.apps.data.api.PromoteService;
import com.ixvotix.apps.data.api.PurchaseProductService;
import com.ixvotix.apps.data.api.SearchService;
import com.ixvotix.apps.ui.comment.CommentRepository;
import com.ixvotix.apps.ui.ebookseries.ebookSeriesList.EbookSeriesRepository;
import com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign.NovelCampaignRepository;
import com.ixvotix.apps.ui.novelreader.NovelReaderRepository;
import com.ixvotix.apps.ui.pack.NovelPackageRepository;
import com.ixvotix.apps.ui.searchResult.SearchResultStream;
import com.ixvotix.apps.ui.similarity.SimilarNovelRepository;
import com.ixvotix.apps.ui.writernovel.WriterNovelRepository;
import commentprompt.CheckConditionShowCommentPromptUseCase;
import commentprompt.GetIsShowCommentPromptUseCase;
import commentprompt.GetTotalChapterReadUseCase;
import commentprompt.ResetTotalChapterReadUseCase;
import commentprompt.UpdateShowCommentPromptUseCase;
import commentprompt.UpsertCommentPromptUseCase;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;
import kotlinx.coroutines.CoroutineDispatcher;
import notification.repository.NotificationRepository;
import novel.data.NovelDatabaseRepository;
import novel.usecase.GetChapterReadingScrollPositionUseCase;
import novel.usecase.GetChapterVisitedByRangeUseCase;
import novel.usecase.InsertChapterReadUseCase;
import search.SearchHistoryRepository;
import searchhistory2.DeleteAllSearchHistory;
import searchhistory2.DeleteLastSearchHistory;
import searchhistory2.DeleteSearchHistoryItem;
import searchhistory2.GetSearchHistory;
import searchhistory2.InsertSearchHistory;

/**
 * The repositories and use cases that the view models' constructors take, each built from its own constructor
 * (none has an @Inject constructor); a new one for each injection.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class RepositoryModule {
  /**
   * Every binding is a static method, so the private constructor only keeps the module from being
   * instantiated.
   */
  private RepositoryModule() {}

  /**
   * Network-backed repositories like this one get their service from SingletonModule. The service
   * provider runs per request, but the Retrofit it uses is built once.
   */
  @Provides
  static CommentRepository provideCommentRepository(CommentService commentService) {
    return new CommentRepository(commentService);
  }

  /**
   * Assembles the comment-prompt check from five use cases, each of which asks for
   * CommentPromptRepository on its own. Traced through the unscoped bindings, one request here
   * runs provideCommentPromptRepository five times, plus five CommentPromptDao and five
   * CommentPromptDatabase provider calls in DaoModule. The five use cases never share a repository
   * object.
   */
  @Provides
  static CheckConditionShowCommentPromptUseCase provideCheckConditionShowCommentPromptUseCase(GetTotalChapterReadUseCase getTotalChapterReadUseCase, GetIsShowCommentPromptUseCase getIsShowCommentPromptUseCase, ResetTotalChapterReadUseCase resetTotalChapterReadUseCase, UpdateShowCommentPromptUseCase updateShowCommentPromptUseCase, UpsertCommentPromptUseCase upsertCommentPromptUseCase) {
    // Arguments follow the constructor's order. The five use-case types all differ, so a swapped
    // pair fails to compile rather than silently mixing them up.
    return new CheckConditionShowCommentPromptUseCase(getTotalChapterReadUseCase, getIsShowCommentPromptUseCase,
      resetTotalChapterReadUseCase, updateShowCommentPromptUseCase, upsertCommentPromptUseCase);
  }

  @Provides
  static GetTotalChapterReadUseCase provideGetTotalChapterReadUseCase(CommentPromptRepository commentPromptRepository) {
    return new GetTotalChapterReadUseCase(commentPromptRepository);
  }

  /**
   * Sits between the DAO and the five comment-prompt use cases. Where it appears in this file
   * doesn't matter, because Dagger resolves bindings by type.
   */
  @Provides
  static CommentPromptRepository provideCommentPromptRepository(CommentPromptDao commentPromptDao) {
    return new CommentPromptRepository(commentPromptDao);
  }

  @Provides
  static GetIsShowCommentPromptUseCase provideGetIsShowCommentPromptUseCase(CommentPromptRepository commentPromptRepository) {
    return new GetIsShowCommentPromptUseCase(commentPromptRepository);
  }

  @Provides
  static ResetTotalChapterReadUseCase provideResetTotalChapterReadUseCase(CommentPromptRepository commentPromptRepository) {
    return new ResetTotalChapterReadUseCase(commentPromptRepository);
  }

  @Provides
  static UpdateShowCommentPromptUseCase provideUpdateShowCommentPromptUseCase(CommentPromptRepository commentPromptRepository) {
    return new UpdateShowCommentPromptUseCase(commentPromptRepository);
  }

  @Provides
  static UpsertCommentPromptUseCase provideUpsertCommentPromptUseCase(CommentPromptRepository commentPromptRepository) {
    return new UpsertCommentPromptUseCase(commentPromptRepository);
  }

  @Provides
  static DiscountCouponRepository provideDiscountCouponRepository(CouponService couponService) {
    return new DiscountCouponRepository(couponService);
  }

  /**
   * Takes the application context alongside two DAOs from EbookDatabase. Keeping this repository
   * past an activity therefore does not keep that activity alive.
   */
  @Provides
  static EbookRepository provideEbookRepository(@ApplicationContext Context context, EbookDao ebookDao,
      EbookSelectFileTypeDao ebookSelectFileTypeDao) {
    return new EbookRepository(context, ebookDao, ebookSelectFileTypeDao);
  }

  /**
   * Shares EbookDao with EbookRepository by type only; each receives its own DAO object from a
   * separate provider call.
   */
  @Provides
  static EpubRepository provideEpubRepository(EbookDao ebookDao, EbookEpubRecentReadDao ebookEpubRecentReadDao) {
    return new EpubRepository(ebookDao, ebookEpubRecentReadDao);
  }

  @Provides
  static EbookSampleRepository provideEbookSampleRepository(EbookSampleAccess ebookSampleAccess) {
    return new EbookSampleRepository(ebookSampleAccess);
  }

  @Provides
  static EbookReleaseRepository provideEbookReleaseRepository(EbookReleaseAccess ebookReleaseAccess) {
    return new EbookReleaseRepository(ebookReleaseAccess);
  }

  /**
   * The PDF bookmark repositories take the release and sample bookmark DAOs by their distinct
   * types. The release/sample split is carried by type, not by a qualifier.
   */
  @Provides
  static BookmarkSampleRepository provideBookmarkSampleRepository(BookmarkEbookSampleDao bookmarkEbookSampleDao) {
    return new BookmarkSampleRepository(bookmarkEbookSampleDao);
  }

  @Provides
  static BookmarkReleaseRepository provideBookmarkReleaseRepository(BookmarkEbookReleaseDao bookmarkEbookReleaseDao) {
    return new BookmarkReleaseRepository(bookmarkEbookReleaseDao);
  }

  @Provides
  static PdfSettingRepository providePdfSettingRepository(@ApplicationContext Context context,
      EbookPdfRecentReadDao ebookPdfRecentReadDao) {
    return new PdfSettingRepository(context, ebookPdfRecentReadDao);
  }

  @Provides
  static EbookSeriesRepository provideEbookSeriesRepository(@ApplicationContext Context context) {
    return new EbookSeriesRepository(context);
  }

  /**
   * The EPUB bookmark repository takes both variants, sample first. Because the two parameter
   * types differ, they cannot be swapped without a compile error.
   */
  @Provides
  static BookmarkRepository provideBookmarkRepository(EbookEpubBookmarkSampleDao ebookEpubBookmarkSampleDao,
      EbookEpubBookmarkDao ebookEpubBookmarkDao) {
    return new BookmarkRepository(ebookEpubBookmarkSampleDao, ebookEpubBookmarkDao);
  }

  /**
   * Each of the five notification use cases takes NotificationRepository, which is built from
   * NotificationDao below. A class that injects all five therefore gets five repository objects.
   */
  @Provides
  static GetNotificationsPagingUseCase provideGetNotificationsPagingUseCase(NotificationRepository notificationRepository) {
    return new GetNotificationsPagingUseCase(notificationRepository);
  }

  @Provides
  static NotificationRepository provideNotificationRepository(NotificationDao notificationDao) {
    return new NotificationRepository(notificationDao);
  }

  @Provides
  static GetNotificationItemUseCase provideGetNotificationItemUseCase(NotificationRepository notificationRepository) {
    return new GetNotificationItemUseCase(notificationRepository);
  }

  @Provides
  static DeleteNotificationByReferrerUseCase provideDeleteNotificationByReferrerUseCase(NotificationRepository notificationRepository) {
    return new DeleteNotificationByReferrerUseCase(notificationRepository);
  }

  @Provides
  static DeleteNotificationsByTypeUseCase provideDeleteNotificationsByTypeUseCase(NotificationRepository notificationRepository) {
    return new DeleteNotificationsByTypeUseCase(notificationRepository);
  }

  @Provides
  static UpdateReadNotificationUseCase provideUpdateReadNotificationUseCase(NotificationRepository notificationRepository) {
    return new UpdateReadNotificationUseCase(notificationRepository);
  }

  @Provides
  static NovelCampaignRepository provideNovelCampaignRepository(PromoteService promoteService) {
    return new NovelCampaignRepository(promoteService);
  }

  /**
   * GetNovelUseCase, GetChapterVisitedByRangeUseCase, UpsertNovelUseCase and
   * GetChapterReadingScrollPositionUseCase all read through NovelDatabaseRepository. That
   * repository joins the novel DAO and the chapter-read DAO from NovelDatabase.
   */
  @Provides
  static GetNovelUseCase provideGetNovelUseCase(NovelDatabaseRepository novelDatabaseRepository) {
    return new GetNovelUseCase(novelDatabaseRepository);
  }

  /**
   * The parameter is spelled out as app.novel.NovelRepository because this module also binds
   * app.novel.data.NovelRepository. This repository needs the DAO-backed type, and the two names
   * resolve to separate bindings.
   */
  @Provides
  static NovelDatabaseRepository provideNovelDatabaseRepository(app.novel.NovelRepository novelRepository,
      ChapterReadDao chapterReadDao) {
    return new NovelDatabaseRepository(novelRepository, chapterReadDao);
  }

  @Provides
  static GetChapterVisitedByRangeUseCase provideGetChapterVisitedByRangeUseCase(NovelDatabaseRepository novelDatabaseRepository) {
    return new GetChapterVisitedByRangeUseCase(novelDatabaseRepository);
  }

  @Provides
  static NovelPackageRepository provideNovelPackageRepository(NovelPackageService novelPackageService) {
    return new NovelPackageRepository(novelPackageService);
  }

  @Provides
  static NovelReaderRepository provideNovelReaderRepository(NovelService novelService,
      BookmarkService bookmarkService) {
    return new NovelReaderRepository(novelService, bookmarkService);
  }

  @Provides
  static InsertVisitingHistoryUseCase provideInsertVisitingHistoryUseCase(VisitingHistoryRepository visitingHistoryRepository) {
    return new InsertVisitingHistoryUseCase(visitingHistoryRepository);
  }

  @Provides
  static VisitingHistoryRepository provideVisitingHistoryRepository(NovelVisitingHistoryDao novelVisitingHistoryDao) {
    return new VisitingHistoryRepository(novelVisitingHistoryDao);
  }

  @Provides
  static UpsertNovelUseCase provideUpsertNovelUseCase(NovelDatabaseRepository novelDatabaseRepository) {
    return new UpsertNovelUseCase(novelDatabaseRepository);
  }

  /**
   * Takes UpsertNovelUseCase as well as the database repository, and UpsertNovelUseCase asks for
   * its own NovelDatabaseRepository. One request therefore builds two NovelDatabaseRepository
   * objects, two novel DAOs, two chapter-read DAOs and makes four provideNovelDatabase calls.
   */
  @Provides
  static InsertChapterReadUseCase provideInsertChapterReadUseCase(NovelDatabaseRepository novelDatabaseRepository,
      UpsertNovelUseCase upsertNovelUseCase) {
    return new InsertChapterReadUseCase(novelDatabaseRepository, upsertNovelUseCase);
  }

  @Provides
  static GetChapterReadingScrollPositionUseCase provideGetChapterReadingScrollPositionUseCase(NovelDatabaseRepository novelDatabaseRepository) {
    return new GetChapterReadingScrollPositionUseCase(novelDatabaseRepository);
  }

  @Provides
  static PurchaseProductRepository providePurchaseProductRepository(PurchaseProductService purchaseProductService) {
    return new PurchaseProductRepository(purchaseProductService);
  }

  /**
   * QuasaRiaPagerFactory, SearchResultStream, NovelReaderRepository and WriterNovelRepository all
   * take NovelService, which SingletonModule obtains from the shared Retrofit.
   */
  @Provides
  static QuasaRiaPagerFactory provideQuasaRiaPagerFactory(NovelService novelService) {
    return new QuasaRiaPagerFactory(novelService);
  }

  /**
   * The CoroutineDispatcher here and in SearchRepository is unqualified, so it resolves to
   * SingletonModule's binding from DispatcherModule.providesIoDispatcher. A second unqualified
   * dispatcher binding would make Dagger fail with a duplicate binding.
   */
  @Provides
  static PromoteRepository providePromoteRepository(PromoteService promoteService,
      CoroutineDispatcher coroutineDispatcher) {
    return new PromoteRepository(promoteService, coroutineDispatcher);
  }

  /**
   * Takes two services, both built on the shared Retrofit, plus the same IO dispatcher.
   */
  @Provides
  static SearchRepository provideSearchRepository(SearchService searchService, PromoteService promoteService,
      CoroutineDispatcher coroutineDispatcher) {
    return new SearchRepository(searchService, promoteService, coroutineDispatcher);
  }

  /**
   * The five search-history operations each take SearchHistoryRepository, which wraps
   * SearchHistoryDao from SearchDatabase; each operation gets its own repository instance.
   */
  @Provides
  static GetSearchHistory provideGetSearchHistory(SearchHistoryRepository searchHistoryRepository) {
    return new GetSearchHistory(searchHistoryRepository);
  }

  @Provides
  static SearchHistoryRepository provideSearchHistoryRepository(SearchHistoryDao searchHistoryDao) {
    return new SearchHistoryRepository(searchHistoryDao);
  }

  @Provides
  static InsertSearchHistory provideInsertSearchHistory(SearchHistoryRepository searchHistoryRepository) {
    return new InsertSearchHistory(searchHistoryRepository);
  }

  @Provides
  static DeleteSearchHistoryItem provideDeleteSearchHistoryItem(SearchHistoryRepository searchHistoryRepository) {
    return new DeleteSearchHistoryItem(searchHistoryRepository);
  }

  @Provides
  static DeleteAllSearchHistory provideDeleteAllSearchHistory(SearchHistoryRepository searchHistoryRepository) {
    return new DeleteAllSearchHistory(searchHistoryRepository);
  }

  @Provides
  static DeleteLastSearchHistory provideDeleteLastSearchHistory(SearchHistoryRepository searchHistoryRepository) {
    return new DeleteLastSearchHistory(searchHistoryRepository);
  }

  @Provides
  static app.novel.data.NovelRepository provideNovelRepository(NovelService novelService) {
    return new app.novel.data.NovelRepository(novelService);
  }

  @Provides
  static SearchResultStream provideSearchResultStream(NovelService novelService) {
    return new SearchResultStream(novelService);
  }

  /**
   * Context-only repositories such as this one and EbookSeriesRepository need nothing from the
   * network or database bindings.
   */
  @Provides
  static SimilarNovelRepository provideSimilarNovelRepository(@ApplicationContext Context context) {
    return new SimilarNovelRepository(context);
  }

  @Provides
  static WriterNovelRepository provideWriterNovelRepository(NovelService novelService, EbookService ebookService) {
    return new WriterNovelRepository(novelService, ebookService);
  }

  /**
   * A new store object is built per request. Any state that two holders must agree on has to live
   * in what the store reads through the context, not in the object itself.
   */
  @Provides
  static AllowNovelRatingStore provideAllowNovelRatingStore(@ApplicationContext Context context) {
    return new AllowNovelRatingStore(context);
  }
}
