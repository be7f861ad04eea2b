/*
 * Room database storing novel reading positions and reading progress. It exposes two DAOs and one
 * shared instance that getInstance builds lazily. At version 3 with destructive fallback, a schema
 * change with no migration erases saved positions.
 */
package com.ixvotix.apps.core.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.novel.ChapterReadDao
import app.novel.NovelRepository
import app.reading.ReadingPosition
import app.reading2.ReadingProgress

@Database(entities = [ReadingPosition::class, ReadingProgress::class], version = 3)
abstract class NovelDatabase : RoomDatabase() {

  abstract fun novelDao(): NovelRepository

  abstract fun novelChapterReadDao(): ChapterReadDao

  companion object {
    @Volatile
    private var instance: NovelDatabase? = null

    private fun buildDatabase(context: Context): NovelDatabase {
      // The data lives in the file named here, so renaming it starts from an empty database.
      return Room.databaseBuilder(context, NovelDatabase::class.java, "com.ixvotix.apps.noveldb")
          .fallbackToDestructiveMigration()
          .build()
    }

    fun getInstance(context: Context): NovelDatabase {
      return instance ?: synchronized(this) {
        instance ?: buildDatabase(context).also {
          instance = it
        }
      }
    }
  }
}
