/*
 * Supplies the entries of Hilt's per-view-model map. Every @Provides method here returns one
 * ViewModel instance, filed under a string key equal to that view model's fully qualified class
 * name, and Hilt's factory looks the entry up by name when a screen requests that class. Arguments
 * such as Application, SavedStateHandle, repositories and use cases come from the
 * ViewModelComponent graph, while many providers also build collaborators inline with new, so
 * those objects belong to the one view model being created. The private ebookRepository helper
 * holds the database-to-repository wiring that three ebook providers share. A key is used only
 * together with the matching name that ViewModelKeyModule adds to the key set.
 */
package di;

import android.app.Application;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.chapter.RecentReadChapterOrderRepository;
import app.coupon.discount.DiscountCouponRepository;
import app.daldalio.DaldaLioRepository;
import app.dallevan.DalleVanAlertDialogShowUseCase;
import app.di.dao.DaoProvider;
import app.ebook.repository.BookmarkReleaseRepository;
import app.ebook.repository.BookmarkSampleRepository;
import app.ebook.repository.EbookListRepository;
import app.ebook.repository.EbookReleaseRepository;
import app.ebook.repository.EbookRepository;
import app.ebook.repository.EbookSampleRepository;
import app.ebook.repository.PdfSettingRepository;
import app.ebook.repository2.BookmarkRepository;
import app.ebook.repository2.EpubRepository;
import app.history.domain.InsertVisitingHistoryUseCase;
import app.home.section.PromoteRepository;
import app.notification.dao.NovelRecommendNotificationDao;
import app.notification.repository.ClearNotificationRepository;
import app.notification.repository.NotificationRepository;
import app.notification3.NotificationTokenRepository;
import app.notification4.DeleteNotificationByReferrerUseCase;
import app.notification4.DeleteNotificationsByTypeUseCase;
import app.notification4.GetNotificationItemUseCase;
import app.notification4.GetNotificationsPagingUseCase;
import app.notification4.UpdateReadNotificationUseCase;
import app.novel.data.NovelRepository;
import app.novel.paging.QuasaRiaPagerFactory;
import app.novel.usecase.GetNovelUseCase;
import app.novel.usecase.UpsertNovelUseCase;
import app.purchase.PurchaseProductRepository;
import app.rating.prefs.AllowNovelRatingStore;
import app.search2.SearchRepository;
import banner.BannerRemoteSource;
import com.google.gson.Gson;
import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.data.api.NovelService;
import com.ixvotix.apps.db.dao.ChapterProgressDao;
import com.ixvotix.apps.ui.aboutMe.AboutMeViewModel;
import com.ixvotix.apps.ui.apponboarding.AppOnBoardingNovelRecommendedForeverViewModel;
import com.ixvotix.apps.ui.apponboarding.AppOnBoardingRepository;
import com.ixvotix.apps.ui.apponboarding.AppOnBoardingViewModel;
import com.ixvotix.apps.ui.appupdate.AppUpdateViewModel;
import com.ixvotix.apps.ui.block.BlockUserRepository;
import com.ixvotix.apps.ui.category.CategoryListViewModel;
import com.ixvotix.apps.ui.collection.AddNovelCollectionViewModel;
import com.ixvotix.apps.ui.collection.CollectionViewModel;
import com.ixvotix.apps.ui.comment.CommentListViewModel;
import com.ixvotix.apps.ui.comment.CommentRepository;
import com.ixvotix.apps.ui.comment.CommentViewModel;
import com.ixvotix.apps.ui.comment.likecomment.LikeCommentViewModel;
import com.ixvotix.apps.ui.comment.moreoption.MoreOptionCommentListViewModel;
import com.ixvotix.apps.ui.commentprompt.CommentPromptViewModel;
import com.ixvotix.apps.ui.coupon.DiscountCouponViewModel;
import com.ixvotix.apps.ui.cover.NovelCoverContentViewModel;
import com.ixvotix.apps.ui.daldaLio.DaldaLioProductListViewModel;
import com.ixvotix.apps.ui.daldaLio.DaldaLioSummaryViewModel;
import com.ixvotix.apps.ui.daldaLio.DaldaLioViewModel;
import com.ixvotix.apps.ui.device.CheckDeviceViewModel;
import com.ixvotix.apps.ui.ebook.EbookLoadingViewModel;
import com.ixvotix.apps.ui.ebook.EbookViewModel;
import com.ixvotix.apps.ui.ebook.NovelSeeMoreEbookViewModel;
import com.ixvotix.apps.ui.ebook.filter.EbookFilterDialogViewModel;
import com.ixvotix.apps.ui.ebookcover.EbookCoverViewModel;
import com.ixvotix.apps.ui.ebookepub.EbookEpubReaderViewModel;
import com.ixvotix.apps.ui.ebookepub.bookmarks.EpubBookmarkViewModel;
import com.ixvotix.apps.ui.ebookpdf.EbookPdfReaderViewModel;
import com.ixvotix.apps.ui.ebookpdf.PdfCollectionContentsViewModel;
import com.ixvotix.apps.ui.ebookpdf.PdfContentRepository;
import com.ixvotix.apps.ui.ebookpdf.PdfSettingViewModel;
import com.ixvotix.apps.ui.ebookpurchased.EbookListBookShelfViewModel;
import com.ixvotix.apps.ui.ebooksample.EbookSampleViewModel;
import com.ixvotix.apps.ui.ebookseries.ebookSeriesList.EbookSeriesRepository;
import com.ixvotix.apps.ui.ebookseries.ebookSeriesList.EbookSeriesSeeAllViewModel;
import com.ixvotix.apps.ui.lastupdate.QuasaRiaViewModel;
import com.ixvotix.apps.ui.notification.NotificationTokenViewModel;
import com.ixvotix.apps.ui.notification.NotificationViewModel;
import com.ixvotix.apps.ui.notification.banner.NotificationBannerViewModel;
import com.ixvotix.apps.ui.notification.marketing.NotificationMarketingViewModel;
import com.ixvotix.apps.ui.notification.settings.NotificationSettingsViewModel;
import com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign.NovelCampaignListViewModel;
import com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign.NovelCampaignRepository;
import com.ixvotix.apps.ui.novelcommon.EventViewModel;
import com.ixvotix.apps.ui.novelnc.NovelNcPermissionViewModel;
import com.ixvotix.apps.ui.novelreader.NovelReaderRepository;
import com.ixvotix.apps.ui.novelreader.NovelReaderViewModel;
import com.ixvotix.apps.ui.pack.NovelPackageRepository;
import com.ixvotix.apps.ui.pack.NovelPackageViewModel;
import com.ixvotix.apps.ui.purchase.ebook.PurchaseEbookSummaryViewModel;
import com.ixvotix.apps.ui.recommend.NovelRecommendViewModel;
import com.ixvotix.apps.ui.recommend.recommendlist.NovelRecommendRepository;
import com.ixvotix.apps.ui.redeem.RedeemCouponRepository;
import com.ixvotix.apps.ui.redeem.RedeemCouponViewModel;
import com.ixvotix.apps.ui.report.NovelReportViewModel;
import com.ixvotix.apps.ui.report.ReportBlockViewModel;
import com.ixvotix.apps.ui.search.SearchViewModel;
import com.ixvotix.apps.ui.search.filter.FilterSearchViewModel;
import com.ixvotix.apps.ui.searchHistory.SearchHistoryViewModel;
import com.ixvotix.apps.ui.searchResult.SearchResultStream;
import com.ixvotix.apps.ui.searchResult.viewmodel.SearchCollectionResultListViewModel;
import com.ixvotix.apps.ui.searchResult.viewmodel.SearchEbookResultListViewModel;
import com.ixvotix.apps.ui.searchResult.viewmodel.SearchNovelResultListViewModel;
import com.ixvotix.apps.ui.searchResult.viewmodel.SearchResultViewModel;
import com.ixvotix.apps.ui.signin.SingInViewModel;
import com.ixvotix.apps.ui.similarity.SimilarNovelRepository;
import com.ixvotix.apps.ui.similarity.SimilarNovelViewModel;
import com.ixvotix.apps.ui.webview.NovelWebViewViewModel;
import com.ixvotix.apps.ui.writernovel.WriterNovelRepository;
import com.ixvotix.apps.ui.writernovel.WriterNovelViewModel;
import com.ixvotix.apps.viewmodel.ChapterListViewModel;
import commentprompt.CheckConditionShowCommentPromptUseCase;
import commentprompt.ResetTotalChapterReadUseCase;
import commentprompt.UpdateShowCommentPromptUseCase;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import novel.usecase.GetChapterReadingScrollPositionUseCase;
import novel.usecase.GetChapterVisitedByRangeUseCase;
import novel.usecase.InsertChapterReadUseCase;
import recentread.RecentReadRepository;
import searchhistory2.DeleteAllSearchHistory;
import searchhistory2.DeleteLastSearchHistory;
import searchhistory2.DeleteSearchHistoryItem;
import searchhistory2.GetSearchHistory;
import searchhistory2.InsertSearchHistory;

/**
 * Binds each view model named in ViewModelKeyModule into Hilt's view-model map, under its class
 * name. The view model needs an @Inject constructor whose parameters are bound, e.g.
 * <pre>
 * &#64;Binds &#64;IntoMap &#64;StringKey("com.ixvotix.apps.ui.signin.SingInViewModel") &#64;HiltViewModelMap
 * abstract ViewModel bindSingInViewModel(com.ixvotix.apps.ui.signin.SingInViewModel viewModel);
 * </pre>
 * or a provider that calls its constructor, as below.
 */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class ViewModelBindsModule {
  /**
   * The module is never instantiated: every provider is static, so Dagger calls them on the class,
   * and the private constructor keeps anyone else from creating one.
   */
  private ViewModelBindsModule() {}

  /**
   * The key string has to be exactly the class's fully qualified name. The compiler does not
   * compare the two, so a misspelt key still builds while a lookup under the real name finds
   * nothing. Gson is taken from the graph, so another module has to bind it.
   */
  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.appupdate.AppUpdateViewModel") @HiltViewModelMap
  static ViewModel provideAppUpdateViewModel(Gson gson) {
    return new AppUpdateViewModel(gson);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.notification.NotificationTokenViewModel") @HiltViewModelMap
  static ViewModel provideNotificationTokenViewModel(Application application) {
    // NotificationTokenRepository is created here rather than injected, so each new view model
    // gets its own repository instance.
    return new NotificationTokenViewModel(application, new NotificationTokenRepository());
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.notification.NotificationViewModel") @HiltViewModelMap
  static ViewModel provideNotificationViewModel(Application application, NovelRecommendNotificationDao dao,
      NovelService novelService) {
    // Assembles the dialog use case from two sources. The first is a RecentReadRepository over the
    // visiting-history DAO, reached by calling a freshly created DatabaseModule directly with the
    // application. The second is a RecentReadChapterOrderRepository over the injected
    // NovelService. Because DatabaseModule is called here outside Dagger, the database object
    // comes from that method's own code rather than from the graph.
    DalleVanAlertDialogShowUseCase useCase = new DalleVanAlertDialogShowUseCase(
        new RecentReadRepository(DaoProvider.INSTANCE.provideNovelVisitingHistoryDao(
            new DatabaseModule().provideNovelVisitingDatabase(application))),
        new RecentReadChapterOrderRepository(novelService));
    // The injected notification DAO is passed straight through, NotificationRepository is new for
    // each view model, and the use case built above is the last constructor argument.
    return new NotificationViewModel(application, dao, new NotificationRepository(), useCase);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.notification.banner.NotificationBannerViewModel") @HiltViewModelMap
  static ViewModel provideNotificationBannerViewModel(Application application) {
    // BannerRemoteSource is built inline, so it is not shared with any other view model or graph
    // binding.
    return new NotificationBannerViewModel(application, new BannerRemoteSource());
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.apponboarding.AppOnBoardingNovelRecommendedForeverViewModel") @HiltViewModelMap
  static ViewModel provideAppOnBoardingNovelRecommendedForeverViewModel(Application application) {
    return new AppOnBoardingNovelRecommendedForeverViewModel(application, new AppOnBoardingRepository());
  }

  /**
   * MainViewModel and the classes in the next provider are written fully qualified because they
   * are not imported; the key still has to spell out the same package and class name.
   */
  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.home.MainViewModel") @HiltViewModelMap
  static ViewModel provideMainViewModel(Gson gson, Application application) {
    return new com.ixvotix.apps.ui.home.MainViewModel(gson, application);
  }

  /**
   * The CoroutineDispatcher parameter carries no qualifier, so the graph must hold a plain
   * CoroutineDispatcher binding. It is handed to the PromoteRepository built inline below, whereas
   * the QuasaRia, search-result and writer providers further down take PromoteRepository from the
   * graph.
   */
  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.top.NovelTopListViewModel") @HiltViewModelMap
  static ViewModel provideNovelTopListViewModel(Application application, NovelService novelService,
      com.ixvotix.apps.data.api.PromoteService promoteService, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
    return new com.ixvotix.apps.ui.top.NovelTopListViewModel(application,
        new app.novel.toplist.NovelTopListStream(novelService), new app.home.section.PromoteRepository(promoteService, ioDispatcher));
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.ebook.EbookLoadingViewModel") @HiltViewModelMap
  static ViewModel provideEbookLoadingViewModel(Application application) {
    // Both DAOs are fetched from this one database object, so the sample and release repositories
    // work on the same database instance for this view model.
    com.ixvotix.apps.core.database.EbookDatabase database = com.ixvotix.apps.core.database.EbookDatabase.Companion.getInstance(application);
    return new com.ixvotix.apps.ui.ebook.EbookLoadingViewModel(application,
        new app.ebook.repository.EbookSampleRepository(DaoProvider.INSTANCE.provideEbookSampleDao(database)),
        new app.ebook.repository.EbookReleaseRepository(DaoProvider.INSTANCE.provideEbookReleaseDao(database)));
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.ebook.EbookViewModel") @HiltViewModelMap
  static ViewModel provideEbookViewModel(Application application) {
    // ebookRepository builds a fresh EbookRepository on each call. This view model, the cover view
    // model and the sample view model therefore each hold their own repository over the database
    // that getInstance returns.
    return new com.ixvotix.apps.ui.ebook.EbookViewModel(application, ebookRepository(application));
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.ebookcover.EbookCoverViewModel") @HiltViewModelMap
  static ViewModel provideEbookCoverViewModel(Application application) {
    // Besides the helper-built ebook repository, this view model gets a new EbookListRepository
    // and a DiscountCouponRepository wrapped around a CouponService created from ApiClient's
    // defaultV20 client. The same coupon construction is repeated in the DiscountCouponViewModel
    // provider, so a change to how that service is made has to be applied in both places.
    return new com.ixvotix.apps.ui.ebookcover.EbookCoverViewModel(application, ebookRepository(application),
        new app.ebook.repository.EbookListRepository(), new app.coupon.discount.DiscountCouponRepository(
            app.api2.ApiClient.INSTANCE.defaultV20().create(com.ixvotix.apps.data.api.CouponService.class)));
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.ebooksample.EbookSampleViewModel") @HiltViewModelMap
  static ViewModel provideEbookSampleViewModel(Application application) {
    return new com.ixvotix.apps.ui.ebooksample.EbookSampleViewModel(application, ebookRepository(application));
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.coupon.DiscountCouponViewModel") @HiltViewModelMap
  static ViewModel provideDiscountCouponViewModel(Application application, androidx.lifecycle.SavedStateHandle state) {
    return new com.ixvotix.apps.ui.coupon.DiscountCouponViewModel(application, new app.coupon.discount.DiscountCouponRepository(
        app.api2.ApiClient.INSTANCE.defaultV20().create(com.ixvotix.apps.data.api.CouponService.class)), state);
  }

  /**
   * This is a plain helper with no Dagger annotations, so Dagger never calls it; only the three
   * ebook providers above use it. It reads EbookDatabase through the companion's getInstance. It
   * then passes the application, the ebook DAO and the select-file-type DAO, both taken from that
   * same database, to the repository constructor.
   */
  private static app.ebook.repository.EbookRepository ebookRepository(Application application) {
    com.ixvotix.apps.core.database.EbookDatabase database = com.ixvotix.apps.core.database.EbookDatabase.Companion.getInstance(application);
    return new app.ebook.repository.EbookRepository(application, DaoProvider.INSTANCE.provideEbookDao(database),
        DaoProvider.INSTANCE.provideEbookSelectFileTypeDao(database));
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.aboutMe.AboutMeViewModel") @HiltViewModelMap
  static ViewModel provideAboutMeViewModel(Application application) {
    return new AboutMeViewModel(application);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.collection.AddNovelCollectionViewModel") @HiltViewModelMap
  static ViewModel provideAddNovelCollectionViewModel() {
    return new AddNovelCollectionViewModel();
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.apponboarding.AppOnBoardingViewModel") @HiltViewModelMap
  static ViewModel provideAppOnBoardingViewModel(Application application) {
    return new AppOnBoardingViewModel(application);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.category.CategoryListViewModel") @HiltViewModelMap
  static ViewModel provideCategoryListViewModel() {
    return new CategoryListViewModel();
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.device.CheckDeviceViewModel") @HiltViewModelMap
  static ViewModel provideCheckDeviceViewModel(Application application) {
    return new CheckDeviceViewModel(application);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.collection.CollectionViewModel") @HiltViewModelMap
  static ViewModel provideCollectionViewModel(Application application) {
    return new CollectionViewModel(application);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.comment.CommentListViewModel") @HiltViewModelMap
  static ViewModel provideCommentListViewModel(CommentRepository commentRepository,
      SavedStateHandle savedStateHandle) {
    return new CommentListViewModel(commentRepository, savedStateHandle);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.commentprompt.CommentPromptViewModel") @HiltViewModelMap
  static ViewModel provideCommentPromptViewModel(CheckConditionShowCommentPromptUseCase checkConditionShowCommentPromptUseCase, UpdateShowCommentPromptUseCase updateShowCommentPromptUseCase) {
    return new CommentPromptViewModel(checkConditionShowCommentPromptUseCase, updateShowCommentPromptUseCase);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.comment.CommentViewModel") @HiltViewModelMap
  static ViewModel provideCommentViewModel(Application application, CommentRepository commentRepository,
      ResetTotalChapterReadUseCase resetTotalChapterReadUseCase) {
    return new CommentViewModel(application, commentRepository, resetTotalChapterReadUseCase);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.daldaLio.DaldaLioProductListViewModel") @HiltViewModelMap
  static ViewModel provideDaldaLioProductListViewModel(Application application, SavedStateHandle savedStateHandle) {
    // Each of the three DaldaLio providers calls new DaldaLioRepository(), so the product-list,
    // summary and main DaldaLio view models never share a repository through this module. Only the
    // product-list view model also receives SavedStateHandle.
    return new DaldaLioProductListViewModel(application, new DaldaLioRepository(), savedStateHandle);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.daldaLio.DaldaLioSummaryViewModel") @HiltViewModelMap
  static ViewModel provideDaldaLioSummaryViewModel(Application application) {
    return new DaldaLioSummaryViewModel(application, new DaldaLioRepository());
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.daldaLio.DaldaLioViewModel") @HiltViewModelMap
  static ViewModel provideDaldaLioViewModel(Application application) {
    return new DaldaLioViewModel(application, new DaldaLioRepository());
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.ebookepub.EbookEpubReaderViewModel") @HiltViewModelMap
  static ViewModel provideEbookEpubReaderViewModel(Application application, EpubRepository epubRepository,
      SavedStateHandle savedStateHandle) {
    return new EbookEpubReaderViewModel(application, epubRepository, savedStateHandle);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.ebook.filter.EbookFilterDialogViewModel") @HiltViewModelMap
  static ViewModel provideEbookFilterDialogViewModel(Application application) {
    return new EbookFilterDialogViewModel(application);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.ebookpurchased.EbookListBookShelfViewModel") @HiltViewModelMap
  static ViewModel provideEbookListBookShelfViewModel(Application application, EbookRepository ebookRepository) {
    return new EbookListBookShelfViewModel(application, ebookRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.ebookpdf.EbookPdfReaderViewModel") @HiltViewModelMap
  static ViewModel provideEbookPdfReaderViewModel(Application application, EbookRepository ebookRepository,
      BookmarkSampleRepository bookmarkSampleRepository, BookmarkReleaseRepository bookmarkReleaseRepository,
      PdfSettingRepository pdfSettingRepository, SavedStateHandle savedStateHandle) {
    return new EbookPdfReaderViewModel(application, ebookRepository, bookmarkSampleRepository,
      bookmarkReleaseRepository, pdfSettingRepository, savedStateHandle);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.ebookseries.ebookSeriesList.EbookSeriesSeeAllViewModel") @HiltViewModelMap
  static ViewModel provideEbookSeriesSeeAllViewModel(Application application,
      EbookSeriesRepository ebookSeriesRepository) {
    // EbookSeriesRepository is graph-supplied and passed after the application.
    return new EbookSeriesSeeAllViewModel(application, ebookSeriesRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.ebookepub.bookmarks.EpubBookmarkViewModel") @HiltViewModelMap
  static ViewModel provideEpubBookmarkViewModel(Application application, BookmarkRepository bookmarkRepository) {
    // BookmarkRepository here is the repository2 type, a different binding from the sample and
    // release bookmark repositories that the PDF providers receive.
    return new EpubBookmarkViewModel(application, bookmarkRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.novelcommon.EventViewModel") @HiltViewModelMap
  static ViewModel provideEventViewModel() {
    return new EventViewModel();
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.search.filter.FilterSearchViewModel") @HiltViewModelMap
  static ViewModel provideFilterSearchViewModel(Application application) {
    return new FilterSearchViewModel(application);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.comment.likecomment.LikeCommentViewModel") @HiltViewModelMap
  static ViewModel provideLikeCommentViewModel(Application application, CommentRepository commentRepository) {
    return new LikeCommentViewModel(application, commentRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.comment.moreoption.MoreOptionCommentListViewModel") @HiltViewModelMap
  static ViewModel provideMoreOptionCommentListViewModel() {
    return new MoreOptionCommentListViewModel();
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.notification.marketing.NotificationMarketingViewModel") @HiltViewModelMap
  static ViewModel provideNotificationMarketingViewModel(GetNotificationsPagingUseCase getNotificationsPagingUseCase,
      GetNotificationItemUseCase getNotificationItemUseCase,
      DeleteNotificationByReferrerUseCase deleteNotificationByReferrerUseCase,
      DeleteNotificationsByTypeUseCase deleteNotificationsByTypeUseCase,
      UpdateReadNotificationUseCase updateReadNotificationUseCase) {
    // The five use cases are passed in declaration order: paging, single item, delete by referrer,
    // delete by type, then update read. No application or SavedStateHandle is involved.
    return new NotificationMarketingViewModel(getNotificationsPagingUseCase, getNotificationItemUseCase,
      deleteNotificationByReferrerUseCase, deleteNotificationsByTypeUseCase, updateReadNotificationUseCase);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.notification.settings.NotificationSettingsViewModel") @HiltViewModelMap
  static ViewModel provideNotificationSettingsViewModel(Application application) {
    return new NotificationSettingsViewModel(application);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign.NovelCampaignListViewModel") @HiltViewModelMap
  static ViewModel provideNovelCampaignListViewModel(Application application,
      NovelCampaignRepository novelCampaignRepository) {
    // NovelCampaignRepository is graph-supplied and passed after the application.
    return new NovelCampaignListViewModel(application, novelCampaignRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.cover.NovelCoverContentViewModel") @HiltViewModelMap
  static ViewModel provideNovelCoverContentViewModel(Application application, GetNovelUseCase getNovelUseCase,
      GetChapterVisitedByRangeUseCase getChapterVisitedByRangeUseCase, CommentRepository commentRepository) {
    // Argument order differs from parameter order: the inline EbookListRepository is slotted in
    // right after the application, ahead of the three graph-supplied collaborators.
    return new NovelCoverContentViewModel(application, new EbookListRepository(), getNovelUseCase,
      getChapterVisitedByRangeUseCase, commentRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.pack.NovelPackageViewModel") @HiltViewModelMap
  static ViewModel provideNovelPackageViewModel(NovelPackageRepository novelPackageRepository) {
    // NovelPackageRepository is the only argument; this view model receives no application.
    return new NovelPackageViewModel(novelPackageRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.novelreader.NovelReaderViewModel") @HiltViewModelMap
  static ViewModel provideNovelReaderViewModel(Application application, NovelReaderRepository novelReaderRepository,
      InsertVisitingHistoryUseCase insertVisitingHistoryUseCase, UpsertNovelUseCase upsertNovelUseCase,
      InsertChapterReadUseCase insertChapterReadUseCase,
      GetChapterReadingScrollPositionUseCase getChapterReadingScrollPositionUseCase, GetNovelUseCase getNovelUseCase,
      ChapterProgressDao chapterProgressDao, SavedStateHandle savedStateHandle) {
    // All nine arguments are passed in parameter order. ChapterProgressDao is injected directly as
    // a DAO rather than through a repository, and SavedStateHandle comes last.
    return new NovelReaderViewModel(application, novelReaderRepository, insertVisitingHistoryUseCase,
      upsertNovelUseCase, insertChapterReadUseCase, getChapterReadingScrollPositionUseCase, getNovelUseCase,
      chapterProgressDao, savedStateHandle);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.notification.novelrecommend.NovelRecommendNotificationViewModel") @HiltViewModelMap
  static ViewModel provideNovelRecommendNotificationViewModel(NovelRecommendNotificationDao novelRecommendNotificationDao, ClearNotificationRepository clearNotificationRepository) {
    // Construction is delegated to the provider method of the NotificationModule object, called on
    // its INSTANCE outside Dagger. This method therefore supplies only the map key and the two
    // graph-supplied arguments.
    return NotificationModule.INSTANCE.provideNovelRecommendNotificationViewModel(novelRecommendNotificationDao,
      clearNotificationRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.report.NovelReportViewModel") @HiltViewModelMap
  static ViewModel provideNovelReportViewModel(Application application) {
    return new NovelReportViewModel(application);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.ebook.NovelSeeMoreEbookViewModel") @HiltViewModelMap
  static ViewModel provideNovelSeeMoreEbookViewModel(Application application) {
    // Gets its own inline EbookListRepository, as the novel-cover provider does.
    return new NovelSeeMoreEbookViewModel(application, new EbookListRepository());
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.webview.NovelWebViewViewModel") @HiltViewModelMap
  static ViewModel provideNovelWebViewViewModel(Application application) {
    return new NovelWebViewViewModel(application);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.ebookpdf.PdfCollectionContentsViewModel") @HiltViewModelMap
  static ViewModel providePdfCollectionContentsViewModel(BookmarkSampleRepository bookmarkSampleRepository,
      BookmarkReleaseRepository bookmarkReleaseRepository) {
    // The two bookmark repositories come from the graph, while PdfContentRepository is built
    // inline for this view model alone.
    return new PdfCollectionContentsViewModel(bookmarkSampleRepository, bookmarkReleaseRepository,
      new PdfContentRepository());
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.ebookpdf.PdfSettingViewModel") @HiltViewModelMap
  static ViewModel providePdfSettingViewModel(PdfSettingRepository pdfSettingRepository) {
    // Takes the same PdfSettingRepository binding that the PDF reader provider receives.
    return new PdfSettingViewModel(pdfSettingRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.purchase.ebook.PurchaseEbookSummaryViewModel") @HiltViewModelMap
  static ViewModel providePurchaseEbookSummaryViewModel(Application application,
      PurchaseProductRepository purchaseProductRepository, SavedStateHandle savedStateHandle) {
    // PurchaseProductRepository and SavedStateHandle are graph-supplied, and the handle goes last.
    return new PurchaseEbookSummaryViewModel(application, purchaseProductRepository, savedStateHandle);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.lastupdate.QuasaRiaViewModel") @HiltViewModelMap
  static ViewModel provideQuasaRiaViewModel(Application application, QuasaRiaPagerFactory quasaRiaPagerFactory,
      PromoteRepository promoteRepository) {
    // QuasaRiaPagerFactory and PromoteRepository both come from the graph; this PromoteRepository
    // is the graph's binding, not the inline one built for the top-list view model.
    return new QuasaRiaViewModel(application, quasaRiaPagerFactory, promoteRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.redeem.RedeemCouponViewModel") @HiltViewModelMap
  static ViewModel provideRedeemCouponViewModel(Application application,
      RedeemCouponRepository redeemCouponRepository) {
    return new RedeemCouponViewModel(application, redeemCouponRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.report.ReportBlockViewModel") @HiltViewModelMap
  static ViewModel provideReportBlockViewModel(Application application, BlockUserRepository blockUserRepository,
      CommentRepository commentRepository) {
    // ReportBlockViewModel takes the block-user repository and the same CommentRepository binding
    // that the comment providers use.
    return new ReportBlockViewModel(application, blockUserRepository, commentRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.searchResult.viewmodel.SearchCollectionResultListViewModel") @HiltViewModelMap
  static ViewModel provideSearchCollectionResultListViewModel(SearchRepository searchRepository) {
    // Only SearchRepository is needed here; the ebook and novel result-list providers below also
    // pass the application and PromoteRepository.
    return new SearchCollectionResultListViewModel(searchRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.searchResult.viewmodel.SearchEbookResultListViewModel") @HiltViewModelMap
  static ViewModel provideSearchEbookResultListViewModel(Application application, SearchRepository searchRepository,
      PromoteRepository promoteRepository) {
    // The novel result-list provider below takes these same three arguments; the two differ only
    // in the view-model class and its key.
    return new SearchEbookResultListViewModel(application, searchRepository, promoteRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.searchHistory.SearchHistoryViewModel") @HiltViewModelMap
  static ViewModel provideSearchHistoryViewModel(Application application, GetSearchHistory getSearchHistory,
      InsertSearchHistory insertSearchHistory, DeleteSearchHistoryItem deleteSearchHistoryItem,
      DeleteAllSearchHistory deleteAllSearchHistory, DeleteLastSearchHistory deleteLastSearchHistory,
      NovelRepository novelRepository, SearchRepository searchRepository) {
    // The five search-history operations follow the application in parameter order, then the novel
    // and search repositories.
    return new SearchHistoryViewModel(application, getSearchHistory, insertSearchHistory, deleteSearchHistoryItem,
      deleteAllSearchHistory, deleteLastSearchHistory, novelRepository, searchRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.searchResult.viewmodel.SearchNovelResultListViewModel") @HiltViewModelMap
  static ViewModel provideSearchNovelResultListViewModel(Application application, SearchRepository searchRepository,
      PromoteRepository promoteRepository) {
    return new SearchNovelResultListViewModel(application, searchRepository, promoteRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.searchResult.viewmodel.SearchResultViewModel") @HiltViewModelMap
  static ViewModel provideSearchResultViewModel(SearchResultStream searchResultStream,
      PromoteRepository promoteRepository) {
    // SearchResultStream and PromoteRepository come from the graph; no application is passed.
    return new SearchResultViewModel(searchResultStream, promoteRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.search.SearchViewModel") @HiltViewModelMap
  static ViewModel provideSearchViewModel() {
    return new SearchViewModel();
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.similarity.SimilarNovelViewModel") @HiltViewModelMap
  static ViewModel provideSimilarNovelViewModel(Application application,
      SimilarNovelRepository similarNovelRepository) {
    return new SimilarNovelViewModel(application, similarNovelRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.signin.SingInViewModel") @HiltViewModelMap
  static ViewModel provideSingInViewModel() {
    return new SingInViewModel();
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.writernovel.WriterNovelViewModel") @HiltViewModelMap
  static ViewModel provideWriterNovelViewModel(Application application, WriterNovelRepository writerNovelRepository,
      PromoteRepository promoteRepository) {
    return new WriterNovelViewModel(application, writerNovelRepository, promoteRepository);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.novelnc.NovelNcPermissionViewModel") @HiltViewModelMap
  static ViewModel provideNovelNcPermissionViewModel(AllowNovelRatingStore allowNovelRatingStore) {
    // AllowNovelRatingStore comes from the graph and is the only constructor argument.
    return new NovelNcPermissionViewModel(allowNovelRatingStore);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.recommend.NovelRecommendViewModel") @HiltViewModelMap
  static ViewModel provideNovelRecommendViewModel(Application application) {
    // NovelRecommendRepository is created inline for each view model.
    return new NovelRecommendViewModel(application, new NovelRecommendRepository());
  }

  /**
   * This class lives in com.ixvotix.apps.viewmodel rather than under ui, and its key follows that
   * package. It takes the same GetChapterVisitedByRangeUseCase binding as the novel-cover
   * provider.
   */
  @Provides @IntoMap @StringKey("com.ixvotix.apps.viewmodel.ChapterListViewModel") @HiltViewModelMap
  static ViewModel provideChapterListViewModel(GetChapterVisitedByRangeUseCase getChapterVisitedByRangeUseCase) {
    return new ChapterListViewModel(getChapterVisitedByRangeUseCase);
  }
}
