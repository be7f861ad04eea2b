/*
 * A Room database backed by two SQLite tables, passphrases and licenses. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates, drops, checks and opens that schema at version 2, then
 * hands it to the configured SQLite open-helper factory. createInvalidationTracker names the same
 * two tables for change notifications. lcpDao lazily builds one DAO that is shared across callers.
 * No auto migrations or auto-migration specs are registered.
 */
package org.readium.r2.lcp.persistence;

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

import org.readium.r2.lcp.persistence.LcpDao;
import org.readium.r2.lcp.persistence.LcpDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LcpDatabase_Impl extends LcpDatabase {
  // Cached DAO. It is volatile so that a DAO published inside the lock in lcpDao is seen fully
  // built by threads that read it without the lock.
  private volatile LcpDao _lcpDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // The 2 is the schema version. The two hash strings passed after the delegate let
    // RoomOpenHelper compare the identity stored in room_master_table with the one this code
    // expects.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only passphrase is NOT NULL here; the other columns accept null. onValidateSchema
        // expects exactly these nullability flags.
        db.execSQL("CREATE TABLE IF NOT EXISTS `passphrases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `license_id` TEXT, `provider` TEXT, `user_id` TEXT, `passphrase` TEXT NOT NULL)");
        // Rows inserted without a registered value get 0. The validation below expects the same
        // default "0" and NOT NULL flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `licenses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `license_id` TEXT NOT NULL, `right_print` INTEGER, `right_copy` INTEGER, `registered` INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row. The hash written here must equal
        // the first hash given to RoomOpenHelper, or the identity check on later opens fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '89728981fa80b09a9dfcadc5da1fac1d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped; room_master_table stays. Callbacks are then told
        // a destructive migration happened, so they can react to the lost data.
        db.execSQL("DROP TABLE IF EXISTS `passphrases`");
        db.execSQL("DROP TABLE IF EXISTS `licenses`");
        // mCallbacks is null when no callbacks were registered, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs for a newly created database, after createAllTables has built the tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The database reference and the invalidation tracker are set up before user callbacks
        // run, so any query a callback makes uses an open database and a ready tracker.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Full-text-search sync triggers are removed before migration steps run, so the steps can
        // alter tables without those triggers firing.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, declared type, not-null flag, primary-key position (0 means
        // not in the key), default value and origin. For example, id is INTEGER, nullable and at
        // key position 1, matching `id INTEGER PRIMARY KEY AUTOINCREMENT`.
        final HashMap<String, TableInfo.Column> _columnsPassphrases = new HashMap<String, TableInfo.Column>(5);
        _columnsPassphrases.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassphrases.put("license_id", new TableInfo.Column("license_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassphrases.put("provider", new TableInfo.Column("provider", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassphrases.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPassphrases.put("passphrase", new TableInfo.Column("passphrase", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPassphrases = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPassphrases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPassphrases = new TableInfo("passphrases", _columnsPassphrases, _foreignKeysPassphrases, _indicesPassphrases);
        // TableInfo.read reads the live table's schema. equals compares columns, foreign keys and
        // indices, so a missing, extra or retyped column makes the check fail.
        final TableInfo _existingPassphrases = TableInfo.read(db, "passphrases");
        if (!_infoPassphrases.equals(_existingPassphrases)) {
          // Returns at the first table that differs, so licenses is not checked when passphrases
          // already fails. The message holds both the expected and the found schema.
          return new RoomOpenHelper.ValidationResult(false, "passphrases(org.readium.r2.lcp.persistence.Passphrase).\n"
                  + " Expected:\n" + _infoPassphrases + "\n"
                  + " Found:\n" + _existingPassphrases);
        }
        final HashMap<String, TableInfo.Column> _columnsLicenses = new HashMap<String, TableInfo.Column>(5);
        _columnsLicenses.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenses.put("license_id", new TableInfo.Column("license_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenses.put("right_print", new TableInfo.Column("right_print", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLicenses.put("right_copy", new TableInfo.Column("right_copy", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The not-null flag with default "0" mirrors `NOT NULL DEFAULT 0` in createAllTables. A
        // live column without that default would fail the equals check.
        _columnsLicenses.put("registered", new TableInfo.Column("registered", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLicenses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLicenses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLicenses = new TableInfo("licenses", _columnsLicenses, _foreignKeysLicenses, _indicesLicenses);
        final TableInfo _existingLicenses = TableInfo.read(db, "licenses");
        if (!_infoLicenses.equals(_existingLicenses)) {
          return new RoomOpenHelper.ValidationResult(false, "licenses(org.readium.r2.lcp.persistence.License).\n"
                  + " Expected:\n" + _infoLicenses + "\n"
                  + " Found:\n" + _existingLicenses);
        }
        // Reached only when both tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "89728981fa80b09a9dfcadc5da1fac1d", "5d787efcad966e75e6d9483c362ba5cc");
    // The RoomOpenHelper is set as the callback, so its create, upgrade and open hooks run when
    // the helper opens the named file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation backs the returned
    // helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no shadow tables and no views. Changes are tracked only for
    // the two tables listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "passphrases", "licenses");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // LcpDaoImpl reports the converter classes it needs, keyed by the DAO interface.
    _typeConvertersMap.put(LcpDao.class, LcpDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size empty list.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public LcpDao lcpDao() {
    // Fast path: once the DAO exists, callers get it without taking the lock.
    if (_lcpDao != null) {
      return _lcpDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock, so two threads that both saw null still create only one
        // LcpDaoImpl.
        if(_lcpDao == null) {
          _lcpDao = new LcpDaoImpl(this);
        }
        return _lcpDao;
      }
    }
  }
}
