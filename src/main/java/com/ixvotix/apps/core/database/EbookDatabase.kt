/*
 * Room database for ebooks, PDF and EPUB bookmarks in sample and release forms, reading progress
 * and file records. It exposes a DAO accessor for each, which Room implements. Callers get the one
 * shared instance through getInstance, which builds it lazily under a lock.
 */
package com.ixvotix.apps.core.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.data.ebook.BookmarkEbookReleaseDao
import app.data.ebook.BookmarkEbookSampleDao
import app.data.ebook.EbookDao
import app.data.ebook.EbookEpubBookmarkDao
import app.data.ebook.EbookEpubBookmarkSampleDao
import app.data.ebook.EbookEpubRecentReadDao
import app.data.ebook.EbookPdfRecentReadDao
import app.data.ebook.EbookReleaseAccess
import app.data.ebook.EbookSampleAccess
import app.data.ebook.EbookSelectFileTypeDao
import app.ebook.Ebook
import app.ebook.EbookEpubBookmarkRelease
import app.ebook.EbookEpubBookmarkSample
import app.ebook.EbookFile
import app.ebook.EbookPdfBookmarkRelease
import app.ebook.EbookPdfBookmarkSample
import app.ebook.EbookProgress
import app.ebook.ReadingProgress

/**
 * With fallbackToDestructiveMigration below, a stored schema whose version differs from 15 and has
 * no migration loses every table listed here, bookmarks and progress included.
 */
@Database(
    entities = [EbookPdfBookmarkSample::class,
      EbookPdfBookmarkRelease::class, EbookEpubBookmarkSample::class, EbookEpubBookmarkRelease::class,
      Ebook::class, EbookProgress::class,
      ReadingProgress::class, EbookFile::class],
    version = 15)
abstract class EbookDatabase : RoomDatabase() {

  abstract fun ebookPdfBookmarkSampleDao(): BookmarkEbookSampleDao

  abstract fun ebookPdfBookmarkReleaseDao(): BookmarkEbookReleaseDao

  abstract fun ebookEpubBookmarkSampleDao(): EbookEpubBookmarkSampleDao

  abstract fun ebookEpubBookmarkReleaseDao(): EbookEpubBookmarkDao

  abstract fun ebookSampleDao(): EbookSampleAccess

  abstract fun ebookReleaseDao(): EbookReleaseAccess

  abstract fun ebookDao(): EbookDao

  abstract fun ebookPdfRecentReadDao(): EbookPdfRecentReadDao

  abstract fun ebookEpubRecentReadDao(): EbookEpubRecentReadDao

  abstract fun ebookSelectFileTypeDao(): EbookSelectFileTypeDao

  companion object {
    @Volatile
    private var instance: EbookDatabase? = null

    private fun buildDatabase(context: Context): EbookDatabase {
      // The string is the database file name on disk. Changing it opens a new empty database and
      // leaves the old file where it is.
      return Room.databaseBuilder(context, EbookDatabase::class.java, "com.ixvotix.apps.ebookdb")
          .fallbackToDestructiveMigration()
          .build()
    }

    fun getInstance(context: Context): EbookDatabase {
      // The volatile read skips the lock once the database is built. The second null check inside
      // synchronized stops two threads that both saw null from each building a database.
      return instance ?: synchronized(this) {
        instance ?: buildDatabase(context).also {
          instance = it
        }
      }
    }
  }
}
