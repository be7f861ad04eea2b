package com.ixvotix.apps.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixvotix.apps.db.dao.ChapterProgressDao

/**
 * Room database file "access.db". Any schema change without a matching migration drops all of its
 * tables.
 */
abstract class AppDatabase : RoomDatabase() {
    companion object {
        private lateinit var instance: AppDatabase

        fun getAppDatabase(context: Context): AppDatabase {
            // Built lazily on the first call. The application context keeps an Activity from being
            // held by the singleton.
            if (!Companion::instance.isInitialized) {
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java, "access.db"
                ).fallbackToDestructiveMigration()
                    .build()
            }
            return instance
        }
    }

    abstract fun chapterProgressDao(): ChapterProgressDao
}
