/*
 * Lazily builds and caches one Room database for recommendation notifications, with destructive
 * migration on schema change, and exposes its notification DAO.
 */
package com.ixvotix.apps.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.dao.NovelNotificationDao

abstract class NovelRecommendNotificationDatabase : RoomDatabase() {
    abstract fun novelNotificationDao(): NovelNotificationDao

    companion object {
        @Volatile
        private var instance: NovelRecommendNotificationDatabase? = null

        fun getInstance(context: Context): NovelRecommendNotificationDatabase {
            // Double-checked locking: the volatile read skips the lock once the database exists,
            // and the second check inside synchronized stops two racing threads from each building
            // one.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        /**
         * Uses the caller's context as given rather than its applicationContext.
         */
        private fun buildDatabase(context: Context): NovelRecommendNotificationDatabase {
            return Room.databaseBuilder(
                context,
                NovelRecommendNotificationDatabase::class.java,
                "com.ixvotix.apps.notification.recommend.db"
            ).fallbackToDestructiveMigration()
                .build()
        }
    }
}
