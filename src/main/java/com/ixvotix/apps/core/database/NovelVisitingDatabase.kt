/*
 * Room database with one table of novel visiting history, built once on first use and shared
 * through getInstance.
 */
package com.ixvotix.apps.core.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.history.NovelVisitingHistoryDao
import app.novel.history.NovelVisitingHistoryEntity

@Database(entities = [NovelVisitingHistoryEntity::class], version = 1)
abstract class NovelVisitingDatabase : RoomDatabase() {

  abstract fun novelVisitingHistoryDao(): NovelVisitingHistoryDao

  companion object {
    @Volatile
    private var instance: NovelVisitingDatabase? = null

    private fun buildDatabase(context: Context): NovelVisitingDatabase {
      // Unlike the other database names here, this file name has no package prefix. It must stay
      // unchanged, or existing history is no longer found.
      return Room.databaseBuilder(
              context, NovelVisitingDatabase::class.java, "novel-visiting-history-db")
          .fallbackToDestructiveMigration()
          .build()
    }

    /**
     * Once built, the cached instance is returned without taking the lock.
     */
    fun getInstance(context: Context): NovelVisitingDatabase {
      return instance
          ?: synchronized(this) { instance ?: buildDatabase(context).also { instance = it } }
    }
  }
}
