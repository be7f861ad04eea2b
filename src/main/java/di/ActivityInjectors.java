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
public interface ActivityInjectors extends com.ixvotix.apps.ui.appsplashscreen.SplashScreenActivityComponent,
    com.ixvotix.apps.ui.home.MainActivityComponent,
    com.ixvotix.apps.activity.DeepLinkActivityComponent,
    com.ixvotix.apps.ui.apponboarding.AppOnBoardingActivityInjector {
}
