/*
 * Supplies Epoxy controllers and one view model to fragments from the fragment component, so each
 * fragment injection gets a new object. Controllers that need a Context receive the hosting
 * activity through @ActivityContext; the rest are built with no arguments. The view model's DAO
 * and clear-notification repository come from SingletonModule's bindings, which this child
 * component can see through its parents.
 */
package di;

import android.content.Context;

import com.ixvotix.apps.ui.daldaLio.epoxy.DaldaLioSummaryController;
import com.ixvotix.apps.ui.device.epoxy.DeviceListEpoxyController;
import com.ixvotix.apps.ui.purchase.ebook.controller.PurchaseEbookSummaryController;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.qualifiers.ActivityContext;

/**
 * The Epoxy controllers that fragments take by field injection: a new one for each fragment.
 */
@Module
@InstallIn(FragmentComponent.class)
public final class FragmentModule {
  /**
   * Static-only module; Dagger never instantiates it.
   */
  private FragmentModule() {}

  @Provides
  static DaldaLioSummaryController provideDaldaLioSummaryController() {
    return new DaldaLioSummaryController();
  }

  /**
   * The activity context comes from the activity component that contains this fragment component,
   * so no separate binding is needed here.
   */
  @Provides
  static DeviceListEpoxyController provideDeviceListEpoxyController(@ActivityContext Context context) {
    return new DeviceListEpoxyController(context);
  }

  @Provides
  static PurchaseEbookSummaryController providePurchaseEbookSummaryController() {
    return new PurchaseEbookSummaryController();
  }

  @Provides
  static com.ixvotix.apps.ui.ebookcover.controller.EbookCoverController provideEbookCoverController() {
    return new com.ixvotix.apps.ui.ebookcover.controller.EbookCoverController();
  }

  @Provides
  static com.ixvotix.apps.ui.ebookseries.epoxy.EBookSeriesEpoxyController provideEBookSeriesEpoxyController(@ActivityContext Context context) {
    return new com.ixvotix.apps.ui.ebookseries.epoxy.EBookSeriesEpoxyController(context);
  }

  @Provides
  static com.ixvotix.apps.ui.searchHistory.controller.SearchHistoryController provideSearchHistoryController() {
    return new com.ixvotix.apps.ui.searchHistory.controller.SearchHistoryController();
  }

  /**
   * Built through NotificationModule and unscoped, so each injection gets a new view model. Its
   * DAO argument is also rebuilt per request, since provideNovelRecommendNotificationDao in
   * SingletonModule carries no scope.
   */
  @Provides
  static com.ixvotix.apps.ui.notification.novelrecommend.NovelRecommendNotificationViewModel provideNovelRecommendNotificationViewModel(
      app.notification.dao.NovelRecommendNotificationDao dao, app.notification.repository.ClearNotificationRepository clearRepository) {
    return NotificationModule.INSTANCE.provideNovelRecommendNotificationViewModel(dao, clearRepository);
  }

  @Provides
  static com.ixvotix.apps.ui.filter.epoxy.FilterNovelController provideFilterNovelController() {
    return new com.ixvotix.apps.ui.filter.epoxy.FilterNovelController();
  }

  @Provides
  static com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.NovelRecommendEpoxyController provideNovelRecommendEpoxyController(@ActivityContext Context context) {
    return new com.ixvotix.apps.ui.recommend.recommendprompt.epoxy.NovelRecommendEpoxyController(context);
  }
}
