/*
 * Lazily creates and caches one Room database for recent gifts, with destructive migration on
 * schema change, and hands out its DAO.
 */
package com.ixvotix.apps.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.database.dao.RecentGiftDao
import timber.log.Timber

abstract class RecentGiftDatabase : RoomDatabase() {
    abstract fun recentGiftDao(): RecentGiftDao

    companion object {
        @Volatile
        private var instance: RecentGiftDatabase? = null

        fun getAppDatabase(context: Context): RecentGiftDatabase {
            if (instance == null) {
                Timber.i("create recent gift database")
                // Built on the application context so the cached database does not hold on to a
                // shorter-lived context.
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    RecentGiftDatabase::class.java,
                    "com.ixvotix.apps.recent.gift.db"
                ).fallbackToDestructiveMigration()
                    .build()
            }
            return instance!!
        }
    }
}
