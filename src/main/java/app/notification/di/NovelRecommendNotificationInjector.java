/*
 * Assigns the given view model straight to the fragment's recommendNotificationViewModel field,
 * without a setter.
 */
package app.notification.di;

import com.ixvotix.apps.ui.notification.novelrecommend.NovelRecommendNotificationViewModel;

public final class NovelRecommendNotificationInjector {

    public static void injectRecommendNotificationViewModel(NovelRecommendNotificationFragment instance, NovelRecommendNotificationViewModel recommendNotificationViewModel) {

        instance.recommendNotificationViewModel = recommendNotificationViewModel;
    }
}
