/*
 * Two suspend queries on the ebook table, both keyed by user, ebook, extension and type. exists
 * answers whether such a row is stored, and path returns that row's path column. Each binds its
 * four arguments through acquire and runs on Room's executor with a cancellation signal. Each then
 * closes the cursor and releases the statement once the read ends.
 */
package app.data.ebook;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.ebook.EbookExtension;
import app.ebook.EbookType;
import app.format.EbookConverter;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * The two look-ups the sample and release DAOs make on the ebook table: whether a user holds the
 * file of a type and extension, and its path.
 */
final class EbookAccessQuery {
  /**
   * The constructor is private, so the class is used only through its static methods.
   */
  private EbookAccessQuery() {
  }

  static Object exists(final RoomDatabase db, final int userId, final int ebookId,
      final EbookExtension extension, final EbookType ebookType, final Continuation<? super Boolean> $completion) {
    // EXISTS yields one row holding 1 or 0, so the callable reads only its first column.
    final RoomSQLiteQuery _statement = acquire("SELECT EXISTS (SELECT * FROM ebook WHERE user_id = ? AND ebook_id = ? AND extension = ? AND ebook_type = ? LIMIT 1)",
        userId, ebookId, extension, ebookType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          // moveToFirst guards against a cursor with no rows, which reads as false.
          return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
          _cursor.close();
          // The statement is used only once, so it goes back to Room's pool here.
          _statement.release();
        }
      }
    }, $completion);
  }

  static Object path(final RoomDatabase db, final int userId, final int ebookId,
      final EbookExtension extension, final EbookType ebookType, final Continuation<? super String> $completion) {
    final RoomSQLiteQuery _statement = acquire("SELECT path FROM ebook WHERE user_id = ? AND ebook_id = ? AND extension = ? AND ebook_type = ? LIMIT 1",
        userId, ebookId, extension, ebookType);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, _cancellationSignal);
        try {
          // Null is returned both when no row matches and when the stored path is NULL.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private static RoomSQLiteQuery acquire(final String sql, final int userId, final int ebookId,
      final EbookExtension extension, final EbookType ebookType) {
    // The count 4 must match the placeholders. Extension and type are bound as the strings
    // EbookConverter makes, in the order user, ebook, extension, type that both queries share.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 4);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, ebookId);
    _statement.bindString(3, EbookConverter.INSTANCE.fromEbookExtension(extension));
    _statement.bindString(4, EbookConverter.INSTANCE.fromEbookType(ebookType));
    return _statement;
  }
}
