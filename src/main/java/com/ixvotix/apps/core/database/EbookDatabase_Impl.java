/*
 * Backs the ebook Room database at schema version 1. It creates, drops and checks eight SQLite
 * tables holding ebooks, PDF and EPUB bookmarks, recent-read positions and a chosen file extension
 * per user and ebook. Room calls createOpenHelper to get a SQLite helper whose callback runs
 * createAllTables on a new file, onValidateSchema when an existing schema has to be checked, and
 * onOpen on each open, where foreign keys are switched on and the invalidation tracker is tied to
 * the connection. The ten DAO accessors each build their implementation lazily and only once,
 * passing this database in, so the DAOs share its connection and tracker.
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

import app.data.ebook.BookmarkEbookReleaseDao;
import app.data.ebook.BookmarkEbookSampleDao;
import app.data.ebook.EbookDao;
import app.data.ebook.EbookEpubBookmarkDao;
import app.data.ebook.EbookEpubBookmarkSampleDao;
import app.data.ebook.EbookEpubRecentReadDao;
import app.data.ebook.EbookPdfRecentReadDao;
import app.data.ebook.EbookReleaseAccess;
import app.data.ebook.EbookSampleAccess;
import app.data.ebook.EbookSelectFileTypeDao;
import app.data.ebook.EbookDaoImpl;
import app.data.ebook.ReleaseBookmarkDaoImpl;
import app.data.ebook.SampleBookmarkDaoImpl;
import app.data.ebook.EpubRecentReadDaoImpl;
import app.data.ebook.PdfBookmarkReleaseDaoImpl;
import app.data.ebook.PdfBookmarkSampleDaoImpl;
import app.data.ebook.EbookPdfRecentReadDaoImpl;
import app.data.ebook.EbookReleaseDaoImpl;
import app.data.ebook.EbookSampleDaoImpl;
import app.data.ebook.EbookSelectFileTypeDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The abstract EbookDatabase declares the DAO accessors overridden below, so callers obtain DAOs
 * through the base type while this class supplies the schema and helper wiring.
 */
public final class EbookDatabase_Impl extends EbookDatabase {
  /**
   * Cached DAO instances, one per accessor, null until first requested; volatile so a DAO assigned
   * inside an accessor's synchronized block is seen fully constructed by threads that read the
   * field on the unsynchronized fast path.
   */
  private volatile EbookEpubBookmarkDao _ebookEpubBookmarkReleaseDao;

  private volatile EbookDao _ebookDao;

  private volatile EbookSampleAccess _ebookSampleAccess;

  private volatile EbookReleaseAccess _ebookReleaseAccess;

  private volatile EbookSelectFileTypeDao _ebookSelectFileTypeDao;

  private volatile EbookPdfRecentReadDao _ebookPdfRecentReadDao;

  private volatile EbookEpubRecentReadDao _ebookEpubRecentReadDao;

  private volatile BookmarkEbookSampleDao _ebookPdfBookmarkSampleDao;

  private volatile BookmarkEbookReleaseDao _ebookPdfBookmarkReleaseDao;

  private volatile EbookEpubBookmarkSampleDao _ebookEpubBookmarkSampleDao;

  /**
   * The table names passed here are the ones whose writes Room watches so observable queries run
   * again; a table left out of this list would change without notifying observers. Both maps are
   * empty because the schema has no FTS shadow tables and no views.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // The eight names must match the tables created in createAllTables exactly, including the
    // sample and release variants; the order has no effect on tracking.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "ebook","ebook_pdf_bookmark_sample","ebook_pdf_bookmark_release","ebook_select_file_type","ebook_pdf_recent_read","ebook_epub_recent_read","ebook_epub_bookmark_sample","ebook_epub_bookmark_release");
  }

  /**
   * Builds the SQLite open helper whose callback drives creation, migration, validation and
   * opening of the database file for the given Room configuration.
   */
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries schema version 1, which RoomOpenHelper compares with the file's stored
    // version to decide between creating, migrating or just opening. The two strings passed after
    // the delegate are the identity hashes it accepts when reading room_master_table; a stored
    // hash that matches neither makes Room refuse to open the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Parent table for the recent-read rows: id is the autoincrement row key, while the triple
        // user_id, ebook_id, ebook_type identifies a book per user. Only password and updated_at
        // may be null; an insert missing any other column is rejected by SQLite.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ebook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `ebook_id` INTEGER NOT NULL, `ebook_type` TEXT NOT NULL, `extension` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `username` TEXT NOT NULL, `aliasname` TEXT NOT NULL, `main_category` INTEGER NOT NULL, `sub_category` INTEGER NOT NULL, `main_title_category` TEXT NOT NULL, `sub_title_category` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `publisher_tag` TEXT NOT NULL, `password` TEXT, `updated_at` TEXT)");
        // This unique index does two jobs: it rejects a second row for the same user, ebook and
        // type, and it makes that triple a valid parent key for the composite foreign keys in both
        // recent-read tables. Without it SQLite reports a foreign key mismatch when those child
        // tables are written.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ebook_user_id_ebook_id_ebook_type` ON `ebook` (`user_id`, `ebook_id`, `ebook_type`)");
        // PDF sample bookmarks are unique per page, user and ebook, so bookmarking the same page
        // of one book twice for a user conflicts with the existing row instead of adding a second
        // one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ebook_pdf_bookmark_sample` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `ebook_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `updated_at` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ebook_pdf_bookmark_sample_page_user_id_ebook_id` ON `ebook_pdf_bookmark_sample` (`page`, `user_id`, `ebook_id`)");
        // Same layout and uniqueness rule as the sample bookmark table, kept in its own table;
        // neither PDF bookmark table has a foreign key to ebook, so bookmarks may refer to ebook
        // ids that have no ebook row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ebook_pdf_bookmark_release` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `ebook_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `updated_at` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ebook_pdf_bookmark_release_page_user_id_ebook_id` ON `ebook_pdf_bookmark_release` (`page`, `user_id`, `ebook_id`)");
        // Keyed by the pair (user_id, ebook_id) with no separate id, so at most one extension is
        // kept per user and book. The timestamp here is named update_at, not updated_at, and the
        // validation below expects exactly this spelling.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ebook_select_file_type` (`user_id` INTEGER NOT NULL, `ebook_id` INTEGER NOT NULL, `extension` TEXT NOT NULL, `update_at` TEXT, PRIMARY KEY(`user_id`, `ebook_id`))");
        // Each PDF recent-read row points at an ebook row by the same triple. With foreign keys
        // enabled in onOpen, deleting that ebook deletes this row, changing the triple in ebook
        // rewrites it here, and inserting a triple absent from ebook fails. No unique index limits
        // how many rows share one triple.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ebook_pdf_recent_read` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `ebook_id` INTEGER NOT NULL, `ebook_type` TEXT NOT NULL, `current_page` INTEGER NOT NULL, `total_page` INTEGER NOT NULL, `update_at` TEXT, FOREIGN KEY(`user_id`, `ebook_id`, `ebook_type`) REFERENCES `ebook`(`user_id`, `ebook_id`, `ebook_type`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // Same foreign key and cascade rules as the PDF recent-read table, but the position is
        // kept as a required progressions text value instead of current and total page numbers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ebook_epub_recent_read` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `ebook_id` INTEGER NOT NULL, `ebook_type` TEXT NOT NULL, `progressions` TEXT NOT NULL, `update_at` TEXT, FOREIGN KEY(`user_id`, `ebook_id`, `ebook_type`) REFERENCES `ebook`(`user_id`, `ebook_id`, `ebook_type`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // EPUB bookmarks record a resource position (index, href, type, title) plus location and
        // locator text. Unlike the PDF tables there is no unique index, so identical bookmarks can
        // be stored more than once, and no foreign key ties them to ebook.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ebook_epub_bookmark_sample` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `ebook_id` INTEGER NOT NULL, `resource_index` INTEGER NOT NULL, `resource_href` TEXT NOT NULL, `resource_type` TEXT NOT NULL, `resource_title` TEXT NOT NULL, `location` TEXT NOT NULL, `locator_text` TEXT NOT NULL, `updated_at` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ebook_epub_bookmark_release` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `ebook_id` INTEGER NOT NULL, `resource_index` INTEGER NOT NULL, `resource_href` TEXT NOT NULL, `resource_type` TEXT NOT NULL, `resource_title` TEXT NOT NULL, `location` TEXT NOT NULL, `locator_text` TEXT NOT NULL, `updated_at` TEXT)");
        // room_master_table stores the identity hash that RoomOpenHelper reads on later opens;
        // INSERT OR REPLACE keeps a single row at its fixed id, so re-running creation overwrites
        // rather than duplicates it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e005baed836fc6a4d40a664b6a9ed25')");
      }

      // Used when Room falls back to destructive migration: all eight tables are dropped,
      // registered callbacks get onDestructiveMigration, and Room then rebuilds the schema through
      // createAllTables, so all stored ebooks, bookmarks and reading positions are lost.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ebook`");
        db.execSQL("DROP TABLE IF EXISTS `ebook_pdf_bookmark_sample`");
        db.execSQL("DROP TABLE IF EXISTS `ebook_pdf_bookmark_release`");
        db.execSQL("DROP TABLE IF EXISTS `ebook_select_file_type`");
        db.execSQL("DROP TABLE IF EXISTS `ebook_pdf_recent_read`");
        db.execSQL("DROP TABLE IF EXISTS `ebook_epub_recent_read`");
        db.execSQL("DROP TABLE IF EXISTS `ebook_epub_bookmark_sample`");
        db.execSQL("DROP TABLE IF EXISTS `ebook_epub_bookmark_release`");
        // mCallbacks is null when no callbacks were registered with the builder, hence the guard
        // before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file and only forwards the event, so registered
      // callbacks see the tables already in place and can seed them.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // SQLite leaves foreign key enforcement off on every new connection and does not keep the
        // setting in the file, so it is set on each open; without it the CASCADE rules on the
        // recent-read tables would not run and rows pointing at missing ebooks could be inserted.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker's bookkeeping on this connection so writes to the tables named in
        // createInvalidationTracker are recorded and reach observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Drops any FTS sync triggers before migration SQL runs so they cannot fire during it;
      // createAllTables creates no FTS tables, so normally there are none here.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: with no FTS tables in this schema there are no sync triggers to recreate after
      // a migration.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares the live schema with what the entities expect, table by table in the same order
      // as createAllTables, and stops at the first mismatch. Any change to a column's name, type,
      // nullability or primary key position, or to a foreign key or index, must be made both here
      // and in createAllTables, or the database fails to open.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The column map is sized to the table's column count, seventeen for ebook.
        final HashMap<String, TableInfo.Column> _columnsEbook = new HashMap<String, TableInfo.Column>(17);
        // Column arguments are name, declared type, NOT NULL flag, position in the primary key (0
        // for none, 1 for the single key column), default value and origin; for example password
        // is nullable in its CREATE statement, so its flag below is false to match.
        _columnsEbook.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbook.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbook.put("ebook_id", new TableInfo.Column("ebook_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbook.put("ebook_type", new TableInfo.Column("ebook_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbook.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbook.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbook.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbook.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbook.put("aliasname", new TableInfo.Column("aliasname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbook.put("main_category", new TableInfo.Column("main_category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbook.put("sub_category", new TableInfo.Column("sub_category", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbook.put("main_title_category", new TableInfo.Column("main_title_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbook.put("sub_title_category", new TableInfo.Column("sub_title_category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbook.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbook.put("publisher_tag", new TableInfo.Column("publisher_tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbook.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbook.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ebook references no other table, so its foreign key set stays empty; its one index must
        // list user_id, ebook_id, ebook_type in the same order and with the same unique flag as
        // the CREATE INDEX statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEbook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEbook = new HashSet<TableInfo.Index>(1);
        _indicesEbook.add(new TableInfo.Index("index_ebook_user_id_ebook_id_ebook_type", true, Arrays.<String>asList("user_id", "ebook_id", "ebook_type"), Arrays.<String>asList("ASC", "ASC", "ASC")));
        // The expected description bundles the table name, column map, foreign keys and indices
        // built above.
        final TableInfo _infoEbook = new TableInfo("ebook", _columnsEbook, _foreignKeysEbook, _indicesEbook);
        // TableInfo.read queries the open database's schema for this table, and equals compares
        // the two descriptions; a table that does not exist reads back without columns and so
        // fails the check.
        final TableInfo _existingEbook = TableInfo.read(db, "ebook");
        if (!_infoEbook.equals(_existingEbook)) {
          // The message names the table, its entity class and both descriptions; RoomOpenHelper
          // turns an invalid result into an exception, so the database does not open with a
          // mismatched schema.
          return new RoomOpenHelper.ValidationResult(false, "ebook(com.ixvotix.apps.core.database.model.ebook.Ebook).\n"
                  + " Expected:\n" + _infoEbook + "\n"
                  + " Found:\n" + _existingEbook);
        }
        final HashMap<String, TableInfo.Column> _columnsEbookPdfBookmarkSample = new HashMap<String, TableInfo.Column>(6);
        _columnsEbookPdfBookmarkSample.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookPdfBookmarkSample.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookPdfBookmarkSample.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookPdfBookmarkSample.put("ebook_id", new TableInfo.Column("ebook_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookPdfBookmarkSample.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookPdfBookmarkSample.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEbookPdfBookmarkSample = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEbookPdfBookmarkSample = new HashSet<TableInfo.Index>(1);
        // Must list page, user_id, ebook_id in this order to equal the index created in
        // createAllTables; a reordered list counts as a different index.
        _indicesEbookPdfBookmarkSample.add(new TableInfo.Index("index_ebook_pdf_bookmark_sample_page_user_id_ebook_id", true, Arrays.<String>asList("page", "user_id", "ebook_id"), Arrays.<String>asList("ASC", "ASC", "ASC")));
        final TableInfo _infoEbookPdfBookmarkSample = new TableInfo("ebook_pdf_bookmark_sample", _columnsEbookPdfBookmarkSample, _foreignKeysEbookPdfBookmarkSample, _indicesEbookPdfBookmarkSample);
        final TableInfo _existingEbookPdfBookmarkSample = TableInfo.read(db, "ebook_pdf_bookmark_sample");
        if (!_infoEbookPdfBookmarkSample.equals(_existingEbookPdfBookmarkSample)) {
          return new RoomOpenHelper.ValidationResult(false, "ebook_pdf_bookmark_sample(com.ixvotix.apps.core.database.model.ebook.EbookPdfBookmarkSample).\n"
                  + " Expected:\n" + _infoEbookPdfBookmarkSample + "\n"
                  + " Found:\n" + _existingEbookPdfBookmarkSample);
        }
        final HashMap<String, TableInfo.Column> _columnsEbookPdfBookmarkRelease = new HashMap<String, TableInfo.Column>(6);
        _columnsEbookPdfBookmarkRelease.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookPdfBookmarkRelease.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookPdfBookmarkRelease.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookPdfBookmarkRelease.put("ebook_id", new TableInfo.Column("ebook_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookPdfBookmarkRelease.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookPdfBookmarkRelease.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEbookPdfBookmarkRelease = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEbookPdfBookmarkRelease = new HashSet<TableInfo.Index>(1);
        _indicesEbookPdfBookmarkRelease.add(new TableInfo.Index("index_ebook_pdf_bookmark_release_page_user_id_ebook_id", true, Arrays.<String>asList("page", "user_id", "ebook_id"), Arrays.<String>asList("ASC", "ASC", "ASC")));
        final TableInfo _infoEbookPdfBookmarkRelease = new TableInfo("ebook_pdf_bookmark_release", _columnsEbookPdfBookmarkRelease, _foreignKeysEbookPdfBookmarkRelease, _indicesEbookPdfBookmarkRelease);
        final TableInfo _existingEbookPdfBookmarkRelease = TableInfo.read(db, "ebook_pdf_bookmark_release");
        if (!_infoEbookPdfBookmarkRelease.equals(_existingEbookPdfBookmarkRelease)) {
          return new RoomOpenHelper.ValidationResult(false, "ebook_pdf_bookmark_release(com.ixvotix.apps.core.database.model.ebook.EbookPdfBookmarkRelease).\n"
                  + " Expected:\n" + _infoEbookPdfBookmarkRelease + "\n"
                  + " Found:\n" + _existingEbookPdfBookmarkRelease);
        }
        final HashMap<String, TableInfo.Column> _columnsEbookSelectFileType = new HashMap<String, TableInfo.Column>(4);
        // Positions 1 and 2 encode the composite primary key order (user_id, ebook_id); swapping
        // them would describe PRIMARY KEY(ebook_id, user_id) and no longer match the created
        // table.
        _columnsEbookSelectFileType.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookSelectFileType.put("ebook_id", new TableInfo.Column("ebook_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookSelectFileType.put("extension", new TableInfo.Column("extension", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // update_at, not updated_at, matching the CREATE statement for this table.
        _columnsEbookSelectFileType.put("update_at", new TableInfo.Column("update_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEbookSelectFileType = new HashSet<TableInfo.ForeignKey>(0);
        // No explicit indices are declared for this table, so the expected set is empty; the
        // composite primary key alone enforces one row per user and ebook.
        final HashSet<TableInfo.Index> _indicesEbookSelectFileType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEbookSelectFileType = new TableInfo("ebook_select_file_type", _columnsEbookSelectFileType, _foreignKeysEbookSelectFileType, _indicesEbookSelectFileType);
        final TableInfo _existingEbookSelectFileType = TableInfo.read(db, "ebook_select_file_type");
        if (!_infoEbookSelectFileType.equals(_existingEbookSelectFileType)) {
          return new RoomOpenHelper.ValidationResult(false, "ebook_select_file_type(com.ixvotix.apps.core.database.model.ebook.EbookSelectFileType).\n"
                  + " Expected:\n" + _infoEbookSelectFileType + "\n"
                  + " Found:\n" + _existingEbookSelectFileType);
        }
        final HashMap<String, TableInfo.Column> _columnsEbookPdfRecentRead = new HashMap<String, TableInfo.Column>(7);
        _columnsEbookPdfRecentRead.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookPdfRecentRead.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookPdfRecentRead.put("ebook_id", new TableInfo.Column("ebook_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookPdfRecentRead.put("ebook_type", new TableInfo.Column("ebook_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookPdfRecentRead.put("current_page", new TableInfo.Column("current_page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookPdfRecentRead.put("total_page", new TableInfo.Column("total_page", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The nullable timestamp is update_at here too, matching this table's CREATE statement.
        _columnsEbookPdfRecentRead.put("update_at", new TableInfo.Column("update_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEbookPdfRecentRead = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, ON DELETE action, ON UPDATE action, child
        // columns and parent columns; both actions are CASCADE, and the two lists pair position by
        // position with the columns of the unique index on ebook.
        _foreignKeysEbookPdfRecentRead.add(new TableInfo.ForeignKey("ebook", "CASCADE", "CASCADE", Arrays.<String>asList("user_id", "ebook_id", "ebook_type"), Arrays.<String>asList("user_id", "ebook_id", "ebook_type")));
        // No index on the child columns, so a cascade from ebook has to scan this table to find
        // matching rows.
        final HashSet<TableInfo.Index> _indicesEbookPdfRecentRead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEbookPdfRecentRead = new TableInfo("ebook_pdf_recent_read", _columnsEbookPdfRecentRead, _foreignKeysEbookPdfRecentRead, _indicesEbookPdfRecentRead);
        final TableInfo _existingEbookPdfRecentRead = TableInfo.read(db, "ebook_pdf_recent_read");
        if (!_infoEbookPdfRecentRead.equals(_existingEbookPdfRecentRead)) {
          return new RoomOpenHelper.ValidationResult(false, "ebook_pdf_recent_read(com.ixvotix.apps.core.database.model.ebook.EbookPdfRecentRead).\n"
                  + " Expected:\n" + _infoEbookPdfRecentRead + "\n"
                  + " Found:\n" + _existingEbookPdfRecentRead);
        }
        final HashMap<String, TableInfo.Column> _columnsEbookEpubRecentRead = new HashMap<String, TableInfo.Column>(6);
        _columnsEbookEpubRecentRead.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubRecentRead.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubRecentRead.put("ebook_id", new TableInfo.Column("ebook_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubRecentRead.put("ebook_type", new TableInfo.Column("ebook_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // progressions is required text; an empty string is accepted but null is not.
        _columnsEbookEpubRecentRead.put("progressions", new TableInfo.Column("progressions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubRecentRead.put("update_at", new TableInfo.Column("update_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEbookEpubRecentRead = new HashSet<TableInfo.ForeignKey>(1);
        // Same composite foreign key as the PDF recent-read table, so deleting or rekeying an
        // ebook row reaches both tables.
        _foreignKeysEbookEpubRecentRead.add(new TableInfo.ForeignKey("ebook", "CASCADE", "CASCADE", Arrays.<String>asList("user_id", "ebook_id", "ebook_type"), Arrays.<String>asList("user_id", "ebook_id", "ebook_type")));
        final HashSet<TableInfo.Index> _indicesEbookEpubRecentRead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEbookEpubRecentRead = new TableInfo("ebook_epub_recent_read", _columnsEbookEpubRecentRead, _foreignKeysEbookEpubRecentRead, _indicesEbookEpubRecentRead);
        final TableInfo _existingEbookEpubRecentRead = TableInfo.read(db, "ebook_epub_recent_read");
        if (!_infoEbookEpubRecentRead.equals(_existingEbookEpubRecentRead)) {
          return new RoomOpenHelper.ValidationResult(false, "ebook_epub_recent_read(com.ixvotix.apps.core.database.model.ebook.EbookEpubRecentRead).\n"
                  + " Expected:\n" + _infoEbookEpubRecentRead + "\n"
                  + " Found:\n" + _existingEbookEpubRecentRead);
        }
        final HashMap<String, TableInfo.Column> _columnsEbookEpubBookmarkSample = new HashMap<String, TableInfo.Column>(10);
        _columnsEbookEpubBookmarkSample.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkSample.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkSample.put("ebook_id", new TableInfo.Column("ebook_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkSample.put("resource_index", new TableInfo.Column("resource_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkSample.put("resource_href", new TableInfo.Column("resource_href", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkSample.put("resource_type", new TableInfo.Column("resource_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkSample.put("resource_title", new TableInfo.Column("resource_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkSample.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkSample.put("locator_text", new TableInfo.Column("locator_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkSample.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Neither foreign keys nor indices are expected for the EPUB bookmark tables, matching
        // their CREATE statements, which declare none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEbookEpubBookmarkSample = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEbookEpubBookmarkSample = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEbookEpubBookmarkSample = new TableInfo("ebook_epub_bookmark_sample", _columnsEbookEpubBookmarkSample, _foreignKeysEbookEpubBookmarkSample, _indicesEbookEpubBookmarkSample);
        final TableInfo _existingEbookEpubBookmarkSample = TableInfo.read(db, "ebook_epub_bookmark_sample");
        if (!_infoEbookEpubBookmarkSample.equals(_existingEbookEpubBookmarkSample)) {
          return new RoomOpenHelper.ValidationResult(false, "ebook_epub_bookmark_sample(com.ixvotix.apps.core.database.model.ebook.EbookEpubBookmarkSample).\n"
                  + " Expected:\n" + _infoEbookEpubBookmarkSample + "\n"
                  + " Found:\n" + _existingEbookEpubBookmarkSample);
        }
        final HashMap<String, TableInfo.Column> _columnsEbookEpubBookmarkRelease = new HashMap<String, TableInfo.Column>(10);
        _columnsEbookEpubBookmarkRelease.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkRelease.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkRelease.put("ebook_id", new TableInfo.Column("ebook_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkRelease.put("resource_index", new TableInfo.Column("resource_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkRelease.put("resource_href", new TableInfo.Column("resource_href", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkRelease.put("resource_type", new TableInfo.Column("resource_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkRelease.put("resource_title", new TableInfo.Column("resource_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkRelease.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkRelease.put("locator_text", new TableInfo.Column("locator_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEbookEpubBookmarkRelease.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEbookEpubBookmarkRelease = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEbookEpubBookmarkRelease = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEbookEpubBookmarkRelease = new TableInfo("ebook_epub_bookmark_release", _columnsEbookEpubBookmarkRelease, _foreignKeysEbookEpubBookmarkRelease, _indicesEbookEpubBookmarkRelease);
        final TableInfo _existingEbookEpubBookmarkRelease = TableInfo.read(db, "ebook_epub_bookmark_release");
        if (!_infoEbookEpubBookmarkRelease.equals(_existingEbookEpubBookmarkRelease)) {
          return new RoomOpenHelper.ValidationResult(false, "ebook_epub_bookmark_release(com.ixvotix.apps.core.database.model.ebook.EbookEpubBookmarkRelease).\n"
                  + " Expected:\n" + _infoEbookEpubBookmarkRelease + "\n"
                  + " Found:\n" + _existingEbookEpubBookmarkRelease);
        }
        // Reached only when all eight tables match their expected descriptions, letting Room go on
        // opening the file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2e005baed836fc6a4d40a664b6a9ed25", "7bf6c7feeab3923d0e007ddf9821393a");
    // The file name comes from the Room configuration and the callback is the RoomOpenHelper built
    // above, so every create, upgrade, downgrade and open event goes through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory decides which SQLite implementation backs the helper; this class
    // supplies only the name and callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // performClear deletes the rows of the listed tables inside a transaction without dropping
    // them; true tells it the schema has foreign keys, so Room relaxes foreign key checking during
    // the clear and ebook can be emptied before the tables that reference it.
    performClear(true, "ebook", "ebook_pdf_bookmark_sample", "ebook_pdf_bookmark_release", "ebook_select_file_type", "ebook_pdf_recent_read", "ebook_epub_recent_read", "ebook_epub_bookmark_sample", "ebook_epub_bookmark_release");
  }

  /**
   * No auto migrations are declared, so moving beyond schema version 1 relies on migrations
   * supplied to the builder or on destructive fallback.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Empty because there are no auto migrations, so Room needs no spec instances from the builder.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, so Room
   * can check that every required converter was supplied to the builder before any DAO uses it.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EbookDao.class, EbookDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EbookSampleAccess.class, EbookSampleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EbookReleaseAccess.class, EbookReleaseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EbookSelectFileTypeDao.class, EbookSelectFileTypeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EbookPdfRecentReadDao.class, EbookPdfRecentReadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EbookEpubRecentReadDao.class, EpubRecentReadDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkEbookSampleDao.class, PdfBookmarkSampleDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkEbookReleaseDao.class, PdfBookmarkReleaseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EbookEpubBookmarkSampleDao.class, SampleBookmarkDaoImpl.getRequiredConverters());
    // EbookEpubBookmarkDao pairs with ReleaseBookmarkDaoImpl, the class that
    // ebookEpubBookmarkReleaseDao builds, so the converter check matches the instance that
    // accessor returns.
    _typeConvertersMap.put(EbookEpubBookmarkDao.class, ReleaseBookmarkDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Lazily builds one EbookDaoImpl for this database and returns the same instance on later calls;
   * the DAO receives this database, so its queries use this connection and invalidation tracker.
   */
  @Override
  public EbookDao ebookDao() {
    // Fast path without locking once the DAO exists; volatile makes this unlocked read safe.
    if (_ebookDao != null) {
      return _ebookDao;
    } else {
      // Locks on the database itself, the monitor shared by all ten accessors, so creating one DAO
      // briefly blocks first-time creation of the others.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO while this
        // one waited; without the second check two instances could be built and one lost.
        if(_ebookDao == null) {
          _ebookDao = new EbookDaoImpl(this);
        }
        return _ebookDao;
      }
    }
  }

  /**
   * Builds ReleaseBookmarkDaoImpl behind the EbookEpubBookmarkDao interface and caches it in
   * _ebookEpubBookmarkReleaseDao, using the same double-checked locking as ebookDao.
   */
  @Override
  public EbookEpubBookmarkDao ebookEpubBookmarkReleaseDao() {
    if (_ebookEpubBookmarkReleaseDao != null) {
      return _ebookEpubBookmarkReleaseDao;
    } else {
      synchronized(this) {
        if(_ebookEpubBookmarkReleaseDao == null) {
          _ebookEpubBookmarkReleaseDao = new ReleaseBookmarkDaoImpl(this);
        }
        return _ebookEpubBookmarkReleaseDao;
      }
    }
  }

  /**
   * Builds SampleBookmarkDaoImpl once and caches it in _ebookEpubBookmarkSampleDao, with the same
   * locking pattern as ebookDao.
   */
  @Override
  public EbookEpubBookmarkSampleDao ebookEpubBookmarkSampleDao() {
    if (_ebookEpubBookmarkSampleDao != null) {
      return _ebookEpubBookmarkSampleDao;
    } else {
      synchronized(this) {
        if(_ebookEpubBookmarkSampleDao == null) {
          _ebookEpubBookmarkSampleDao = new SampleBookmarkDaoImpl(this);
        }
        return _ebookEpubBookmarkSampleDao;
      }
    }
  }

  /**
   * Builds EpubRecentReadDaoImpl once for the EPUB recent-read table, cached in
   * _ebookEpubRecentReadDao.
   */
  @Override
  public EbookEpubRecentReadDao ebookEpubRecentReadDao() {
    if (_ebookEpubRecentReadDao != null) {
      return _ebookEpubRecentReadDao;
    } else {
      synchronized(this) {
        if(_ebookEpubRecentReadDao == null) {
          _ebookEpubRecentReadDao = new EpubRecentReadDaoImpl(this);
        }
        return _ebookEpubRecentReadDao;
      }
    }
  }

  /**
   * Returns PdfBookmarkReleaseDaoImpl typed as BookmarkEbookReleaseDao, created on first use under
   * the database lock.
   */
  @Override
  public BookmarkEbookReleaseDao ebookPdfBookmarkReleaseDao() {
    if (_ebookPdfBookmarkReleaseDao != null) {
      return _ebookPdfBookmarkReleaseDao;
    } else {
      synchronized(this) {
        if(_ebookPdfBookmarkReleaseDao == null) {
          _ebookPdfBookmarkReleaseDao = new PdfBookmarkReleaseDaoImpl(this);
        }
        return _ebookPdfBookmarkReleaseDao;
      }
    }
  }

  /**
   * Returns PdfBookmarkSampleDaoImpl typed as BookmarkEbookSampleDao, created on first use under
   * the database lock.
   */
  @Override
  public BookmarkEbookSampleDao ebookPdfBookmarkSampleDao() {
    if (_ebookPdfBookmarkSampleDao != null) {
      return _ebookPdfBookmarkSampleDao;
    } else {
      synchronized(this) {
        if(_ebookPdfBookmarkSampleDao == null) {
          _ebookPdfBookmarkSampleDao = new PdfBookmarkSampleDaoImpl(this);
        }
        return _ebookPdfBookmarkSampleDao;
      }
    }
  }

  /**
   * Builds EbookPdfRecentReadDaoImpl once and caches it in _ebookPdfRecentReadDao.
   */
  @Override
  public EbookPdfRecentReadDao ebookPdfRecentReadDao() {
    if (_ebookPdfRecentReadDao != null) {
      return _ebookPdfRecentReadDao;
    } else {
      synchronized(this) {
        if(_ebookPdfRecentReadDao == null) {
          _ebookPdfRecentReadDao = new EbookPdfRecentReadDaoImpl(this);
        }
        return _ebookPdfRecentReadDao;
      }
    }
  }

  /**
   * Named ebookReleaseDao but typed EbookReleaseAccess; the instance is an EbookReleaseDaoImpl
   * cached in _ebookReleaseAccess.
   */
  @Override
  public EbookReleaseAccess ebookReleaseDao() {
    if (_ebookReleaseAccess != null) {
      return _ebookReleaseAccess;
    } else {
      synchronized(this) {
        if(_ebookReleaseAccess == null) {
          _ebookReleaseAccess = new EbookReleaseDaoImpl(this);
        }
        return _ebookReleaseAccess;
      }
    }
  }

  /**
   * Named ebookSampleDao but typed EbookSampleAccess; the instance is an EbookSampleDaoImpl cached
   * in _ebookSampleAccess.
   */
  @Override
  public EbookSampleAccess ebookSampleDao() {
    if (_ebookSampleAccess != null) {
      return _ebookSampleAccess;
    } else {
      synchronized(this) {
        if(_ebookSampleAccess == null) {
          _ebookSampleAccess = new EbookSampleDaoImpl(this);
        }
        return _ebookSampleAccess;
      }
    }
  }

  /**
   * Builds EbookSelectFileTypeDaoImpl once for the per-user file type table, using the same
   * double-checked locking as the other accessors.
   */
  @Override
  public EbookSelectFileTypeDao ebookSelectFileTypeDao() {
    if (_ebookSelectFileTypeDao != null) {
      return _ebookSelectFileTypeDao;
    } else {
      synchronized(this) {
        if(_ebookSelectFileTypeDao == null) {
          _ebookSelectFileTypeDao = new EbookSelectFileTypeDaoImpl(this);
        }
        return _ebookSelectFileTypeDao;
      }
    }
  }
}
