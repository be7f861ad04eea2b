/*
 * Keeps each user's search keywords in the SearchHistory table. insert and insertAll go through
 * the insertion adapter, and delete goes through the deletion adapter, which matches on historyId.
 * The three other deletes share the private execute helper, and every write runs in its own
 * transaction. getSearchHistoryList returns a Flow instead of a single result: its SELECT is bound
 * once and runs again each time Room reports a change to SearchHistory.
 */
package app.data.search;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvotix.apps.core.model.searchHistory.SearchType;
import com.ixvotix.apps.db.converter.DateTimeTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import searchhistory.SearchHistory;

/**
 * Room DAO over the SearchHistory table: one row per user, search type and keyword, so searching
 * a keyword again replaces its row and moves it to the top.
 */
public final class SearchHistoryDaoImpl implements SearchHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SearchHistory> __insertionAdapterOfSearchHistory;

  private final EntityDeletionOrUpdateAdapter<SearchHistory> __deletionAdapterOfSearchHistory;

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistory = new EntityInsertionAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which leaves the key to the database. Any other
        // id is written as given and, under OR REPLACE, replaces a row it clashes with. For
        // example, id 0 adds an entry, while id 7 can overwrite row 7.
        return "INSERT OR REPLACE INTO `SearchHistory` (`historyId`,`userId`,`searchType`,`keyword`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // The type is stored by its constant name, and getSearchHistoryList maps it back with
        // SearchType.valueOf. Renaming a constant would make existing rows throw when read.
        stmt.bindString(3, value.getType().name());
        stmt.bindString(4, value.getKeyword());
        // A null converted time is bound as SQL NULL.
        final String _tmp = DateTimeTypeConverters.fromOffsetDateTime(value.getUpdatedAt());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    // Only historyId is bound, so the item's other fields are ignored. An id with no stored row
    // deletes nothing.
    this.__deletionAdapterOfSearchHistory = new EntityDeletionOrUpdateAdapter<SearchHistory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SearchHistory` WHERE `historyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final SearchHistory item, final Continuation<? super Unit> $completion) {
    // Wrapping the item in a one-element array lets single and bulk inserts share the same
    // transaction path.
    return insertAll(new SearchHistory[]{item}, $completion);
  }

  @Override
  public Object insertAll(final SearchHistory[] searchHistory, final Continuation<? super Unit> $completion) {
    // A failure while inserting any element skips setTransactionSuccessful, so the whole batch
    // rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchHistory.insert(searchHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final SearchHistory item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the item's id and runs the DELETE in the open transaction.
          __deletionAdapterOfSearchHistory.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SearchHistory>> getSearchHistoryList(final int userId, final int limit) {
    // The statement is bound once here, outside the callable, and every emission reuses it. limit
    // 10 yields at most the ten most recently updated rows. SQLite treats a negative LIMIT as no
    // limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SearchHistory WHERE userId = ? ORDER BY updatedAt DESC LIMIT ?", 2);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, limit);
    // call() runs again whenever Room reports a write to SearchHistory, including writes to other
    // users' rows, and each run emits a new list. Passing false means the read is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"SearchHistory"}, new Callable<List<SearchHistory>>() {
      @Override
      public List<SearchHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "historyId");
          final int _userId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "searchType");
          final int _keyword = CursorUtil.getColumnIndexOrThrow(_cursor, "keyword");
          final int _updatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A searchType text that is not a SearchType constant makes valueOf throw, which fails
            // that emission. A NULL updatedAt reaches the converter as null.
            _result.add(new SearchHistory(_cursor.getInt(_id), _cursor.getInt(_userId),
                SearchType.valueOf(_cursor.getString(_type)), _cursor.getString(_keyword),
                DateTimeTypeConverters.toOffsetDateTime(_cursor.isNull(_updatedAt) ? null : _cursor.getString(_updatedAt))));
          }
          return _result;
        } finally {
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
  public Object deleteAllByUserId(final int userId, final Continuation<? super Unit> $completion) {
    // With no id and no texts, only the user id is bound, so every row of that user is removed.
    return execute("DELETE FROM SearchHistory WHERE userId = ?", userId, null, null, $completion);
  }

  @Override
  public Object deleteLastItem(final int userId, final int lastId, final Continuation<? super Unit> $completion) {
    // Binds userId at index 1 and lastId at index 2, in the order of the placeholders in the SQL.
    return execute("DELETE FROM SearchHistory WHERE userId = ? AND historyId = ?", userId, lastId, null, $completion);
  }

  @Override
  public Object deleteByItem(final int userId, final SearchType type, final String keyword,
      final Continuation<? super Unit> $completion) {
    // Binds the user id, then the type's constant name, then the keyword. The type name matches
    // the form insert stores it in, so deleteByItem(5, t, "cat") clears the rows that insert wrote
    // for user 5, type t and keyword "cat".
    return execute("DELETE FROM SearchHistory WHERE userId = ? AND searchType = ? AND keyword = ?", userId, null,
        new String[]{type.name(), keyword}, $completion);
  }

  /**
   * Runs a DELETE in a transaction; the user id is bound first, then the id or the texts given.
   */
  private Object execute(final String sql, final int userId, final Integer id, final String[] texts,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A fresh statement is compiled on each call, so the bind indexes always start at 1. The
        // finally block below closes it.
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex++, userId);
        if (id != null) {
          // If both id and texts were passed, id would take index 2 and the texts would follow
          // from index 3. The SQL must list its placeholders in that same order.
          _stmt.bindLong(_argIndex++, id);
        }
        if (texts != null) {
          for (String _text : texts) {
            _stmt.bindString(_argIndex++, _text);
          }
        }
        __db.beginTransaction();
        try {
          // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls the
          // delete back.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }
}
