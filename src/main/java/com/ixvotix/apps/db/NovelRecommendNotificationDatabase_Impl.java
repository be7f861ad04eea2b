/*
 * Builds and opens the Room database that holds one table, novel_recommend_notification, keyed by
 * user_id and story_id, and hands out the single DAO over it. Room calls createOpenHelper when the
 * database is built. Its RoomOpenHelper delegate creates the table on first open, checks the
 * stored schema against the expected one when an existing file is opened, and starts the
 * invalidation tracker when the connection opens. createInvalidationTracker names the same table,
 * so observable DAO queries re-run after writes to it. The DAO is created on its first request and
 * reused after that.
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

import app.database.dao.NovelNotificationDao;
import app.database.dao.NovelRecommendNotificationDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the novels recommended by push: one row per user and story in novel_recommend_notification, the table NovelRecommendNotificationDaoImpl uses.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NovelRecommendNotificationDatabase_Impl extends NovelRecommendNotificationDatabase {
  // Created on first request; volatile so that a thread reading it outside the lock in
  // novelNotificationDao sees a fully built instance.
  private volatile NovelNotificationDao _novelNotificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. When an existing database opens, RoomOpenHelper compares the two hashes
    // passed at the end of this call with the value saved in room_master_table, and runs migration
    // or validation as needed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every numeric column is NOT NULL, while text columns allow null. The composite primary
        // key allows only one row per user and story pair, so a second row for the same pair
        // conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `novel_recommend_notification` (`user_id` INTEGER NOT NULL, `url` TEXT, `dynamicLink` TEXT, `story_id` INTEGER NOT NULL, `received_at` TEXT, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `title` TEXT, `type` TEXT, `description` TEXT, `total_chapter` INTEGER NOT NULL, `category_main` INTEGER NOT NULL, `category_sub` INTEGER NOT NULL, `category_main_title` TEXT, `category_sub_title` TEXT, `state_end` INTEGER NOT NULL, `state_published` INTEGER NOT NULL, `tags` TEXT, `first_owners_alias` TEXT, `thumbnail_normal` TEXT, `thumbnail_landscape` TEXT, `engagement_view_month` INTEGER NOT NULL, `engagement_view_overall` INTEGER NOT NULL, `engagement_comment_month` INTEGER NOT NULL, `engagement_comment_overall` INTEGER NOT NULL, `recommend_type` TEXT, `recommend_title` TEXT, `order` INTEGER NOT NULL, `analytics_name` TEXT, `analytics_type_card` TEXT, `analytics_algo` TEXT, `analytics_page` TEXT, `analytics_section` TEXT, PRIMARY KEY(`user_id`, `story_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps the schema identity hash in a single row with the fixed id 42. INSERT OR
        // REPLACE overwrites that row instead of adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '342cae06800ee1bdf46b74380f048de7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; on a destructive migration createAllTables runs next and
        // overwrites room_master_table.
        _db.execSQL("DROP TABLE IF EXISTS `novel_recommend_notification`");
        // Callbacks are told after the drop, so they see the emptied database. The null check
        // covers a database built without callbacks.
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
        // The connection is stored and the invalidation tracker is set up before user callbacks
        // run. This lets a callback that queries or observes tables work against a tracked
        // connection.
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
        // Room's FTS sync triggers are removed before any migration runs; this schema creates no
        // such triggers of its own.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected schema one column at a time. The capacity of 34 matches the number
        // of columns put below.
        final HashMap<String, TableInfo.Column> _columnsNovelRecommendNotification = new HashMap<String, TableInfo.Column>(34);
        // The arguments are name, type affinity, NOT NULL, and position in the primary key (0 when
        // the column is not part of it). Here user_id is key column 1 and story_id, further down,
        // is key column 2.
        _columnsNovelRecommendNotification.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("dynamicLink", new TableInfo.Column("dynamicLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("story_id", new TableInfo.Column("story_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("received_at", new TableInfo.Column("received_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("total_chapter", new TableInfo.Column("total_chapter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("category_main", new TableInfo.Column("category_main", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("category_sub", new TableInfo.Column("category_sub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("category_main_title", new TableInfo.Column("category_main_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("category_sub_title", new TableInfo.Column("category_sub_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("state_end", new TableInfo.Column("state_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("state_published", new TableInfo.Column("state_published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("first_owners_alias", new TableInfo.Column("first_owners_alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("thumbnail_normal", new TableInfo.Column("thumbnail_normal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("thumbnail_landscape", new TableInfo.Column("thumbnail_landscape", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("engagement_view_month", new TableInfo.Column("engagement_view_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("engagement_view_overall", new TableInfo.Column("engagement_view_overall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("engagement_comment_month", new TableInfo.Column("engagement_comment_month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("engagement_comment_overall", new TableInfo.Column("engagement_comment_overall", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("recommend_type", new TableInfo.Column("recommend_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("recommend_title", new TableInfo.Column("recommend_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("analytics_name", new TableInfo.Column("analytics_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("analytics_type_card", new TableInfo.Column("analytics_type_card", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("analytics_algo", new TableInfo.Column("analytics_algo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("analytics_page", new TableInfo.Column("analytics_page", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNovelRecommendNotification.put("analytics_section", new TableInfo.Column("analytics_section", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, because the expected schema has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNovelRecommendNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNovelRecommendNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNovelRecommendNotification = new TableInfo("novel_recommend_notification", _columnsNovelRecommendNotification, _foreignKeysNovelRecommendNotification, _indicesNovelRecommendNotification);
        // Reads the live table's structure from SQLite. equals then compares it with the expected
        // TableInfo, so a missing or changed column fails validation.
        final TableInfo _existingNovelRecommendNotification = TableInfo.read(_db, "novel_recommend_notification");
        if (!_infoNovelRecommendNotification.equals(_existingNovelRecommendNotification)) {
          // A false result makes Room fail the open, with a message that shows both the expected
          // and the found schema.
          return new RoomOpenHelper.ValidationResult(false, "novel_recommend_notification(app.story.Story).\n"
                  + " Expected:\n" + _infoNovelRecommendNotification + "\n"
                  + " Found:\n" + _existingNovelRecommendNotification);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "342cae06800ee1bdf46b74380f048de7", "ba749798715d115ca44f8255c85faf8b");
    // The platform helper gets the database name and the RoomOpenHelper as its callback, so
    // create, upgrade and open events reach the delegate above. A null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so the tracker watches only the single table
    // named in the call.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "novel_recommend_notification");
  }

  @Override
  public void clearAllTables() {
    // false means no foreign keys need to be disabled while the table is emptied.
    performClear(false, "novel_recommend_notification");
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because there are no auto-migrations and so no spec classes are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs
      ) {
    // Arrays.asList with no arguments gives an empty, fixed-size list.
    final List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  @Override
  public NovelNotificationDao novelNotificationDao() {
    // Double-checked locking. The unlocked read serves the common case, and the second check
    // inside the lock stops two racing threads from each building a DAO.
    if (_novelNotificationDao != null) {
      return _novelNotificationDao;
    } else {
      synchronized(this) {
        if(_novelNotificationDao == null) {
          _novelNotificationDao = new NovelRecommendNotificationDaoImpl(this);
        }
        return _novelNotificationDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO interface to the converter classes that its implementation reports, so Room can
    // check they were supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NovelNotificationDao.class, NovelRecommendNotificationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
