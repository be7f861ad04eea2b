package di;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Makes Hilt's activity component implement the activity bases' injector interfaces, so that each
 * base's inject() cast of generatedComponent() succeeds. List an activity's injector here once it
 * compiles.
 */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ActivityInjectors extends com.ixvotix.apps.activity.DeepLinkActivityComponent,
    com.ixvotix.apps.activity.UserLoginActivityComponent,
    com.ixvotix.apps.ui.aboutMe.AboutMeActivityInjector,
    com.ixvotix.apps.ui.apponboarding.AppOnBoardingActivityInjector,
    com.ixvotix.apps.ui.appsplashscreen.SplashScreenActivityComponent,
    com.ixvotix.apps.ui.block.BlockUserListActivityComponent,
    com.ixvotix.apps.ui.chapter.ChapterListActivityComponent,
    com.ixvotix.apps.ui.collection.AddNovelCollectionActivityComponent,
    com.ixvotix.apps.ui.collection.CreateCollectionActivityComponent,
    com.ixvotix.apps.ui.collection.EditNovelCollectionActivityComponent,
    com.ixvotix.apps.ui.collection.NovelCollectionListActivityComponent,
    com.ixvotix.apps.ui.comment.CommentActivityComponent,
    com.ixvotix.apps.ui.cover.NovelCoverContentActivityComponent,
    com.ixvotix.apps.ui.daldaLio.DaldaLioActivityInjector,
    com.ixvotix.apps.ui.daldaLio.DaldaLioSummaryActivityComponent,
    com.ixvotix.apps.ui.device.DeviceListActivityComponent,
    com.ixvotix.apps.ui.ebook.EbookLoadingPageActivityComponent,
    com.ixvotix.apps.ui.ebook.NovelSeeMoreEbookActivityComponent,
    com.ixvotix.apps.ui.ebookcover.EbookCoverActivityInjector,
    com.ixvotix.apps.ui.ebookepub.EpubReaderActivityInjector,
    com.ixvotix.apps.ui.ebookpdf.EbookPdfReaderActivityInjector,
    com.ixvotix.apps.ui.ebookpdf.PdfCollectionContentsActivityInjector,
    com.ixvotix.apps.ui.ebookpdf.primaryviewer.EbookPdfReaderPrimaryActivityComponent,
    com.ixvotix.apps.ui.ebookseries.EbookSeriesActivityComponent,
    com.ixvotix.apps.ui.ebookseries.ebookSeriesList.EbookSeriesSeeAllActivityComponent,
    com.ixvotix.apps.ui.home.MainActivityComponent,
    com.ixvotix.apps.ui.notification.marketing.NotificationMarketingDescriptionActivityComponent,
    com.ixvotix.apps.ui.notification.settings.NotificationSettingsActivityComponent,
    com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign.NovelCampaignActivityInjector,
    com.ixvotix.apps.ui.novelreader.NovelReaderActivityInjector,
    com.ixvotix.apps.ui.pack.NovelPackageActivityInjector,
    com.ixvotix.apps.ui.purchase.ebook.PurchaseEbookSummaryActivityInjector,
    com.ixvotix.apps.ui.recommend.recommendlist.NovelRecommendActivityComponent,
    com.ixvotix.apps.ui.redeem.RedeemCouponActivityComponent,
    com.ixvotix.apps.ui.search.ResultRecommendTrendActivityComponent,
    com.ixvotix.apps.ui.search.SearchActivityComponent,
    com.ixvotix.apps.ui.searchResult.SearchResultActivityInjector,
    com.ixvotix.apps.ui.similarity.SimilarNovelActivityComponent,
    com.ixvotix.apps.ui.visitingHistory.VisitingHistoryEditActivityComponent,
    com.ixvotix.apps.ui.webview.NovelWebViewActivityComponent,
    com.ixvotix.apps.ui.writernovel.WriterNovelListActivityComponent,
    com.ixvotix.apps.ui.collection.MeCollectionActivityComponent,
    com.ixvotix.apps.ui.favorite.FavoriteNovelListActivityComponent {
}
