/*
 * Opens the visiting history store at schema version 1 and hands out its DAO. The single table is
 * keyed on story_id alone, so each story has at most one row, and uid and the other columns are
 * plain data. RoomOpenHelper creates the table and identity row on a new file and otherwise checks
 * the existing table against the expected columns. onOpen then binds the connection and starts
 * tracking novel_visiting_history. No auto-migrations are declared, so raising the version needs
 * migrations or destructive fallback in the DatabaseConfiguration.
 */
package com.ixvotix.apps.core.database;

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

import app.history.NovelVisitingHistoryDao;
import app.history.NovelVisitingHistoryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the novel visiting history: one row per story in novel_visiting_history, the table NovelVisitingHistoryDao_Impl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NovelVisitingDatabase_Impl extends NovelVisitingDatabase {
  // Lazily built DAO; volatile so the unlocked read in novelVisitingHistoryDao sees a finished
  // instance.
  private volatile NovelVisitingHistoryDao _novelVisitingHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; a file stored at any other version goes through migration or destructive
    // fallback before use.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // story_id is an INTEGER PRIMARY KEY, so it aliases SQLite's rowid. uid is NOT NULL but
        // outside the key, so rows with different uid values for the same story cannot coexist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `novel_visiting_history` (`uid` INTEGER NOT NULL, `story_id` INTEGER PRIMARY KEY NOT NULL, `story_name` TEXT, `novel_type` TEXT, `chapter_id` INTEGER NOT NULL, `chapter_name` TEXT, `owner_id` INTEGER NOT NULL, `owner_name` TEXT, `visiting_time` TEXT, `image_cover` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed-id identity row, overwritten rather than duplicated.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd8dc0b4de81d8d41297626a592cc297')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the table, then notifies each callback of the destructive migration; the table is
        // created again empty afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `novel_visiting_history`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first because tracker initialisation and the callbacks both run
        // through it.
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
        // Drops Room's full-text sync triggers before migration steps.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNovelVisitingHistory = new HashMap<String, TableInfo.Column>(10);
        // uid has key position 0 although NOT NULL; only story_id carries position 1.
        _columnsNovelVisitingHistory.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelVisitingHistory.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelVisitingHistory.put("story_name", new TableInfo.Column("story_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelVisitingHistory.put("novel_type", new TableInfo.Column("novel_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // chapter_id and owner_id are NOT NULL INTEGER, so every row stores both; the names,
        // novel_type, visiting_time and image_cover may be null.
        _columnsNovelVisitingHistory.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelVisitingHistory.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelVisitingHistory.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelVisitingHistory.put("owner_name", new TableInfo.Column("owner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelVisitingHistory.put("visiting_time", new TableInfo.Column("visiting_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelVisitingHistory.put("image_cover", new TableInfo.Column("image_cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNovelVisitingHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNovelVisitingHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNovelVisitingHistory = new TableInfo("novel_visiting_history", _columnsNovelVisitingHistory, _foreignKeysNovelVisitingHistory, _indicesNovelVisitingHistory);
        // Reads the live table; if any column, type, nullability or key position differs,
        // validation fails and opening stops with the Expected and Found text.
        final TableInfo _existingNovelVisitingHistory = TableInfo.read(_db, "novel_visiting_history");
        if (!_infoNovelVisitingHistory.equals(_existingNovelVisitingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "novel_visiting_history(app.novel.history.NovelVisitingHistoryEntity).\n"
                  + " Expected:\n" + _infoNovelVisitingHistory + "\n"
                  + " Found:\n" + _existingNovelVisitingHistory);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fd8dc0b4de81d8d41297626a592cc297", "a59586d4642a5fc3f354305aec03c57d");
    // A null configuration name opens an in-memory database.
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
    // Only novel_visiting_history is watched, so observers re-run after writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "novel_visiting_history");
  }

  @Override
  public void clearAllTables() {
    // false because the schema declares no foreign keys to suspend while clearing.
    performClear(false, "novel_visiting_history");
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
    final List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  @Override
  public NovelVisitingHistoryDao novelVisitingHistoryDao() {
    // Double-checked locking: the fast path skips the lock once built, and the inner check stops
    // two threads from each creating a DAO.
    if (_novelVisitingHistoryDao != null) {
      return _novelVisitingHistoryDao;
    } else {
      synchronized(this) {
        if(_novelVisitingHistoryDao == null) {
          _novelVisitingHistoryDao = new NovelVisitingHistoryDao_Impl(this);
        }
        return _novelVisitingHistoryDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converter classes the DAO needs, listed so the builder can confirm each was supplied.
    _typeConvertersMap.put(NovelVisitingHistoryDao.class, NovelVisitingHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
