/*
 * Builds and opens a Room database with one chapter_progress table of per-user reading positions.
 * createOpenHelper gives RoomOpenHelper a delegate that creates, drops and validates that table at
 * schema version 1, then wraps it in the helper made by the configured factory. On open, the
 * delegate stores the database and starts the invalidation tracker, which watches
 * chapter_progress. The DAO is created on first request and then shared.
 */
package com.ixvotix.apps.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixvotix.apps.db.dao.ChapterProgressDao;
import com.ixvotix.apps.db.dao.ChapterProgressDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database "access.db": the reading progress per user and story in chapter_progress, the table ChapterProgressDao_Impl uses.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so a DAO set inside the synchronized block is seen fully built by threads that read
  // it without the lock.
  private volatile ChapterProgressDao _chapterProgressDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The first string after the delegate must match the hash stored
    // in room_master_table, or opening fails instead of reading a different schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite key (uid, story_id) allows one row per user and story; uid 7 with story 12
        // can hold only one progress row, whatever chapter_id it points to.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chapter_progress` (`uid` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `progress` REAL NOT NULL, PRIMARY KEY(`uid`, `story_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the schema identity hash that later opens check; INSERT OR REPLACE keeps
        // that a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89fc8b6d8cc5cfc2dbe49e19176191f5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on a destructive migration: the table and its data are dropped, then each callback
        // is told the data was discarded.
        _db.execSQL("DROP TABLE IF EXISTS `chapter_progress`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs once when the file is first created, after createAllTables, so callbacks see the
        // new schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, since both
        // use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The fourth Column argument is the position in the primary key: uid is 1, story_id is 2,
        // and chapter_id and progress, at 0, are not in the key. The true marks each column NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsChapterProgress = new HashMap<String, TableInfo.Column>(4);
        _columnsChapterProgress.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterProgress.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterProgress.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChapterProgress.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChapterProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChapterProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChapterProgress = new TableInfo("chapter_progress", _columnsChapterProgress, _foreignKeysChapterProgress, _indicesChapterProgress);
        // Reads the table as it stands in the file. Any difference in columns, types, nullability,
        // key order, foreign keys or indices fails validation, and the message shows both forms.
        final TableInfo _existingChapterProgress = TableInfo.read(_db, "chapter_progress");
        if (!_infoChapterProgress.equals(_existingChapterProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "chapter_progress(com.ixvotix.apps.db.entity.ChapterProgressEntity).\n"
                  + " Expected:\n" + _infoChapterProgress + "\n"
                  + " Found:\n" + _existingChapterProgress);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "89fc8b6d8cc5cfc2dbe49e19176191f5", "7d452ae2dc41e7e8bfbb7cb00f5a3729");
    // Passes the configured file name and this callback on to whichever SQLite helper the factory
    // builds.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only chapter_progress is observed, and there are no shadow tables or views to map, so both
    // maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chapter_progress");
  }

  @Override
  public void clearAllTables() {
    // The false says no table has foreign keys, so clearing needs no foreign-key handling.
    performClear(false, "chapter_progress");
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs
      ) {
    // There are no auto migrations, so moving from another version depends on migrations or
    // fallbacks given when the database is built.
    final List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  @Override
  public ChapterProgressDao chapterProgressDao() {
    // Double-checked locking: the unlocked read serves calls after the first one, and the second
    // check inside the lock stops two threads from each creating a DAO.
    if (_chapterProgressDao != null) {
      return _chapterProgressDao;
    } else {
      synchronized(this) {
        if(_chapterProgressDao == null) {
          _chapterProgressDao = new ChapterProgressDao_Impl(this);
        }
        return _chapterProgressDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Empty because the DAO declares no required type converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    return _typeConvertersMap;
  }
}
