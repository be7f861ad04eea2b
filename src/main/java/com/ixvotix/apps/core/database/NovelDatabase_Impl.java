/*
 * Opens the reading progress store at schema version 3. It holds two tables: novel, with one row
 * per user and novel, and novel_chapter_read, with one row per user, novel and chapter. Each table
 * has its own DAO, built lazily under the same lock. RoomOpenHelper creates both tables on a new
 * file and, on an existing one, validates them one after the other before onOpen binds the
 * connection. clearAllTables and the invalidation tracker cover both tables, so a change to either
 * one reaches observers.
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

import app.db.novel.ChapterReadDao;
import app.db.novel.NovelChapterReadDaoImpl;
import app.novel.NovelDaoImpl;
import app.novel.NovelRepository;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the novels a user reads: the reading position per novel (novel) and per chapter (novel_chapter_read), the tables NovelDaoImpl and NovelChapterReadDaoImpl use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NovelDatabase_Impl extends NovelDatabase {
  // Typed as NovelRepository but holds the NovelDaoImpl made in novelDao; volatile for the
  // unlocked check there.
  private volatile NovelRepository _novelDao;
  // Chapter DAO, built the same way in novelChapterReadDao.
  private volatile ChapterReadDao _novelChapterReadDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the schema version compared with the file's stored version on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Key order is (user_id, novel_id); position_contents is NOT NULL, while title,
        // owners_alias, thumbnail and updated_at may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `novel` (`user_id` INTEGER NOT NULL, `novel_id` INTEGER NOT NULL, `title` TEXT, `owners_alias` TEXT, `thumbnail` TEXT, `position_contents` INTEGER NOT NULL, `updated_at` TEXT, PRIMARY KEY(`user_id`, `novel_id`))");
        // Three-column key (user_id, novel_id, chapter_id); progress is REAL and NOT NULL, so a
        // fractional value such as 0.5 is kept as is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `novel_chapter_read` (`user_id` INTEGER NOT NULL, `novel_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `scroll_position` INTEGER NOT NULL, `progress` REAL NOT NULL, `is_finished` INTEGER NOT NULL, `updated_at` TEXT, PRIMARY KEY(`user_id`, `novel_id`, `chapter_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed-id identity row; replaced, never duplicated, on each create.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40e6a7d72e5743fcfbc363d20c91e880')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both tables are dropped before the callbacks learn of the wipe; createAllTables then
        // rebuilds them empty.
        _db.execSQL("DROP TABLE IF EXISTS `novel`");
        _db.execSQL("DROP TABLE IF EXISTS `novel_chapter_read`");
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
        // The connection is stored before tracking starts and callbacks run, as both go through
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
        // Drops Room's full-text sync triggers before migration steps.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNovel = new HashMap<String, TableInfo.Column>(7);
        // Key positions follow PRIMARY KEY(user_id, novel_id): user_id is 1 and novel_id is 2; the
        // other five columns have 0.
        _columnsNovel.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("novel_id", new TableInfo.Column("novel_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("owners_alias", new TableInfo.Column("owners_alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("position_contents", new TableInfo.Column("position_contents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovel.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNovel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNovel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNovel = new TableInfo("novel", _columnsNovel, _foreignKeysNovel, _indicesNovel);
        final TableInfo _existingNovel = TableInfo.read(_db, "novel");
        // A mismatch here returns at once, so novel_chapter_read is not checked until novel
        // matches.
        if (!_infoNovel.equals(_existingNovel)) {
          return new RoomOpenHelper.ValidationResult(false, "novel(app.reading.ReadingPosition).\n"
                  + " Expected:\n" + _infoNovel + "\n"
                  + " Found:\n" + _existingNovel);
        }
        final HashMap<String, TableInfo.Column> _columnsNovelChapterRead = new HashMap<String, TableInfo.Column>(7);
        // Positions 1, 2 and 3 mirror the key order user_id, novel_id, chapter_id.
        _columnsNovelChapterRead.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelChapterRead.put("novel_id", new TableInfo.Column("novel_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelChapterRead.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelChapterRead.put("scroll_position", new TableInfo.Column("scroll_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected type is REAL; a file where progress has another type fails validation.
        _columnsNovelChapterRead.put("progress", new TableInfo.Column("progress", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelChapterRead.put("is_finished", new TableInfo.Column("is_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelChapterRead.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNovelChapterRead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNovelChapterRead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNovelChapterRead = new TableInfo("novel_chapter_read", _columnsNovelChapterRead, _foreignKeysNovelChapterRead, _indicesNovelChapterRead);
        final TableInfo _existingNovelChapterRead = TableInfo.read(_db, "novel_chapter_read");
        // Reached only when novel passed; failing here reports just this table's Expected and
        // Found.
        if (!_infoNovelChapterRead.equals(_existingNovelChapterRead)) {
          return new RoomOpenHelper.ValidationResult(false, "novel_chapter_read(app.reading2.ReadingProgress).\n"
                  + " Expected:\n" + _infoNovelChapterRead + "\n"
                  + " Found:\n" + _existingNovelChapterRead);
        }
        // Valid only when both tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "40e6a7d72e5743fcfbc363d20c91e880", "82e5c08512ca0e88acdf8895318aa5ab");
    // With a null configuration name the database lives in memory.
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
    // Both tables are watched, so a write to either one wakes observers of that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "novel", "novel_chapter_read");
  }

  @Override
  public void clearAllTables() {
    // Empties both tables; false because neither declares foreign keys.
    performClear(false, "novel", "novel_chapter_read");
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
  public NovelRepository novelDao() {
    // Double-checked locking on this instance, the same lock novelChapterReadDao uses, so building
    // one DAO briefly blocks building the other.
    if (_novelDao != null) {
      return _novelDao;
    } else {
      synchronized(this) {
        if(_novelDao == null) {
          _novelDao = new NovelDaoImpl(this);
        }
        return _novelDao;
      }
    }
  }

  @Override
  public ChapterReadDao novelChapterReadDao() {
    // Same pattern as novelDao: at most one NovelChapterReadDaoImpl per database.
    if (_novelChapterReadDao != null) {
      return _novelChapterReadDao;
    } else {
      synchronized(this) {
        if(_novelChapterReadDao == null) {
          _novelChapterReadDao = new NovelChapterReadDaoImpl(this);
        }
        return _novelChapterReadDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One entry per DAO type, so the builder can check that each DAO's converters were supplied.
    _typeConvertersMap.put(NovelRepository.class, NovelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ChapterReadDao.class, NovelChapterReadDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
