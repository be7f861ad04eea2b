/*
 * Keeps EPUB bookmark rows in the `ebook_epub_bookmark_sample` table through Room, implementing
 * EbookEpubBookmarkSampleDao over one RoomDatabase. The constructor defines insert, delete and
 * shared statements, and each DAO call either uses one of those helpers or compiles its own query.
 * Suspend-style methods pass a Callable and the caller's Continuation to CoroutinesRoom.execute,
 * which returns the result or the suspension marker as an Object. Writes are committed in explicit
 * transactions, and reads bind user and ebook ids into a pooled query released after its cursor
 * closes. Dates travel as text through ThaiDateFormatter in both directions.
 */
package app.data.ebook;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ebook.EbookEpubBookmarkSample;
import app.format.ThaiDateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Wraps a single RoomDatabase together with the statement helpers that the constructor builds
 * against it.
 */
@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class SampleBookmarkDaoImpl implements EbookEpubBookmarkSampleDao {
  // Source of transactions, compiled statements and queries for every method and adapter in this
  // class.
  private final RoomDatabase database;

  // Inserts a full row, replacing whatever existing row it conflicts with.
  private final EntityInsertionAdapter<EbookEpubBookmarkSample> insertOrReplaceAdapter;

  // Inserts a full row, or skips it on conflict; insertBookmark relies on this one.
  private final EntityInsertionAdapter<EbookEpubBookmarkSample> insertOrIgnoreAdapter;

  // Removes a row found by the entity's id and nothing else.
  private final EntityDeletionOrUpdateAdapter<EbookEpubBookmarkSample> deleteAdapter;

  // Removes all bookmarks of one user and ebook pair through a reusable compiled statement.
  private final SharedSQLiteStatement deleteByUserAndEbookStatement;

  // Removes a single bookmark by id, restricted to the given user and ebook.
  private final SharedSQLiteStatement deleteByIdStatement;

  // Stores the database and defines each helper's SQL; Room compiles a statement only when the
  // helper first acquires it.
  public SampleBookmarkDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertOrReplaceAdapter = new EntityInsertionAdapter<EbookEpubBookmarkSample>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An id of 0 passes through nullif and is stored as NULL, while a non-zero id such as 5 is
        // stored unchanged.
        return "INSERT OR REPLACE INTO `ebook_epub_bookmark_sample` (`id`,`user_id`,`ebook_id`,`resource_index`,`resource_href`,`resource_type`,`resource_title`,`location`,`locator_text`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EbookEpubBookmarkSample entity) {
        // Placeholder order is id, user_id, ebook_id, resource_index, then the five nullable
        // texts, then updated_at, matching the column list.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindLong(3, entity.getEbookId());
        statement.bindLong(4, entity.getResourceIndex());
        // Nullable strings get bindNull when absent, since bindString cannot take null.
        if (entity.getResourceHref() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getResourceHref());
        }
        if (entity.getResourceType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getResourceType());
        }
        if (entity.getResourceTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getResourceTitle());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocation());
        }
        if (entity.getLocatorText() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLocatorText());
        }
        // The timestamp is bound as the formatter's string form, or as NULL when that string is
        // null.
        final String _tmp = ThaiDateFormatter.INSTANCE.fromOffsetDateTime(entity.getUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
      }
    };
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<EbookEpubBookmarkSample>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Identical columns to the replace adapter, but a conflicting row is left in place and the
        // insert is dropped.
        return "INSERT OR IGNORE INTO `ebook_epub_bookmark_sample` (`id`,`user_id`,`ebook_id`,`resource_index`,`resource_href`,`resource_type`,`resource_title`,`location`,`locator_text`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EbookEpubBookmarkSample entity) {
        // Must keep the same order as the replace adapter's bind, or the two would write columns
        // differently.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindLong(3, entity.getEbookId());
        statement.bindLong(4, entity.getResourceIndex());
        if (entity.getResourceHref() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getResourceHref());
        }
        if (entity.getResourceType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getResourceType());
        }
        if (entity.getResourceTitle() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getResourceTitle());
        }
        if (entity.getLocation() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLocation());
        }
        if (entity.getLocatorText() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getLocatorText());
        }
        final String _tmp = ThaiDateFormatter.INSTANCE.fromOffsetDateTime(entity.getUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<EbookEpubBookmarkSample>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only `id` is checked here, with no user or ebook filter.
        return "DELETE FROM `ebook_epub_bookmark_sample` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final EbookEpubBookmarkSample entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.deleteByUserAndEbookStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ebook_epub_bookmark_sample WHERE user_id = ? AND ebook_id = ?";
        return _query;
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ebook_epub_bookmark_sample WHERE user_id = ? AND ebook_id = ? AND id = ?";
        return _query;
      }
    };
  }

  // Returns no converter classes; dates are converted by direct calls to
  // ThaiDateFormatter.INSTANCE.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Removes the given ids, limited to one user's bookmarks for one ebook, so ids outside that pair
  // survive.
  @Override
  public Object deleteBookmarkByListId(final int user_id, final int ebook_id,
      final List<Integer> ids, final Continuation<? super Unit> continuation) {
    // true places the work in Room's transaction context, in line with the explicit transaction
    // below.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM ebook_epub_bookmark_sample WHERE user_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND ebook_id = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND id IN (");
        final int _inputSize = ids.size();
        // Writes one placeholder per list element; two ids give `IN (?,?)`, and zero ids give `IN
        // ()`.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled per call since the SQL text changes with list size; closed in the finally
        // block.
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, user_id);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, ebook_id);
        // The id list follows the user and ebook placeholders.
        _argIndex = 3;
        for (Integer _item : ids) {
          // A null id binds NULL, and `id IN (NULL)` matches no row.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // Opened after all binding; a throw from executeUpdateDelete skips
        // setTransactionSuccessful, so endTransaction rolls back.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          _stmt.close();
        }
      }
    }, continuation);
  }

  // Returns how many bookmarks one user has for one ebook, with arguments bound before dispatch.
  @Override
  public Object getCount(final int user_id, final int ebook_id,
      final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM ebook_epub_bookmark_sample WHERE user_id = ? AND ebook_id = ?";
    // Pooled two-argument query; it goes back to the pool through release() once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ebook_id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A non-transactional read; cancelling the coroutine fires the signal and stops the query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) gives exactly one row in normal use; the null paths cover a missing row or a
          // NULL value.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Adds one bookmark and returns its row id, or -1 when OR IGNORE drops it because of a conflict.
  @Override
  public Object insertBookmark(final EbookEpubBookmarkSample entity,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // Reading the id before commit lets the value survive past endTransaction in the finally
        // block.
        database.beginTransaction();
        try {
          final Long _result = insertOrIgnoreAdapter.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Serves pages of one user's bookmarks for one ebook, sorted by resource_index and then
  // updated_at.
  @Override
  public PagingSource<Integer, EbookEpubBookmarkSample> pagingSource(final int user_id,
      final int ebook_id) {
    // updated_at sorts as stored text, so bookmarks sharing a resource_index follow the
    // formatter's string order.
    final String _sql = "SELECT * FROM ebook_epub_bookmark_sample WHERE user_id = ? AND ebook_id = ? ORDER BY resource_index ASC, updated_at ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, user_id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, ebook_id);
    // Invalidates when the named table changes, and reads each page by applying a limit and an
    // offset to this query.
    return new LimitOffsetPagingSource<EbookEpubBookmarkSample>(_statement, database, "ebook_epub_bookmark_sample") {
      @Override
      @NonNull
      protected List<EbookEpubBookmarkSample> convertRows(@NonNull final Cursor cursor) {
        // Indexes are resolved by column name for each page; an unknown name throws
        // IllegalArgumentException.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
        final int _cursorIndexOfEbookId = CursorUtil.getColumnIndexOrThrow(cursor, "ebook_id");
        final int _cursorIndexOfResourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resource_index");
        final int _cursorIndexOfResourceHref = CursorUtil.getColumnIndexOrThrow(cursor, "resource_href");
        final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(cursor, "resource_type");
        final int _cursorIndexOfResourceTitle = CursorUtil.getColumnIndexOrThrow(cursor, "resource_title");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
        final int _cursorIndexOfLocatorText = CursorUtil.getColumnIndexOrThrow(cursor, "locator_text");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        // Capacity set to the number of rows in this page.
        final List<EbookEpubBookmarkSample> _result = new ArrayList<EbookEpubBookmarkSample>(cursor.getCount());
        while (cursor.moveToNext()) {
          final EbookEpubBookmarkSample _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final int _tmpUserId;
          _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
          final int _tmpEbookId;
          _tmpEbookId = cursor.getInt(_cursorIndexOfEbookId);
          final int _tmpResourceIndex;
          _tmpResourceIndex = cursor.getInt(_cursorIndexOfResourceIndex);
          final String _tmpResourceHref;
          if (cursor.isNull(_cursorIndexOfResourceHref)) {
            _tmpResourceHref = null;
          } else {
            _tmpResourceHref = cursor.getString(_cursorIndexOfResourceHref);
          }
          final String _tmpResourceType;
          if (cursor.isNull(_cursorIndexOfResourceType)) {
            _tmpResourceType = null;
          } else {
            _tmpResourceType = cursor.getString(_cursorIndexOfResourceType);
          }
          final String _tmpResourceTitle;
          if (cursor.isNull(_cursorIndexOfResourceTitle)) {
            _tmpResourceTitle = null;
          } else {
            _tmpResourceTitle = cursor.getString(_cursorIndexOfResourceTitle);
          }
          final String _tmpLocation;
          if (cursor.isNull(_cursorIndexOfLocation)) {
            _tmpLocation = null;
          } else {
            _tmpLocation = cursor.getString(_cursorIndexOfLocation);
          }
          final String _tmpLocatorText;
          if (cursor.isNull(_cursorIndexOfLocatorText)) {
            _tmpLocatorText = null;
          } else {
            _tmpLocatorText = cursor.getString(_cursorIndexOfLocatorText);
          }
          final org.threeten.bp.OffsetDateTime _tmpUpdatedAt;
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfUpdatedAt);
          }
          // Null text is handed to the formatter unchanged, leaving the resulting value to the
          // formatter.
          _tmpUpdatedAt = ThaiDateFormatter.INSTANCE.toOffsetDateTime(_tmp);
          // Argument order matches the column order used by both INSERT statements.
          _item = new EbookEpubBookmarkSample(_tmpId,_tmpUserId,_tmpEbookId,_tmpResourceIndex,_tmpResourceHref,_tmpResourceType,_tmpResourceTitle,_tmpLocation,_tmpLocatorText,_tmpUpdatedAt);
          _result.add(_item);
        }
        return _result;
      }
    };
  }
}
