/*
 * Builds the Room database for schema version 1 around a single table, donation_recent_gift.
 * createOpenHelper supplies a delegate that creates, drops, opens and validates that table, then
 * hands it to the SQLite open-helper factory from the configuration. Opening keeps the database
 * handle and starts the invalidation tracker, which watches the same table for changes.
 * recentGiftDao lazily builds one shared DAO, and getRequiredTypeConverters reports the converters
 * that DAO needs. No auto-migrations or auto-migration specs are declared.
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

import app.database.dao.RecentGiftDao;
import app.database.dao.RecentGiftDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentGiftDatabase_Impl extends RecentGiftDatabase {
  // Volatile so that a DAO published inside recentGiftDao's lock is seen fully built by threads
  // that read it without taking the lock.
  private volatile RecentGiftDao _recentGiftDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version; the two hash strings after it are checked
    // against room_master_table to decide whether the file on disk matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // item_type and updated_at are the only nullable columns; the other four carry NOT NULL,
        // and onValidateSchema expects exactly this split.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `donation_recent_gift` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `coin` INTEGER NOT NULL, `item_type` TEXT, `updated_at` TEXT)");
        // The unique index allows at most one row per (item_id, user_id, coin) triple, so a row
        // with item_id 5, user_id 9 and coin 100 conflicts with any existing row holding the same
        // three values.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_donation_recent_gift_item_id_user_id_coin` ON `donation_recent_gift` (`item_id`, `user_id`, `coin`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, which must equal the first hash passed to RoomOpenHelper
        // or the stored schema is treated as not matching.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a9347420314fe50ea49ef78f1cb56b9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped. Registered callbacks are then told, so code added
        // through the builder can react to the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `donation_recent_gift`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a new file and hands the new database to each registered
        // callback in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker is set up on it before any registered
        // callback receives the open database.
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
        // Removes full-text-search sync triggers before a migration runs; this schema declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the table description expected from the entity and compares it with what
        // TableInfo.read finds in the file. Any difference in columns, types, nullability,
        // primary-key position or indices makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsDonationRecentGift = new HashMap<String, TableInfo.Column>(6);
        // The arguments are name, SQL type, not-null flag, primary-key position and default value.
        // Only id has position 1, which makes it the single key column.
        _columnsDonationRecentGift.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDonationRecentGift.put("item_id", new TableInfo.Column("item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDonationRecentGift.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDonationRecentGift.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDonationRecentGift.put("item_type", new TableInfo.Column("item_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDonationRecentGift.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDonationRecentGift = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDonationRecentGift = new HashSet<TableInfo.Index>(1);
        // Expects a unique index over all three columns, each ascending. An index with this name
        // but other columns or another order fails validation.
        _indicesDonationRecentGift.add(new TableInfo.Index("index_donation_recent_gift_item_id_user_id_coin", true, Arrays.asList("item_id", "user_id", "coin"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoDonationRecentGift = new TableInfo("donation_recent_gift", _columnsDonationRecentGift, _foreignKeysDonationRecentGift, _indicesDonationRecentGift);
        final TableInfo _existingDonationRecentGift = TableInfo.read(_db, "donation_recent_gift");
        if (!_infoDonationRecentGift.equals(_existingDonationRecentGift)) {
          // The failure message names the table and the entity class, then prints the expected and
          // found descriptions so they can be compared.
          return new RoomOpenHelper.ValidationResult(false, "donation_recent_gift(com.ixvotix.apps.db.entity.RecentGiftEntity).\n"
                  + " Expected:\n" + _infoDonationRecentGift + "\n"
                  + " Found:\n" + _existingDonationRecentGift);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0a9347420314fe50ea49ef78f1cb56b9", "39de6d61990cc1892fcab3563236d884");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete SQLite helper comes from the factory in the configuration, so the callback
    // above runs inside whatever helper that factory builds.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers register by table name. With no shadow tables or views, donation_recent_gift is
    // the only name the tracker knows.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "donation_recent_gift");
  }

  @Override
  public void clearAllTables() {
    // false tells the clear routine that it need not handle foreign keys, which matches the empty
    // foreign-key set checked in validation.
    performClear(false, "donation_recent_gift");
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
    // The list is empty, so upgrades from older versions get no generated migrations from here.
    final List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  @Override
  public RecentGiftDao recentGiftDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second null
    // check inside the lock stops two threads that both saw null from each building a DAO.
    if (_recentGiftDao != null) {
      return _recentGiftDao;
    } else {
      synchronized(this) {
        if(_recentGiftDao == null) {
          _recentGiftDao = new RecentGiftDaoImpl(this);
        }
        return _recentGiftDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Reports the converter classes the DAO declares, so the database can check at build time that
    // they were supplied.
    _typeConvertersMap.put(RecentGiftDao.class, RecentGiftDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
