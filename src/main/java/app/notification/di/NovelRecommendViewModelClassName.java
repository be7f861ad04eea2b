/*
 * Returns the fully qualified class name of the recommend-notification view model as a constant.
 */
package app.notification.di;

public final class NovelRecommendViewModelClassName {

    public static String provide() {

        return "com.ixvotix.apps.ui.notification.novelrecommend.NovelRecommendNotificationViewModel";
    }
}
