/*
 * Saves and reads EPUB reading progress, keyed by user, ebook and ebook type, in the
 * ebook_epub_recent_read table through Room. Each suspending method passes its SQL work to
 * CoroutinesRoom.execute and resumes the caller through the supplied Continuation, returning
 * Room's coroutine result object instead of a value. Ebook types are stored as strings made by
 * EbookConverter and timestamps as strings made by ThaiDateFormatter, so a lookup by type only
 * finds rows written with the same conversion. insert writes whole rows, updateProgression
 * rewrites the progress text and time of rows that already exist, and getProgression reads that
 * text back.
 */
package app.data.ebook;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.ebook.EbookProgress;
import app.ebook.EbookType;
import app.format.EbookConverter;
import app.format.ThaiDateFormatter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EpubRecentReadDaoImpl implements EbookEpubRecentReadDao {
  /**
   * Every adapter and statement below is built on this database, so all writes and reads here go
   * through the same Room instance and its transactions.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT used by insert; one compiled statement is reused for each entity
   * in the array.
   */
  private final EntityInsertionAdapter<EbookProgress> __insertionAdapterOfEbookProgress;

  private final EntityDeletionOrUpdateAdapter<EbookProgress> __deletionAdapterOfEbookProgress;

  private final EntityDeletionOrUpdateAdapter<EbookProgress> __updateAdapterOfEbookProgress;

  /**
   * Compiled UPDATE that is handed out by acquire and must be given back by release after each
   * use, so repeated progress updates do not recompile the SQL.
   */
  private final SharedSQLiteStatement __updateProgressionStatement;

  public EpubRecentReadDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEbookProgress = new EntityInsertionAdapter<EbookProgress>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity with id 0 inserts NULL into id,
        // while an entity with id 5 inserts 5 and, under OR REPLACE, replaces any row that
        // conflicts with it on a unique key.
        return "INSERT OR REPLACE INTO `ebook_epub_recent_read` (`id`,`user_id`,`ebook_id`,`ebook_type`,`progressions`,`update_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EbookProgress entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindLong(3, entity.getEbookId());
        // A null string from the converter is bound as SQL NULL; such a row can never be found by
        // the ebook_type = ? filters below, because NULL = NULL is not true in SQL.
        final String _tmp = EbookConverter.INSTANCE.fromEbookType(entity.getEbookType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getProgressions() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProgressions());
        }
        // The timestamp is stored as the formatter's string, and a null string leaves update_at
        // NULL.
        final String _tmp_1 = ThaiDateFormatter.fromOffsetDateTime(entity.getUpdateAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfEbookProgress = new EntityDeletionOrUpdateAdapter<EbookProgress>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ebook_epub_recent_read` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EbookProgress entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfEbookProgress = new EntityDeletionOrUpdateAdapter<EbookProgress>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ebook_epub_recent_read` SET `id` = ?,`user_id` = ?,`ebook_id` = ?,`ebook_type` = ?,`progressions` = ?,`update_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EbookProgress entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindLong(3, entity.getEbookId());
        final String _tmp = EbookConverter.INSTANCE.fromEbookType(entity.getEbookType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getProgressions() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getProgressions());
        }
        final String _tmp_1 = ThaiDateFormatter.fromOffsetDateTime(entity.getUpdateAt());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        statement.bindLong(7, entity.getId());
      }
    };
    this.__updateProgressionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // update_at is set by SQLite's CURRENT_TIMESTAMP, not by ThaiDateFormatter, and only
        // existing rows change: with no row for the user, ebook and type the statement affects 0
        // rows and creates nothing.
        final String _query = "UPDATE ebook_epub_recent_read SET update_at = CURRENT_TIMESTAMP, progressions = ? WHERE user_id = ? AND ebook_id = ? AND ebook_type = ?";
        return _query;
      }
    };
  }

  /**
   * No converter classes are needed because type and date conversion is done by direct static
   * calls inside the bind and read code.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final EbookProgress[] entities, final Continuation<? super Unit> $completion) {
    // All entities go in under one transaction: if the second of three inserts throws,
    // setTransactionSuccessful is never reached, endTransaction rolls back, and none of the three
    // is kept.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEbookProgress.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateProgression(final String progressions, final int userId, final int ebookId,
      final EbookType ebookType, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Parameters are bound before the transaction opens, in the same order as the
        // placeholders: progress text, user id, ebook id, type string.
        final SupportSQLiteStatement _stmt = __updateProgressionStatement.acquire();
        int _argIndex = 1;
        if (progressions == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, progressions);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, ebookId);
        _argIndex = 4;
        // Uses the same type conversion as the insert adapter, so the WHERE clause compares
        // strings in the stored format.
        final String _tmp = EbookConverter.INSTANCE.fromEbookType(ebookType);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        __db.beginTransaction();
        try {
          // The count of changed rows is ignored, so callers cannot tell an update that matched no
          // row from one that did.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released in finally, after the transaction ends, so it goes back to
          // the shared slot even when the update throws.
          __updateProgressionStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getProgression(final int userId, final int ebookId, final EbookType ebookType,
      final Continuation<? super String> $completion) {
    // LIMIT 1 has no ORDER BY, so when more than one row shares the user, ebook and type, which
    // row's text is read is not fixed.
    final String _sql = "SELECT progressions FROM ebook_epub_recent_read WHERE user_id = ? AND ebook_id = ? AND ebook_type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ebookId);
    _argIndex = 3;
    final String _tmp = EbookConverter.INSTANCE.fromEbookType(ebookType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The signal is passed to the query so the database read can be cancelled along with the
    // calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final String _result;
          // Gives null both when no row matches and when the matched row holds NULL progress, so
          // callers cannot tell the two cases apart.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query object is released after the cursor closes; it is used for this
          // single read only.
          _statement.release();
        }
      }
    }, $completion);
  }
}
