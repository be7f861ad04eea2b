/*
 * Injects dependencies into NovelRecommendNotificationFragment; the Hilt base class casts its
 * component to this type.
 */
package app.notification.di;

public interface NovelRecommendNotificationComponent {

    void injectNovelRecommendNotificationFragment(NovelRecommendNotificationFragment fragment);
}
