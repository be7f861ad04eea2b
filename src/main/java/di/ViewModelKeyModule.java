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
  private ViewModelKeyModule() {}

  @Provides
  @ElementsIntoSet
  @HiltViewModelMap.KeySet
  static Set<String> provideViewModelKeys() {
    Set<String> keys = new HashSet<>();
    keys.add(app.appupdate.di.AppUpdateViewModelClassName.provide());
    keys.add(com.ixvotix.apps.ui.notification.NotificationTokenViewModel.class.getName());
    keys.add(com.ixvotix.apps.ui.notification.NotificationViewModel.class.getName());
    keys.add(com.ixvotix.apps.ui.notification.banner.NotificationBannerViewModel.class.getName());
    keys.add(com.ixvotix.apps.ui.apponboarding.AppOnBoardingNovelRecommendedForeverViewModelName.provide());
    keys.add(com.ixvotix.apps.ui.home.MainViewModelName.provide());
    keys.add("com.ixvotix.apps.ui.top.NovelTopListViewModel");
    return keys;
  }
}
