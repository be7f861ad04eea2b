/*
 * Builds the set of view-model names that Hilt's factory serves from the map filled by
 * ViewModelBindsModule. Its one provider fills a HashSet and hands it to Dagger with
 * @ElementsIntoSet and the KeySet qualifier, so each name is merged into the activity-retained key
 * set along with any other contributions. The names come from getName() on class literals, from
 * one string literal, and from provide() calls on helper classes. Each name must equal a
 * @StringKey in ViewModelBindsModule character for character.
 */
package di;

import java.util.HashSet;
import java.util.Set;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ElementsIntoSet;

/**
 * The names of the view models that Hilt's factory creates; the bases' default factory asks this
 * set first and leaves every other view model to the plain default factory. Each name added here
 * needs its binding under the same name in ViewModelBindsModule, e.g.
 * {@code keys.add(app.signin.SignInViewModelProvider.provide());}.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
public final class ViewModelKeyModule {
  /**
   * Never instantiated: the only provider is static, so Dagger calls it on the class.
   */
  private ViewModelKeyModule() {}

  @Provides
  @ElementsIntoSet
  @HiltViewModelMap.KeySet
  static Set<String> provideViewModelKeys() {
    // A HashSet keeps no order, which lookups do not need. A name added twice collapses into one
    // entry, so two helpers that return the same string contribute a single key.
    Set<String> keys = new HashSet<>();
    // Only the string that provide() returns matters here, whatever the helper class is called,
    // and it has to match a @StringKey in ViewModelBindsModule exactly.
    keys.add(app.appupdate.di.AppUpdateViewModelProvider.provide());
    // getName() on a class literal yields the fully qualified name, for example
    // com.ixvotix.apps.ui.notification.NotificationViewModel. It follows the class automatically
    // if the class is renamed or moved, while the @StringKey literal in ViewModelBindsModule must
    // be edited by hand.
    keys.add(com.ixvotix.apps.ui.notification.NotificationTokenViewModel.class.getName());
    keys.add(com.ixvotix.apps.ui.notification.NotificationViewModel.class.getName());
    keys.add(com.ixvotix.apps.ui.notification.banner.NotificationBannerViewModel.class.getName());
    keys.add(com.ixvotix.apps.ui.apponboarding.AppOnBoardingNovelRecommendedForeverViewModelNameProvider.provide());
    keys.add(com.ixvotix.apps.ui.home.MainViewModelNameProvider.provide());
    // The compiler checks nothing about a literal name, so it must be kept identical to the key on
    // the NovelTopListViewModel provider by hand.
    keys.add("com.ixvotix.apps.ui.top.NovelTopListViewModel");
    keys.add(com.ixvotix.apps.ui.aboutMe.AboutMeViewModelNameProvider.provide());
    keys.add(com.ixvotix.apps.ui.collection.AddNovelCollectionViewModelNameProvider.provide());
    keys.add(com.ixvotix.apps.ui.apponboarding.AppOnBoardingViewModelNameProvider.provide());
    keys.add(app.category.di.CategoryListViewModelProvider.provide());
    keys.add(com.ixvotix.apps.ui.device.CheckDeviceViewModelProviderFactory.provide());
    keys.add(com.ixvotix.apps.ui.collection.CollectionViewModelNameProvider.provide());
    keys.add(com.ixvotix.apps.ui.comment.CommentListViewModelProvider.provide());
    keys.add(app.comment.suggestion.CommentPromptViewModelNameFactory.provide());
    keys.add(com.ixvotix.apps.ui.comment.CommentViewModelProvider.provide());
    keys.add(com.ixvotix.apps.ui.daldaLio.DaldaLioViewModelProvider.provide());
    keys.add(com.ixvotix.apps.ui.daldaLio.DaldaLioSummaryViewModelClassNameProvider.provide());
    keys.add(com.ixvotix.apps.ui.daldaLio.DaldaLioViewModelClassNameProvider.provide());
    keys.add(app.coupon.discount.ViewModelNameProvider.provide());
    keys.add(com.ixvotix.apps.ui.ebookcover.EbookCoverViewModelProvider.provide());
    keys.add(com.ixvotix.apps.ui.ebookepub.EpubReaderViewModelProvider.provide());
    keys.add(app.ebook.filter.EbookFilterViewModelProvider.provide());
    keys.add(app.ebook.ui.EbookListBookShelfViewModelProvider.provide());
    keys.add(com.ixvotix.apps.ui.ebook.EbookLoadingViewModelProviderFactory.provide());
    keys.add(com.ixvotix.apps.ui.ebookpdf.EbookPdfReaderViewModelProvider.provide());
    keys.add(com.ixvotix.apps.ui.ebookseries.ebookSeriesList.EbookSeriesSeeAllViewModelNameProvider.provide());
    keys.add(com.ixvotix.apps.ui.ebook.EbookViewModelProviderFactory.provide());
    keys.add(app.bookmark.EpubBookmarkViewModelKeyProvider.provide());
    keys.add(app.binding.events.EventViewModelKeyProvider.provide());
    keys.add(com.ixvotix.apps.ui.search.filter.FilterSearchViewModelFactory.provide());
    keys.add(app.comment.liked.LikeCommentViewModelProvider.provide());
    keys.add(com.ixvotix.apps.ui.comment.moreoption.MoreOptionCommentListViewModelProvider.provide());
    keys.add(com.ixvotix.apps.ui.notification.marketing.NotificationMarketingViewModelNameProvider.provide());
    keys.add(com.ixvotix.apps.ui.notification.settings.NotificationSettingsViewModelNameProvider.provide());
    keys.add(com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign.NovelCampaignListViewModelNameProvider.provide());
    keys.add(com.ixvotix.apps.ui.cover.NovelCoverContentViewModelProvider.provide());
    keys.add(com.ixvotix.apps.ui.pack.NovelPackageViewModelNameProvider.provide());
    keys.add(com.ixvotix.apps.ui.novelreader.NovelReaderViewModelNameProvider.provide());
    keys.add(app.notification.di.ViewModelClassNameProvider.provide());
    keys.add(report.block.NovelReportViewModelProvider.provide());
    keys.add(com.ixvotix.apps.ui.ebook.NovelSeeMoreEbookViewModelProviderFactory.provide());
    keys.add(com.ixvotix.apps.ui.webview.NovelWebViewViewModelKeyProvider.provide());
    keys.add(com.ixvotix.apps.ui.ebookpdf.PdfCollectionContentsViewModelProvider.provide());
    keys.add(com.ixvotix.apps.ui.ebookpdf.PdfSettingViewModelProvider.provide());
    keys.add(com.ixvotix.apps.ui.purchase.ebook.PurchaseEbookSummaryViewModelClassNameProvider.provide());
    keys.add(app.quasaria.CheckedViewModelClassName.provide());
    keys.add(com.ixvotix.apps.ui.redeem.RedeemCouponViewModelProvider.provide());
    keys.add(report.block.ReportBlockViewModelProvider.provide());
    keys.add(app.searchresult.di.SearchCollectionResultListViewModelKeyProvider.provide());
    keys.add(app.searchresult.di.SearchEbookResultListViewModelKeyProvider.provide());
    keys.add(welbeNex.SearchHistoryViewModelClassNameProvider.provide());
    keys.add(app.searchresult.di.SearchNovelResultListViewModelKeyProvider.provide());
    keys.add(app.searchresult.di.SearchResultViewModelKeyProvider.provide());
    keys.add(com.ixvotix.apps.ui.search.SearchViewModelProvider.provide());
    keys.add(com.ixvotix.apps.ui.similarity.SimilarNovelViewModelKeyProvider.provide());
    keys.add(app.signin.SignInViewModelProvider.provide());
    keys.add(com.ixvotix.apps.ui.writernovel.WriterNovelViewModelKeyProvider.provide());
    // These four names also come from class literals and match the keys of the EbookSample,
    // NovelNcPermission, NovelRecommend and ChapterList providers.
    keys.add(com.ixvotix.apps.ui.ebooksample.EbookSampleViewModel.class.getName());
    keys.add(com.ixvotix.apps.ui.novelnc.NovelNcPermissionViewModel.class.getName());
    keys.add(com.ixvotix.apps.ui.recommend.NovelRecommendViewModel.class.getName());
    keys.add(com.ixvotix.apps.viewmodel.ChapterListViewModel.class.getName());
    return keys;
  }
}
