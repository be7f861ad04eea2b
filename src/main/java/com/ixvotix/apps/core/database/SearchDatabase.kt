/*
 * Room database keeping search history entries in a single table, built on first use by
 * getInstance and shared afterwards.
 */
package com.ixvotix.apps.core.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.search.SearchHistoryDao
import searchhistory.SearchHistory

@Database(entities = [SearchHistory::class], version = 3)
abstract class SearchDatabase : RoomDatabase() {

  abstract fun searchHistoryDao(): SearchHistoryDao

  companion object {
    @Volatile private var instance: SearchDatabase? = null

    /**
     * Because of destructive fallback, changing the version from 3 without a migration clears all
     * saved search history.
     */
    private fun buildDatabase(context: Context): SearchDatabase {
      return Room.databaseBuilder(context, SearchDatabase::class.java, "com.ixvotix.apps.searchdb")
          .fallbackToDestructiveMigration()
          .build()
    }

    fun getInstance(context: Context): SearchDatabase {
      return instance ?: synchronized(this) {
        instance ?: buildDatabase(context).also {
          instance = it
        }
      }
    }
  }
}
