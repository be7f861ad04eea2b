/*
 * Keeps PDF page bookmarks per user and ebook in the ebook_pdf_bookmark_release table through
 * Room. insertAll and deleteByPage change rows inside coroutine-run transactions, while
 * pagingSource and isBookmarkByPage return live views that Room refreshes when this table changes.
 * Rows are keyed for lookups by user id, ebook id and page, and the chapter title and update time
 * are stored as nullable strings, the time through ThaiDateFormatter in both directions. A
 * bookmark written by insertAll becomes visible to the paging source and flow once Room reports
 * the table change.
 */
package app.data.ebook;

import android.database.Cursor;

import app.ebook.EbookPdfBookmarkRelease;
import app.format.ThaiDateFormatter;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.threeten.bp.OffsetDateTime;

import androidx.paging.PagingSource;

public final class PdfBookmarkReleaseDaoImpl implements BookmarkEbookReleaseDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT used by insertAll; one compiled statement serves every entity in
   * the array.
   */
  private final EntityInsertionAdapter<EbookPdfBookmarkRelease> __insertionAdapterOfEbookPdfBookmarkRelease;

  private final EntityDeletionOrUpdateAdapter<EbookPdfBookmarkRelease> __deletionAdapterOfEbookPdfBookmarkRelease;

  private final SharedSQLiteStatement __deleteByUserStatement;

  /**
   * Compiled DELETE for one page, handed out by acquire and returned by release after each call to
   * deleteByPage.
   */
  private final SharedSQLiteStatement __deleteByPageStatement;

  public PdfBookmarkReleaseDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEbookPdfBookmarkRelease = new EntityInsertionAdapter<EbookPdfBookmarkRelease>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a new bookmark with id 0 inserts NULL into
        // id, while id 7 inserts 7 and OR REPLACE replaces any row that conflicts with it on a
        // unique key.
        return "INSERT OR REPLACE INTO `ebook_pdf_bookmark_release` (`id`,`page`,`user_id`,`ebook_id`,`title`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EbookPdfBookmarkRelease entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPage());
        statement.bindLong(3, entity.getUserId());
        statement.bindLong(4, entity.getEbookId());
        // The entity's chapter title is written to the title column, and null is stored as SQL
        // NULL.
        if (entity.getChapterTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChapterTitle());
        }
        // The update time is stored as the formatter's string; a null string leaves updated_at
        // NULL.
        final String _tmp = ThaiDateFormatter.fromOffsetDateTime(entity.getUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfEbookPdfBookmarkRelease = new EntityDeletionOrUpdateAdapter<EbookPdfBookmarkRelease>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ebook_pdf_bookmark_release` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, EbookPdfBookmarkRelease entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__deleteByUserStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ebook_pdf_bookmark_release WHERE user_id = ? AND ebook_id = ?";
        return _query;
      }
    };
    this.__deleteByPageStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ebook_pdf_bookmark_release WHERE user_id = ? AND ebook_id = ? AND page = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertAll(final EbookPdfBookmarkRelease[] entities,
      final Continuation<? super Unit> $completion) {
    // The whole array is written under one transaction, so if any insert throws, none of the
    // bookmarks in the call are kept.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfEbookPdfBookmarkRelease.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByPage(final int userId, final int ebookId, final int page,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction in placeholder order: user id, ebook id,
        // page.
        final SupportSQLiteStatement _stmt = __deleteByPageStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, ebookId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, page);
        __db.beginTransaction();
        try {
          // Removes every row for that user, ebook and page; when none exists, 0 rows change and
          // no error is raised.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release happens in finally, after the transaction ends, so the shared statement comes
          // back even when the delete throws.
          __deleteByPageStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public PagingSource<Integer, EbookPdfBookmarkRelease> pagingSource(final int userId, final int ebookId) {
    // Bookmarks are listed in ascending page order, so for pages 12, 3 and 40 the paging source
    // yields 3, 12, 40.
    final String _sql = "SELECT * FROM ebook_pdf_bookmark_release WHERE user_id = ? AND ebook_id = ? ORDER BY page ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ebookId);
    // The paging source loads pages with LIMIT and OFFSET over this query and is invalidated when
    // the named table changes, so a new or removed bookmark causes a fresh load.
    return new LimitOffsetPagingSource<EbookPdfBookmarkRelease>(_statement, __db, "ebook_pdf_bookmark_release") {
      @Override
      protected List<EbookPdfBookmarkRelease> convertRows(final Cursor cursor) {
        // Column positions are looked up once per loaded page, and a missing column throws instead
        // of reading the wrong field.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(cursor, "page");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
        final int _cursorIndexOfEbookId = CursorUtil.getColumnIndexOrThrow(cursor, "ebook_id");
        final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        // The list is sized from the cursor's row count, which for one paged load is at most that
        // page's size.
        final List<EbookPdfBookmarkRelease> _result = new ArrayList<EbookPdfBookmarkRelease>(cursor.getCount());
        while(cursor.moveToNext()) {
          final EbookPdfBookmarkRelease _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final int _tmpPage;
          _tmpPage = cursor.getInt(_cursorIndexOfPage);
          final int _tmpUserId;
          _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
          final int _tmpEbookId;
          _tmpEbookId = cursor.getInt(_cursorIndexOfEbookId);
          final String _tmpChapterTitle;
          if (cursor.isNull(_cursorIndexOfChapterTitle)) {
            _tmpChapterTitle = null;
          } else {
            _tmpChapterTitle = cursor.getString(_cursorIndexOfChapterTitle);
          }
          final OffsetDateTime _tmpUpdatedAt;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfUpdatedAt);
          }
          // The formatter is given null for a NULL updated_at, and its result becomes the entity's
          // time value.
          _tmpUpdatedAt = ThaiDateFormatter.toOffsetDateTime(_tmp);
          _item = new EbookPdfBookmarkRelease(_tmpId,_tmpPage,_tmpUserId,_tmpEbookId,_tmpChapterTitle,_tmpUpdatedAt);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public Flow<Boolean> isBookmarkByPage(final int userId, final int ebookId, final int page) {
    // SELECT 1 with LIMIT 1 only checks that some row exists for the user, ebook and page.
    final String _sql = "SELECT 1 FROM ebook_pdf_bookmark_release WHERE user_id = ? AND ebook_id = ? AND page = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ebookId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, page);
    // The flow reruns the query each time the table changes and emits the new answer, so the
    // bookmark state tracks inserts and deletes.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ebook_pdf_bookmark_release"}, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // A found row yields 1, which maps to true; with no matching row the flow emits null
          // rather than false.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp == null) {
              _result = null;
            } else {
              _result = _tmp != 0;
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it is released only once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
