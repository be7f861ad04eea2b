/*
 * Opens the comment prompt store at schema version 3 and hands out its one DAO. RoomOpenHelper
 * drives the delegate below: a new file gets createAllTables, an existing one is compared with the
 * expected table in onValidateSchema, and onOpen then binds the connection and starts invalidation
 * tracking before user callbacks run. The identity hash written into room_master_table has to
 * match the one given to RoomOpenHelper, or opening fails. No auto-migrations are declared, so a
 * version change can only use the migrations or destructive fallback held in the
 * DatabaseConfiguration.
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

import app.commentprompt3.CommentPromptDao;
import app.commentprompt3.NovelCommentPromptDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the comment prompt: one row per novel and user in novel_comment_prompt, the table NovelCommentPromptDaoImpl reads and writes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentPromptDatabase_Impl extends CommentPromptDatabase {
  // Built on first use; volatile so a thread passing the unlocked null check in commentPromptDao
  // sees a fully constructed instance.
  private volatile CommentPromptDao _commentPromptDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the schema version; RoomOpenHelper compares it with the version stored in the file to
    // choose between creating, migrating and simply opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite primary key allows at most one row for each (novel_id, user_id) pair;
        // updated_at is the only column that may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `novel_comment_prompt` (`novel_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `updated_at` TEXT, `total_chapter_read` INTEGER NOT NULL, `is_show_comment_prompt` INTEGER NOT NULL, PRIMARY KEY(`novel_id`, `user_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Keeps a single identity row under a fixed id; INSERT OR REPLACE overwrites it instead of
        // adding a second.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce236da324f9b13f1d0423931d3c4966')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when the version changes with no migration and destructive fallback is allowed: the
        // table goes, and each registered callback is told the data was wiped.
        _db.execSQL("DROP TABLE IF EXISTS `novel_comment_prompt`");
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
        // The connection must be stored before the tracker is initialised and the callbacks run,
        // since both work through this database.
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
        // Drops Room's full-text sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNovelCommentPrompt = new HashMap<String, TableInfo.Column>(5);
        // The fourth argument is the column's position in the primary key, 0 when outside it:
        // novel_id is 1 and user_id 2, as in PRIMARY KEY(novel_id, user_id).
        _columnsNovelCommentPrompt.put("novel_id", new TableInfo.Column("novel_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelCommentPrompt.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelCommentPrompt.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelCommentPrompt.put("total_chapter_read", new TableInfo.Column("total_chapter_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelCommentPrompt.put("is_show_comment_prompt", new TableInfo.Column("is_show_comment_prompt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNovelCommentPrompt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNovelCommentPrompt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNovelCommentPrompt = new TableInfo("novel_comment_prompt", _columnsNovelCommentPrompt, _foreignKeysNovelCommentPrompt, _indicesNovelCommentPrompt);
        // Reads the table as it exists on disk; any difference in columns, types, nullability, key
        // positions, foreign keys or indices makes validation fail, and the message lists Expected
        // and Found.
        final TableInfo _existingNovelCommentPrompt = TableInfo.read(_db, "novel_comment_prompt");
        if (!_infoNovelCommentPrompt.equals(_existingNovelCommentPrompt)) {
          return new RoomOpenHelper.ValidationResult(false, "novel_comment_prompt(app.comment.prompt.CommentPromptEntity).\n"
                  + " Expected:\n" + _infoNovelCommentPrompt + "\n"
                  + " Found:\n" + _existingNovelCommentPrompt);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ce236da324f9b13f1d0423931d3c4966", "46f9500a383b74ccf0880d3418ae0c89");
    // A null configuration name opens an in-memory database instead of a file.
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
    // Only novel_comment_prompt is watched, so observable queries re-run after writes to that
    // table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "novel_comment_prompt");
  }

  @Override
  public void clearAllTables() {
    // false means foreign key checks are not suspended while clearing, as this schema declares no
    // foreign keys.
    performClear(false, "novel_comment_prompt");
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
  public CommentPromptDao commentPromptDao() {
    // Double-checked locking: once the DAO exists no lock is taken, and the second check inside
    // the lock stops two threads from each building one.
    if (_commentPromptDao != null) {
      return _commentPromptDao;
    } else {
      synchronized(this) {
        if(_commentPromptDao == null) {
          _commentPromptDao = new NovelCommentPromptDaoImpl(this);
        }
        return _commentPromptDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converter classes the DAO needs so the builder can check that each was
    // supplied.
    _typeConvertersMap.put(CommentPromptDao.class, NovelCommentPromptDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
