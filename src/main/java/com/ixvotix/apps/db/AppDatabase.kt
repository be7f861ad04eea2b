/*
 * Keeps one process-wide Room database, access.db, built lazily from the application context and
 * exposing the chapter-progress DAO; destroyInstance clears the cached reference so the next
 * getAppDatabase call builds a fresh database object.
 */
package com.ixvotix.apps.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixvotix.apps.db.dao.ChapterProgressDao

abstract class AppDatabase : RoomDatabase() {
    companion object {
        private var instance: AppDatabase? = null

        /**
         * Synchronized so two threads cannot both see null and each build an instance.
         */
        @Synchronized
        fun getAppDatabase(context: Context): AppDatabase {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java, "access.db"
                ).fallbackToDestructiveMigration()
                    .build()
            }
            return instance!!
        }

        /**
         * Drops the singleton, so the next getAppDatabase builds a new one.
         */
        fun destroyInstance() {
            instance = null
        }
    }

    abstract fun chapterProgressDao(): ChapterProgressDao
}
