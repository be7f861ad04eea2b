/*
 * Room database with one table of comment prompt entities, reached as a single process-wide
 * instance through getInstance. At version 3 with destructive fallback, a version change with no
 * migration drops and rebuilds the table.
 */
package com.ixvotix.apps.core.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.commentprompt3.CommentPromptDao
import app.comment.prompt.CommentPromptEntity

@Database(entities = [CommentPromptEntity::class], version = 3)
abstract class CommentPromptDatabase : RoomDatabase() {

  abstract fun commentPromptDao(): CommentPromptDao

  companion object {
    @Volatile private var instance: CommentPromptDatabase? = null

    /**
     * Returns instance if it is already set. Otherwise it builds the database and stores it in
     * instance, which getInstance then does again.
     */
    private fun buildDatabase(context: Context): CommentPromptDatabase {
      return instance
          ?: Room.databaseBuilder(
                  context, CommentPromptDatabase::class.java, "com.ixvotix.apps.comment.prompt.db")
              .fallbackToDestructiveMigration()
              .build()
              .also { instance = it }
    }

    fun getInstance(context: Context): CommentPromptDatabase {
      return instance
          ?: synchronized(this) { instance ?: buildDatabase(context).also { instance = it } }
    }
  }
}
