/*
 * Opens the notification store at schema version 2 and hands out its DAO on first request. On a
 * new file the delegate creates the table, its unique index and the identity row. On an existing
 * file, onValidateSchema compares the columns and the index with what is expected, and onOpen then
 * binds the connection and starts invalidation tracking. Writes to notification are what the
 * tracker reports to observers, and clearAllTables empties the same table.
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

import app.notification.data.NotificationDao;
import app.notification.data.NotificationDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database of the notifications kept on the device: one row per user, referrer and type in notification.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDatabase_Impl extends NotificationDatabase {
  // Lazily built DAO; volatile pairs with the locked check in notificationDao so a finished
  // instance is seen.
  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 2 is the schema version checked against the one stored in the file on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is AUTOINCREMENT, so SQLite does not hand out an id again after its row is deleted.
        // referrer, type and payload are NOT NULL, while dynamic_link, analytics and the three
        // timestamps may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `referrer` TEXT NOT NULL, `type` TEXT NOT NULL, `payload` TEXT NOT NULL, `dynamic_link` TEXT, `analytics` TEXT, `readable` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `expired_at` TEXT)");
        // At most one row per (user_id, referrer, type); a second insert of the same triple breaks
        // the unique constraint whatever its id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_notification_user_id_referrer_type` ON `notification` (`user_id`, `referrer`, `type`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Single identity row under a fixed id; its hash must equal the one passed to
        // RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5814fd91da2c502cc85821fd142e21ab')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Destructive path: dropping the table also removes its index, then every registered
        // callback hears of the wipe.
        _db.execSQL("DROP TABLE IF EXISTS `notification`");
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
        // Store the connection first; the tracker and the callbacks that follow use it.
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
        // Clears Room's full-text sync triggers before any migration step.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(11);
        // id has primary key position 1; every other column has 0, as the key has one column.
        _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("referrer", new TableInfo.Column("referrer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("payload", new TableInfo.Column("payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("dynamic_link", new TableInfo.Column("dynamic_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("analytics", new TableInfo.Column("analytics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // readable is a NOT NULL INTEGER, so every row must carry a value for it.
        _columnsNotification.put("readable", new TableInfo.Column("readable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotification.put("expired_at", new TableInfo.Column("expired_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(1);
        // The expected index has to match on name, uniqueness, column list and ASC order; an index
        // on the same columns under another name or without UNIQUE fails validation.
        _indicesNotification.add(new TableInfo.Index("index_notification_user_id_referrer_type", true, Arrays.asList("user_id", "referrer", "type"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        // Reads the live table; on any mismatch validation fails and the message shows both
        // Expected and Found.
        final TableInfo _existingNotification = TableInfo.read(_db, "notification");
        if (!_infoNotification.equals(_existingNotification)) {
          return new RoomOpenHelper.ValidationResult(false, "notification(app.notification2.NotificationRecord).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5814fd91da2c502cc85821fd142e21ab", "9e64ec9eedd47ec60079f2319a242b53");
    // A null name in the configuration gives an in-memory database.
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
    // Observers of notification are told after each write to that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification");
  }

  @Override
  public void clearAllTables() {
    // false: no foreign keys exist, so checks are not switched off for the clear.
    performClear(false, "notification");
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
  public NotificationDao notificationDao() {
    // Double-checked locking builds at most one NotificationDaoImpl per database instance.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converter classes the DAO requires, which the builder checks against those it was given.
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
