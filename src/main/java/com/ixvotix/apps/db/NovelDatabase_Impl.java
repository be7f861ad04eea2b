/*
 * Builds and opens a Room database at schema version 3 with two tables: novel_chapter, keyed by
 * user, story and chapter, and pack_info, keyed by user and pack. The RoomOpenHelper delegate
 * creates, drops and validates both tables, and on open it starts an invalidation tracker over
 * them. The single NovelDao is created lazily and shared. The converters that DAO needs are
 * reported to Room through getRequiredTypeConverters.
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

import com.ixvotix.apps.db.dao.NovelDao;
import com.ixvotix.apps.db.dao.NovelDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database "novel-db": the chapters downloaded with packs for offline reading (novel_chapter) and the packs (pack_info), the tables NovelDao_Impl uses.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NovelDatabase_Impl extends NovelDatabase {
  // Volatile so the lazily built DAO is seen fully constructed by threads that read it outside the
  // lock.
  private volatile NovelDao _novelDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 3. A file at version 1 or 2 must be moved up by a migration path, since
    // getAutoMigrations supplies none; the first hash after the delegate must match
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key (uid, story_id, chapter_id) stores each chapter once per user and story; uid 7,
        // story 12 and chapter 3 name exactly one row. pack_id may be null, and no foreign key
        // ties it to pack_info.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `novel_chapter` (`uid` INTEGER NOT NULL, `story_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `pack_id` INTEGER, `info` TEXT, `title` TEXT, `update_at` TEXT, PRIMARY KEY(`uid`, `story_id`, `chapter_id`))");
        // The key (uid, pack_id) keeps one pack row per user. expire_date is stored as TEXT, so
        // its format is whatever the entity writes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pack_info` (`uid` INTEGER NOT NULL, `pack_id` INTEGER NOT NULL, `pack_header_info` TEXT, `pack_info` TEXT, `expire_date` TEXT, PRIMARY KEY(`uid`, `pack_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into row 42, replacing any old row, so the next open can detect
        // a schema mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '71e17e7a048d1a47fee2cc5baefe4c73')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped on a destructive migration before callbacks hear about it, so no
        // chapter rows survive without the pack rows or the reverse.
        _db.execSQL("DROP TABLE IF EXISTS `novel_chapter`");
        _db.execSQL("DROP TABLE IF EXISTS `pack_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Called only when the file is newly created, after createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the database before the tracker starts and before any callback, because both use
        // it.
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
        // uid, story_id and chapter_id take key positions 1, 2 and 3 and are NOT NULL; the four
        // other columns are nullable and outside the key.
        final HashMap<String, TableInfo.Column> _columnsNovelChapter = new HashMap<String, TableInfo.Column>(7);
        _columnsNovelChapter.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelChapter.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelChapter.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelChapter.put("pack_id", new TableInfo.Column("pack_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelChapter.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelChapter.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelChapter.put("update_at", new TableInfo.Column("update_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNovelChapter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNovelChapter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNovelChapter = new TableInfo("novel_chapter", _columnsNovelChapter, _foreignKeysNovelChapter, _indicesNovelChapter);
        // A mismatch in this table returns failure at once, so pack_info is checked only when
        // novel_chapter already matches.
        final TableInfo _existingNovelChapter = TableInfo.read(_db, "novel_chapter");
        if (!_infoNovelChapter.equals(_existingNovelChapter)) {
          return new RoomOpenHelper.ValidationResult(false, "novel_chapter(com.ixvotix.apps.db.entity.NovelChapterEntity).\n"
                  + " Expected:\n" + _infoNovelChapter + "\n"
                  + " Found:\n" + _existingNovelChapter);
        }
        final HashMap<String, TableInfo.Column> _columnsPackInfo = new HashMap<String, TableInfo.Column>(5);
        // uid and pack_id form the key at positions 1 and 2; the three text columns may be null.
        _columnsPackInfo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackInfo.put("pack_id", new TableInfo.Column("pack_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackInfo.put("pack_header_info", new TableInfo.Column("pack_header_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackInfo.put("pack_info", new TableInfo.Column("pack_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPackInfo.put("expire_date", new TableInfo.Column("expire_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPackInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPackInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPackInfo = new TableInfo("pack_info", _columnsPackInfo, _foreignKeysPackInfo, _indicesPackInfo);
        final TableInfo _existingPackInfo = TableInfo.read(_db, "pack_info");
        // Reaching the final success result needs both tables to match exactly.
        if (!_infoPackInfo.equals(_existingPackInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "pack_info(com.ixvotix.apps.db.entity.PackInfoEntity).\n"
                  + " Expected:\n" + _infoPackInfo + "\n"
                  + " Found:\n" + _existingPackInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "71e17e7a048d1a47fee2cc5baefe4c73", "74156d2746784cb4b3dd8112b7432168");
    // Hands the configured name and this callback to whichever SQLite helper the factory creates.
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
    // Both tables are observed, so a write to either notifies listeners on that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "novel_chapter", "pack_info");
  }

  @Override
  public void clearAllTables() {
    // The false says no table declares foreign keys, so rows are cleared without foreign-key
    // handling.
    performClear(false, "novel_chapter", "pack_info");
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
    // No auto migrations; upgrades from versions below 3 depend on migrations or fallbacks given
    // to the builder.
    final List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  @Override
  public NovelDao novelDao() {
    // The fast path skips the lock once the DAO exists; the second null check inside the lock
    // keeps one instance under concurrent first calls.
    if (_novelDao != null) {
      return _novelDao;
    } else {
      synchronized(this) {
        if(_novelDao == null) {
          _novelDao = new NovelDao_Impl(this);
        }
        return _novelDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converter classes NovelDao_Impl says it needs, so Room can match them against
    // the converters supplied when the database is built.
    _typeConvertersMap.put(NovelDao.class, NovelDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
