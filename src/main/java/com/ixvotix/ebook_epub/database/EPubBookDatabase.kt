package com.ixvotix.ebook_epub.database

import android.content.Context
import androidx.room.Room as w_2
import androidx.room.RoomDatabase as x_2
import books.BooksDao

abstract class EPubBookDatabase : x_2() {

    abstract fun booksDao(): BooksDao

    companion object {
        @Volatile
        private var INSTANCE: EPubBookDatabase? = null

        private fun buildDatabase(context: Context): EPubBookDatabase {
            return w_2.databaseBuilder(
                context.applicationContext,
                EPubBookDatabase::class.java,
                "epub_books_database"
            ).build().also {
                INSTANCE = it
            }

        }

        fun getDatabase(context: Context): EPubBookDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context)
            }
        }
    }


}
