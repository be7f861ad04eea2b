/*
 * Room database with a single table of notification records, shared as one instance per process
 * and used through notificationDao.
 */
package com.ixvotix.apps.core.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.notification.data.NotificationDao
import app.notification2.NotificationRecord

@Database(entities = [NotificationRecord::class], version = 2)
abstract class NotificationDatabase : RoomDatabase() {

  abstract fun notificationDao(): NotificationDao

  companion object {
    @Volatile private var instance: NotificationDatabase? = null

    private fun buildDatabase(context: Context): NotificationDatabase {
      return Room.databaseBuilder(
              context,
              NotificationDatabase::class.java,
              "com.ixvotix.apps.notificationdb",
          )
          .fallbackToDestructiveMigration()
          .build()
    }

    /**
     * Later calls return the cached volatile field without locking. Only the first caller, inside
     * the lock, builds the database, using the context passed in.
     */
    fun getInstance(context: Context): NotificationDatabase {
      return instance
          ?: synchronized(this) { instance ?: buildDatabase(context).also { instance = it } }
    }
  }
}
