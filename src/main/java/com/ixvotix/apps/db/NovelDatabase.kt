/*
 * Provides one Room database named novel-db, built on first request with two ordered schema
 * migrations and a destructive fallback for any other version jump. Version 1 to 2 adds columns to
 * pack_info and novel_chapter, and version 2 to 3 drops both tables.
 */
package com.ixvotix.apps.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixvotix.apps.db.dao.NovelDao
import timber.log.Timber

abstract class NovelDatabase : RoomDatabase() {
    abstract fun novelDao(): NovelDao

    companion object {
        private var instance: NovelDatabase? = null

        @Synchronized
        fun getAppDatabase(context: Context): NovelDatabase {
            Timber.i("room data source ! " + (instance == null))
            if (instance == null) {
                Timber.i("room data source")
                val builder = Room.databaseBuilder(
                    context.applicationContext,
                    NovelDatabase::class.java,
                    DATABASE_NAME
                )
                // Room chains these in order, so an upgrade from 1 to 3 runs MIGRATION_1_2 then
                // MIGRATION_2_3; a start version with no migration path makes the fallback delete
                // and recreate the database.
                builder.addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                instance = builder.fallbackToDestructiveMigration().build()
            }
            return instance!!
        }

        private val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE pack_info ADD COLUMN expire_date TEXT")
                database.execSQL("ALTER TABLE novel_chapter ADD COLUMN update_at TEXT")
                database.execSQL("ALTER TABLE novel_chapter ADD COLUMN title TEXT")
            }
        }

        private val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Drops the tables altered by MIGRATION_1_2, so any data in them is lost on the
                // upgrade to version 3.
                database.execSQL("DROP TABLE novel_chapter")
                database.execSQL("DROP TABLE pack_info")
            }
        }

        val DATABASE_NAME = "novel-db"
    }
}
