/*
 * Stores and reads the extension a user picked for an ebook. insertAll writes rows through the
 * insertion adapter built in the constructor, all inside one transaction.
 * getEbookSelectFileTypeById reads the stored extension back for one user and ebook. The extension
 * is written as EbookConverter's text, and the update time is written as ThaiDateFormatter's text,
 * which may be null.
 */
package app.data.ebook;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.ebook.EbookFile;
import app.format.EbookConverter;
import app.format.ThaiDateFormatter;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Reads and writes rows of ebook_select_file_type: the file type (PDF or EPUB) a user chose for
 * an ebook.
 */
public final class EbookSelectFileTypeDaoImpl implements EbookSelectFileTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EbookFile> __insertionAdapterOfEbookFile;

  public EbookSelectFileTypeDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is built once and reused by every insertAll. OR REPLACE means a row that breaks
    // a table constraint replaces the stored row instead of failing.
    this.__insertionAdapterOfEbookFile = new EntityInsertionAdapter<EbookFile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ebook_select_file_type` (`user_id`,`ebook_id`,`extension`,`update_at`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EbookFile value) {
        stmt.bindLong(1, value.getUserId());
        stmt.bindLong(2, value.getEbookId());
        stmt.bindString(3, EbookConverter.INSTANCE.fromEbookExtension(value.getExtension()));
        // A null formatted time is bound with bindNull, so the column holds SQL NULL.
        final String _tmp = ThaiDateFormatter.fromOffsetDateTime(value.getUpdateAt());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getEbookSelectFileTypeById(final int userId, final int ebookId,
      final Continuation<? super String> $completion) {
    final String _sql = "SELECT extension FROM ebook_select_file_type WHERE user_id = ? AND ebook_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, ebookId);
    // The signal lets Room cancel the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Yields the first row's extension, or null when no row matches or the column is NULL.
          // The result is the raw stored text; it is not turned back into an EbookExtension.
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
        } finally {
          // The cursor and the pooled statement are both freed whether or not the read throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final EbookFile[] ebookSelectFileType, final Continuation<? super Unit> $completion) {
    // If any element fails to insert, setTransactionSuccessful is skipped and endTransaction rolls
    // back. Either every row of the array is stored or none is.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEbookFile.insert(ebookSelectFileType);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
