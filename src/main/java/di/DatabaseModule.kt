/*
 * Builds the database objects from a Context along two chains. One goes from AppDatabase to its
 * ChapterProgressDao. The other goes from NovelRecommendNotificationDatabase to a DAO
 * implementation wrapping it, then to the clear-notification repository that uses that DAO.
 * Callers must build each chain in that order, because every provider takes the previous one's
 * result.
 */
package di

import android.content.Context
import com.ixvotix.apps.db.AppDatabase
import com.ixvotix.apps.db.NovelRecommendNotificationDatabase
import app.notification.dao.NovelRecommendNotificationDao
import app.notification.dao.NovelRecommendNotificationDaoImpl
import com.ixvotix.apps.db.dao.ChapterProgressDao
import app.notification.repository.ClearNotificationRepository
import app.notification.repository.ClearNotificationRepositoryImpl

object DatabaseModule {


    fun provideAppDatabase(context: Context): AppDatabase {
        return AppDatabase.getAppDatabase(context)
    }


    fun provideChapterProgressDao(appDatabase: AppDatabase): ChapterProgressDao {
        return appDatabase.chapterProgressDao()
    }

    /**
     * The dbHelper argument is the DAO from provideRecommendNotificationDatabaseHelper, and the
     * repository does its clearing through it.
     */
    fun provideClearRecommendNotificationRepository(dbHelper: NovelRecommendNotificationDao): ClearNotificationRepository {
        return ClearNotificationRepositoryImpl(dbHelper)
    }


    fun provideNovelRecommendNotificationDatabase(context: Context): NovelRecommendNotificationDatabase {
        return NovelRecommendNotificationDatabase.getInstance(context)
    }

    /**
     * Wraps the database in a new DAO implementation on each call. Any reuse comes from how the
     * database instance itself is obtained.
     */
    fun provideRecommendNotificationDatabaseHelper(novelRecommendNotificationDatabase: NovelRecommendNotificationDatabase): NovelRecommendNotificationDao {
        return NovelRecommendNotificationDaoImpl(novelRecommendNotificationDatabase)
    }
}
