package di;

import android.app.Application;
import androidx.lifecycle.ViewModel;
import app.chapter.RecentReadChapterOrderRepository;
import app.dallevan.DalleVanAlertDialogShowUseCase;
import app.di.dao.DaoProvider;
import app.notification.dao.NovelRecommendNotificationDao;
import app.notification.repository.NotificationRepository;
import app.notification3.NotificationTokenRepository;
import banner.BannerRemoteSource;
import com.google.gson.Gson;
import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.data.api.NovelService;
import com.ixvotix.apps.ui.apponboarding.AppOnBoardingNovelRecommendedForeverViewModel;
import com.ixvotix.apps.ui.apponboarding.AppOnBoardingRepository;
import com.ixvotix.apps.ui.appupdate.AppUpdateViewModel;
import com.ixvotix.apps.ui.notification.NotificationTokenViewModel;
import com.ixvotix.apps.ui.notification.NotificationViewModel;
import com.ixvotix.apps.ui.notification.banner.NotificationBannerViewModel;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import recentread.RecentReadRepository;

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
  private ViewModelBindsModule() {}

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.appupdate.AppUpdateViewModel") @HiltViewModelMap
  static ViewModel provideAppUpdateViewModel(Gson gson) {
    return new AppUpdateViewModel(gson);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.notification.NotificationTokenViewModel") @HiltViewModelMap
  static ViewModel provideNotificationTokenViewModel(Application application) {
    return new NotificationTokenViewModel(application, new NotificationTokenRepository());
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.notification.NotificationViewModel") @HiltViewModelMap
  static ViewModel provideNotificationViewModel(Application application, NovelRecommendNotificationDao dao,
      NovelService novelService) {
    DalleVanAlertDialogShowUseCase useCase = new DalleVanAlertDialogShowUseCase(
        new RecentReadRepository(DaoProvider.INSTANCE.provideNovelVisitingHistoryDao(
            new DatabaseModule().provideNovelVisitingDatabase(application))),
        new RecentReadChapterOrderRepository(novelService));
    return new NotificationViewModel(application, dao, new NotificationRepository(), useCase);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.notification.banner.NotificationBannerViewModel") @HiltViewModelMap
  static ViewModel provideNotificationBannerViewModel(Application application) {
    return new NotificationBannerViewModel(application, new BannerRemoteSource());
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.apponboarding.AppOnBoardingNovelRecommendedForeverViewModel") @HiltViewModelMap
  static ViewModel provideAppOnBoardingNovelRecommendedForeverViewModel(Application application) {
    return new AppOnBoardingNovelRecommendedForeverViewModel(application, new AppOnBoardingRepository());
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.home.MainViewModel") @HiltViewModelMap
  static ViewModel provideMainViewModel(Gson gson, Application application) {
    return new com.ixvotix.apps.ui.home.MainViewModel(gson, application);
  }

  @Provides @IntoMap @StringKey("com.ixvotix.apps.ui.top.NovelTopListViewModel") @HiltViewModelMap
  static ViewModel provideNovelTopListViewModel(Application application, NovelService novelService,
      com.ixvotix.apps.data.api.PromoteService promoteService, kotlinx.coroutines.CoroutineDispatcher ioDispatcher) {
    return new com.ixvotix.apps.ui.top.NovelTopListViewModel(application,
        new app.novel.toplist.NovelTopListStream(novelService), new app.home.section.PromoteRepository(promoteService, ioDispatcher));
  }
}
