/*
 * Holds one Room database per process: it is built on the first getDatabase call and cached for
 * later calls, and booksDao gives access to book records.
 */
package com.ixvotix.ebook_epub.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import books.BooksDao

abstract class EPubBookDatabase : RoomDatabase() {

    abstract fun booksDao(): BooksDao

    companion object {
        /**
         * Volatile so that a write made under the lock is seen by the unlocked read in
         * getDatabase.
         */
        @Volatile
        private var INSTANCE: EPubBookDatabase? = null

        private fun buildDatabase(context: Context): EPubBookDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                EPubBookDatabase::class.java,
                "epub_books_database"
            ).build().also {
                INSTANCE = it
            }

        }

        fun getDatabase(context: Context): EPubBookDatabase {
            return INSTANCE ?: synchronized(this) {
                // The second null check stops two threads that both saw null from building two
                // databases.
                INSTANCE ?: buildDatabase(context)
            }
        }
    }


}
