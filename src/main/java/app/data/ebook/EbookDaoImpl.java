/*
 * Room data-access implementation for the ebook table. Inserts run an INSERT OR IGNORE adapter
 * inside a transaction, and deletes use a shared prepared statement. Single-row reads go through
 * querySingle, which runs a statement on Room's executor and maps the first row with a Reader.
 * Enum columns pass through EbookConverter as strings and dates through ThaiDateFormatter.
 * readEbook rebuilds a whole Ebook by column name for both the single read and the paging source,
 * and the update list is a Flow that Room re-runs after writes to the ebook table.
 */
package app.data.ebook;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ebook.Ebook;
import app.ebook.EbookExtension;
import app.ebook.EbookType;
import app.ebook.update.EbookDataUpdateItem;
import app.format.EbookConverter;
import app.format.ThaiDateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.threeten.bp.OffsetDateTime;

/**
 * Reads and writes rows of the ebook table: the sample and release files a user has on the
 * device, one per user, ebook and type.
 */
public final class EbookDaoImpl implements EbookDao {
  /**
   * The database that every query and transaction here runs on.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each insertAll call.
   */
  private final EntityInsertionAdapter<Ebook> __insertionAdapterOfEbook;

  /**
   * Hands out one compiled DELETE statement at a time; deleteById must release it after use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public EbookDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEbook = new EntityInsertionAdapter<Ebook>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new entity is inserted without a fixed id. OR
        // IGNORE skips, without an error, a row that breaks a uniqueness constraint, so the stored
        // row is kept.
        return "INSERT OR IGNORE INTO `ebook` (`id`,`user_id`,`ebook_id`,`ebook_type`,`extension`,`path`,`name`,`username`,`aliasname`,`main_category`,`sub_category`,`main_title_category`,`sub_title_category`,`thumbnail`,`publisher_tag`,`password`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Ebook value) {
        // Bind indexes follow the column list of the query above, from 1 for id up to 17 for
        // updated_at.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindLong(3, value.getEbookId());
        stmt.bindString(4, EbookConverter.INSTANCE.fromEbookType(value.getEbookType()));
        stmt.bindString(5, EbookConverter.INSTANCE.fromEbookExtension(value.getExtension()));
        stmt.bindString(6, value.getPath());
        stmt.bindString(7, value.getName());
        stmt.bindString(8, value.getUsername());
        stmt.bindString(9, value.getAliasname());
        stmt.bindLong(10, value.getMainCategory());
        stmt.bindLong(11, value.getSubCategory());
        stmt.bindString(12, value.getMainTitleCategory());
        stmt.bindString(13, value.getSubTitleCategory());
        stmt.bindString(14, value.getThumbnail());
        stmt.bindString(15, value.getPublisherTag());
        // Password and date are the only columns bound as possibly null; every other string is
        // bound directly.
        bindNullable(stmt, 16, value.getPassword());
        bindNullable(stmt, 17, ThaiDateFormatter.fromOffsetDateTime(value.getUpdatedAt()));
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The extension is not part of the WHERE, so every stored extension of that type is
        // deleted for the user's ebook.
        return "DELETE FROM ebook WHERE user_id = ? AND ebook_id = ? AND ebook_type = ?";
      }
    };
  }

  /**
   * Chooses between bindNull and bindString, so a null password or date is stored as SQL NULL.
   */
  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * No type converters are declared for this DAO; the conversions are called directly instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<EbookDataUpdateItem>> getEbookDataListFromUserId(final int userId, final EbookType ebookType) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT ebook_id, updated_at FROM ebook WHERE user_id = ? AND ebook_type = ?", 2);
    _statement.bindLong(1, userId);
    _statement.bindString(2, EbookConverter.INSTANCE.fromEbookType(ebookType));
    // The table name tells Room which invalidations re-run the callable, so each write to ebook
    // emits a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"ebook"}, new Callable<List<EbookDataUpdateItem>>() {
      @Override
      public List<EbookDataUpdateItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list to the number of rows.
          final List<EbookDataUpdateItem> _result = new ArrayList<EbookDataUpdateItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A NULL ebook_id becomes null in the item, and updated_at is handed to
            // ThaiDateFormatter as text or null.
            _result.add(new EbookDataUpdateItem(_cursor.isNull(0) ? null : _cursor.getInt(0),
                ThaiDateFormatter.toOffsetDateTime(_cursor.isNull(1) ? null : _cursor.getString(1))));
          }
          return _result;
        } finally {
          // Only the cursor is closed after each emission; the statement stays for the next run.
          _cursor.close();
        }
      }

      // The statement is reused by every emission, so it is released only with the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertAll(final Ebook[] ebook, final Continuation<? super Unit> $completion) {
    // true marks the call as a transaction, so Room runs it on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole array is inserted in one transaction. If a bind throws before
        // setTransactionSuccessful, endTransaction rolls back every row of that call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfEbook.insert(ebook);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final int userId, final int ebookId, final EbookType ebookType,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction opens, and the outer finally returns it to
        // the holder even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, userId);
        _stmt.bindLong(2, ebookId);
        _stmt.bindString(3, EbookConverter.INSTANCE.fromEbookType(ebookType));
        try {
          __db.beginTransaction();
          try {
            // Matching no row deletes nothing and is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUpdatedEbook(final int userId, final int ebookId,
      final Continuation<? super OffsetDateTime> $completion) {
    // With neither type nor extension in the WHERE, several rows can match, and querySingle reads
    // only the first one the database returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT updated_at FROM ebook WHERE user_id = ? AND ebook_id = ?", 2);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, ebookId);
    return querySingle(_statement, new Reader<OffsetDateTime>() {
      @Override
      public OffsetDateTime read(Cursor cursor) {
        return ThaiDateFormatter.toOffsetDateTime(cursor.isNull(0) ? null : cursor.getString(0));
      }
    }, $completion);
  }

  @Override
  public Object getPdfPassword(final int userId, final int ebookId, final EbookType ebookType,
      final EbookExtension ebookExtension, final Continuation<? super String> $completion) {
    // Bound in the order user, ebook, type, extension, which acquireByKey follows;
    // EbookAccessQuery binds extension before type for its own queries.
    final RoomSQLiteQuery _statement = acquireByKey("SELECT password FROM ebook WHERE user_id = ? AND ebook_id = ? AND ebook_type = ? AND extension = ?",
        userId, ebookId, ebookType, ebookExtension);
    return querySingle(_statement, new Reader<String>() {
      @Override
      public String read(Cursor cursor) {
        // A NULL password is returned as null.
        return cursor.isNull(0) ? null : cursor.getString(0);
      }
    }, $completion);
  }

  @Override
  public Object getEbookFromIdAndType(final int userId, final int ebookId, final EbookType ebookType,
      final EbookExtension ebookExtension, final Continuation<? super Ebook> $completion) {
    // SELECT * lets readEbook fill every field of Ebook.
    final RoomSQLiteQuery _statement = acquireByKey("SELECT * FROM ebook WHERE user_id = ? AND ebook_id = ? AND ebook_type = ? AND extension = ?",
        userId, ebookId, ebookType, ebookExtension);
    return querySingle(_statement, new Reader<Ebook>() {
      @Override
      public Ebook read(Cursor cursor) {
        return readEbook(cursor);
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, Ebook> getEbookPagingSource(final int userId, final EbookType ebookType,
      final boolean isAsc) {
    // Rows are numbered as they are added, so id orders them by when they were downloaded.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ebook WHERE user_id = ? AND ebook_type = ? ORDER BY CASE WHEN ? = 1 THEN id END ASC, CASE WHEN ? = 0 THEN id END DESC", 4);
    _statement.bindLong(1, userId);
    _statement.bindString(2, EbookConverter.INSTANCE.fromEbookType(ebookType));
    // Both flag placeholders get the same value. With 1, the first CASE yields id and the second
    // yields NULL for every row, so the rows sort ascending. With 0 it is the reverse, so only one
    // ORDER BY term ever has an effect.
    _statement.bindLong(3, isAsc ? 1 : 0);
    _statement.bindLong(4, isAsc ? 1 : 0);
    // LimitOffsetPagingSource pages over this statement with LIMIT and OFFSET and is tied to the
    // ebook table, so a download or delete reloads the list.
    return new androidx.room.paging.LimitOffsetPagingSource<Ebook>(_statement, __db, "ebook") {
      @Override
      protected List<Ebook> convertRows(Cursor cursor) {
        final List<Ebook> _result = new ArrayList<Ebook>(cursor.getCount());
        while (cursor.moveToNext()) {
          _result.add(readEbook(cursor));
        }
        return _result;
      }
    };
  }

  /**
   * Maps the current cursor row to a result, which lets querySingle serve three queries with
   * different columns.
   */
  private interface Reader<T> {
    T read(Cursor cursor);
  }

  /**
   * Runs the query off the main thread and reads its first row; no row gives null.
   */
  private <T> Object querySingle(final RoomSQLiteQuery statement, final Reader<T> reader,
      final Continuation<? super T> $completion) {
    // The signal lets a cancelled coroutine stop the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<T>() {
      @Override
      public T call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, statement, false, _cancellationSignal);
        try {
          // Only the first row is read, and no row gives null without calling the reader.
          return _cursor.moveToFirst() ? reader.read(_cursor) : null;
        } finally {
          _cursor.close();
          // The statement is released after its single use, so each call must acquire a new one.
          statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same four-placeholder binding as in EbookAccessQuery, but with type at index 3 and extension
   * at 4, matching the SQL of its two callers.
   */
  private static RoomSQLiteQuery acquireByKey(final String sql, final int userId, final int ebookId,
      final EbookType ebookType, final EbookExtension ebookExtension) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 4);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, ebookId);
    _statement.bindString(3, EbookConverter.INSTANCE.fromEbookType(ebookType));
    _statement.bindString(4, EbookConverter.INSTANCE.fromEbookExtension(ebookExtension));
    return _statement;
  }

  private static Ebook readEbook(Cursor cursor) {
    // Each column is found by name, and getColumnIndexOrThrow throws if the cursor lacks one;
    // password and updated_at are the only columns checked for NULL.
    return new Ebook(
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "user_id")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "ebook_id")),
        EbookConverter.INSTANCE.stringToEbookType(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "ebook_type"))),
        EbookConverter.INSTANCE.stringToEbookExtension(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "extension"))),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "path")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "username")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "aliasname")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "main_category")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "sub_category")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "main_title_category")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "sub_title_category")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "thumbnail")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "publisher_tag")),
        cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "password")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "password")),
        ThaiDateFormatter.toOffsetDateTime(cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "updated_at")) ? null : cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "updated_at"))));
  }
}
