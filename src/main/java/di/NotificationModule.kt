/*
 * Supplies notification objects: a token repository with no dependencies, and the recommendation
 * view model. The view model is built from the recommendation DAO and the clear-notification
 * repository provided by DatabaseModule, and each call creates a new one.
 */
package di

import com.ixvotix.apps.ui.notification.novelrecommend.NovelRecommendNotificationViewModel
import app.notification.dao.NovelRecommendNotificationDao
import app.notification3.NotificationTokenRepository
import app.notification.repository.ClearNotificationRepository

object NotificationModule {

    fun provideNotificationTokenRepository(): NotificationTokenRepository =
        NotificationTokenRepository()

    fun provideNovelRecommendNotificationViewModel(
        dbHelper: NovelRecommendNotificationDao,
        clearRecommendNotificationRepository: ClearNotificationRepository
    ): NovelRecommendNotificationViewModel {
        return NovelRecommendNotificationViewModel(
            dbHelper, clearRecommendNotificationRepository
        )
    }
}
