/*
 * Room data-access implementation for ebook_pdf_recent_read, which stores the page a user reached
 * in a PDF ebook. insert and update run their adapters inside a transaction on Room's executor.
 * Both adapters fill the seven columns through bindRow, and update binds the id once more as the
 * WHERE key at index 8. getEbookPdfRecentReadById loads one row for a user, ebook and type, or
 * null when none is stored.
 */
package app.data.ebook;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.ebook.EbookType;
import app.ebook.ReadingProgress;
import app.format.EbookConverter;
import app.format.ThaiDateFormatter;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Reads and writes rows of ebook_pdf_recent_read: the page a user reached in a PDF ebook.
 */
public final class EbookPdfRecentReadDaoImpl implements EbookPdfRecentReadDao {
  /**
   * The database that both adapters and the query run on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ReadingProgress> __insertionAdapterOfReadingProgress;

  private final EntityDeletionOrUpdateAdapter<ReadingProgress> __updateAdapterOfReadingProgress;

  public EbookPdfRecentReadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReadingProgress = new EntityInsertionAdapter<ReadingProgress>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a row that conflicts on a unique key and writes the new one in its
        // place. An id of 0 is written as NULL, so a new entry gets an id from the database.
        return "INSERT OR REPLACE INTO `ebook_pdf_recent_read` (`id`,`user_id`,`ebook_id`,`ebook_type`,`current_page`,`total_page`,`update_at`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadingProgress value) {
        bindRow(stmt, value);
      }
    };
    this.__updateAdapterOfReadingProgress = new EntityDeletionOrUpdateAdapter<ReadingProgress>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, so a row keeps its id. OR REPLACE removes another row
        // that the new values would clash with on a unique key.
        return "UPDATE OR REPLACE `ebook_pdf_recent_read` SET `id` = ?,`user_id` = ?,`ebook_id` = ?,`ebook_type` = ?,`current_page` = ?,`total_page` = ?,`update_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadingProgress value) {
        bindRow(stmt, value);
        // Index 8 is the WHERE id; the first seven come from bindRow in the column order of the
        // SET list.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  /**
   * Shared by both adapters, so the column order of the INSERT and of the UPDATE's SET list must
   * stay the same.
   */
  private static void bindRow(SupportSQLiteStatement stmt, ReadingProgress value) {
    stmt.bindLong(1, value.getId());
    stmt.bindLong(2, value.getUserId());
    stmt.bindLong(3, value.getEbookId());
    stmt.bindString(4, EbookConverter.INSTANCE.fromEbookType(value.getEbookType()));
    stmt.bindLong(5, value.getCurrentPage());
    stmt.bindLong(6, value.getTotalPage());
    // A null date is stored as SQL NULL.
    final String _tmp = ThaiDateFormatter.fromOffsetDateTime(value.getUpdateAt());
    if (_tmp == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, _tmp);
    }
  }

  /**
   * No type converters are declared for this DAO; EbookConverter and ThaiDateFormatter are called
   * directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final ReadingProgress[] ebookPdfRecentRead, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole array, so either every row is written or, if one
        // throws, none is.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReadingProgress.insert(ebookPdfRecentRead);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ReadingProgress[] ebookPdfRecentRead, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the update once for each element, and a progress whose id has no
          // row changes nothing.
          __updateAdapterOfReadingProgress.handleMultiple(ebookPdfRecentRead);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getEbookPdfRecentReadById(final int userId, final int ebookId, final EbookType ebookType,
      final Continuation<? super ReadingProgress> $completion) {
    // LIMIT 1 reads a single row even if several share the same user, ebook and type.
    final String _sql = "SELECT * FROM ebook_pdf_recent_read WHERE user_id = ? AND ebook_id = ? AND ebook_type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, ebookId);
    _statement.bindString(3, EbookConverter.INSTANCE.fromEbookType(ebookType));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ReadingProgress>() {
      @Override
      public ReadingProgress call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // No matching row gives null rather than an exception.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          return new ReadingProgress(
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "user_id")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "ebook_id")),
              EbookConverter.INSTANCE.stringToEbookType(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "ebook_type"))),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "current_page")),
              _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "total_page")),
              ThaiDateFormatter.toOffsetDateTime(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "update_at"))));
        } finally {
          _cursor.close();
          // Released here because the statement is used only once.
          _statement.release();
        }
      }
    }, $completion);
  }
}
