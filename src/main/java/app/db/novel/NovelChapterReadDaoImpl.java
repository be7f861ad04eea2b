/*
 * Implements the chapter-read data access for the novel_chapter_read table, where each row records
 * one user's scroll position, progress, finished flag and update time for one chapter of one
 * novel. The constructor builds five statement adapters against a single RoomDatabase, and every
 * write method runs one of them inside a transaction. Reads take a pooled RoomSQLiteQuery, run it
 * on a cursor through CoroutinesRoom.execute with a cancellation signal, and release both in a
 * finally block. Rows are matched by user_id, novel_id and chapter_id together, as the delete and
 * update WHERE clauses show, and updated_at is stored as the string produced by ThaiDateFormatter.
 */
package app.db.novel;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.format.ThaiDateFormatter;
import app.reading2.ReadingProgress;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NovelChapterReadDaoImpl implements ChapterReadDao {
  /**
   * Shared by every adapter and query; the adapters compile their statements against it and the
   * write methods open their transactions on it.
   */
  private final RoomDatabase database;

  /**
   * Uses INSERT OR ABORT, so a constraint conflict makes the statement throw instead of changing
   * the existing row; insert relies on this.
   */
  private final EntityInsertionAdapter<ReadingProgress> insertAdapter;

  /**
   * Uses INSERT OR REPLACE, so a conflicting row is removed and the new values are written in its
   * place; only insertAll uses it.
   */
  private final EntityInsertionAdapter<ReadingProgress> replaceAdapter;

  /**
   * Matches rows only by the three ids, so every other field of the value passed in has no effect
   * on which row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter<ReadingProgress> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<ReadingProgress> updateAdapter;

  /**
   * Pairs a plain INSERT with a plain UPDATE; Room's upsertion adapter tries the insert first and
   * runs the update for the same value when the insert fails on a unique constraint.
   */
  private final EntityUpsertionAdapter<ReadingProgress> upsertAdapter;

  public NovelChapterReadDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<ReadingProgress>(database) {
        @Override
        public String createQuery() {
            return "INSERT OR ABORT INTO `novel_chapter_read` (`user_id`,`novel_id`,`chapter_id`,`scroll_position`,`progress`,`is_finished`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, ReadingProgress value) {
            // Placeholder indexes 1 to 7 follow the column order in createQuery, so adding or
            // reordering a column means renumbering every bind call below.
            statement.bindLong(1, value.getUserId());
            statement.bindLong(2, value.getNovelId());
            statement.bindLong(3, value.getChapterId());
            statement.bindLong(4, value.getScrollPosition());
            statement.bindDouble(5, value.getProgress());
            // The boolean is stored as an integer, 1 for finished and 0 otherwise.
            final int _tmp = value.isFinished() ? 1 : 0;
            statement.bindLong(6, _tmp);
            // When the formatter returns null, SQL NULL is bound instead of a string, so
            // updated_at may be empty in stored rows.
            final String _tmp_1 = ThaiDateFormatter.INSTANCE.fromOffsetDateTime(value.getUpdatedAt());
            if (_tmp_1 == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, _tmp_1);
            }
        }
    };
    this.replaceAdapter = new EntityInsertionAdapter<ReadingProgress>(database) {
        @Override
        public String createQuery() {
            return "INSERT OR REPLACE INTO `novel_chapter_read` (`user_id`,`novel_id`,`chapter_id`,`scroll_position`,`progress`,`is_finished`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, ReadingProgress value) {
            // Binds the same seven columns in the same order as insertAdapter; only the conflict
            // clause in the query differs.
            statement.bindLong(1, value.getUserId());
            statement.bindLong(2, value.getNovelId());
            statement.bindLong(3, value.getChapterId());
            statement.bindLong(4, value.getScrollPosition());
            statement.bindDouble(5, value.getProgress());
            final int _tmp = value.isFinished() ? 1 : 0;
            statement.bindLong(6, _tmp);
            final String _tmp_1 = ThaiDateFormatter.INSTANCE.fromOffsetDateTime(value.getUpdatedAt());
            if (_tmp_1 == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, _tmp_1);
            }
        }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ReadingProgress>(database) {
        @Override
        public String createQuery() {
            return "DELETE FROM `novel_chapter_read` WHERE `user_id` = ? AND `novel_id` = ? AND `chapter_id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, ReadingProgress value) {
            statement.bindLong(1, value.getUserId());
            statement.bindLong(2, value.getNovelId());
            statement.bindLong(3, value.getChapterId());
        }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReadingProgress>(database) {
        @Override
        public String createQuery() {
            return "UPDATE OR ABORT `novel_chapter_read` SET `user_id` = ?,`novel_id` = ?,`chapter_id` = ?,`scroll_position` = ?,`progress` = ?,`is_finished` = ?,`updated_at` = ? WHERE `user_id` = ? AND `novel_id` = ? AND `chapter_id` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement statement, ReadingProgress value) {
            statement.bindLong(1, value.getUserId());
            statement.bindLong(2, value.getNovelId());
            statement.bindLong(3, value.getChapterId());
            statement.bindLong(4, value.getScrollPosition());
            statement.bindDouble(5, value.getProgress());
            final int _tmp = value.isFinished() ? 1 : 0;
            statement.bindLong(6, _tmp);
            final String _tmp_1 = ThaiDateFormatter.INSTANCE.fromOffsetDateTime(value.getUpdatedAt());
            if (_tmp_1 == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, _tmp_1);
            }
            statement.bindLong(8, value.getUserId());
            statement.bindLong(9, value.getNovelId());
            statement.bindLong(10, value.getChapterId());
        }
    };
    // The insert half has no conflict clause, so a duplicate key raises the constraint error that
    // makes the upsertion adapter fall back to the update half.
    this.upsertAdapter = new EntityUpsertionAdapter<ReadingProgress>(new EntityInsertionAdapter<ReadingProgress>(database) {
                @Override
                public String createQuery() {
                    return "INSERT INTO `novel_chapter_read` (`user_id`,`novel_id`,`chapter_id`,`scroll_position`,`progress`,`is_finished`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
                }

                @Override
                public void bind(SupportSQLiteStatement statement, ReadingProgress value) {
                    statement.bindLong(1, value.getUserId());
                    statement.bindLong(2, value.getNovelId());
                    statement.bindLong(3, value.getChapterId());
                    statement.bindLong(4, value.getScrollPosition());
                    statement.bindDouble(5, value.getProgress());
                    final int _tmp = value.isFinished() ? 1 : 0;
                    statement.bindLong(6, _tmp);
                    final String _tmp_1 = ThaiDateFormatter.INSTANCE.fromOffsetDateTime(value.getUpdatedAt());
                    if (_tmp_1 == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, _tmp_1);
                    }
                }
            }, new EntityDeletionOrUpdateAdapter<ReadingProgress>(database) {
                // The update half rewrites all seven columns of the row found by the three ids.
                @Override
                public String createQuery() {
                    return "UPDATE `novel_chapter_read` SET `user_id` = ?,`novel_id` = ?,`chapter_id` = ?,`scroll_position` = ?,`progress` = ?,`is_finished` = ?,`updated_at` = ? WHERE `user_id` = ? AND `novel_id` = ? AND `chapter_id` = ?";
                }

                @Override
                public void bind(SupportSQLiteStatement statement, ReadingProgress value) {
                    statement.bindLong(1, value.getUserId());
                    statement.bindLong(2, value.getNovelId());
                    statement.bindLong(3, value.getChapterId());
                    statement.bindLong(4, value.getScrollPosition());
                    statement.bindDouble(5, value.getProgress());
                    final int _tmp = value.isFinished() ? 1 : 0;
                    statement.bindLong(6, _tmp);
                    final String _tmp_1 = ThaiDateFormatter.INSTANCE.fromOffsetDateTime(value.getUpdatedAt());
                    if (_tmp_1 == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindString(7, _tmp_1);
                    }
                    // The WHERE placeholders take the same ids as SET indexes 1 to 3, so the
                    // update never moves a row to a different key.
                    statement.bindLong(8, value.getUserId());
                    statement.bindLong(9, value.getNovelId());
                    statement.bindLong(10, value.getChapterId());
                }
            });
  }

  /**
   * Reports no type converters; dates are converted by calling ThaiDateFormatter directly in each
   * bind method.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * BETWEEN is inclusive at both ends, so start 3 and end 5 returns whichever of chapters 3, 4 and
   * 5 have rows for this user and novel; start greater than end returns an empty list. With no
   * ORDER BY, results come in the order SQLite produces them.
   */
  @Override
  public Object getChapterVisitedByRange(final int userId, final int novelId, final int start,
      final int end, Continuation<? super List<Integer>> $completion) {
    final String _sql = "SELECT chapter_id FROM novel_chapter_read WHERE chapter_id BETWEEN ? AND ? AND user_id = ? AND novel_id = ?";
    // The query comes from Room's pool with four arguments and must be released after use, which
    // the finally block inside call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    _statement.bindLong(1, start);
    _statement.bindLong(2, end);
    _statement.bindLong(3, userId);
    _statement.bindLong(4, novelId);
    // The signal lets cancelling the calling coroutine also cancel the running cursor query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction; the result reaches the caller through
    // $completion.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          // Presizing to the row count avoids growing the list while rows are copied.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns null both when no row exists for the three ids and when the stored scroll_position is
   * NULL, so callers cannot tell these two cases apart.
   */
  @Override
  public Object getScrollPosition(final int userId, final int novelId, final int chapterId,
      Continuation<? super Integer> $completion) {
    final String _sql = "SELECT scroll_position FROM novel_chapter_read WHERE user_id = ? AND novel_id = ? AND chapter_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, userId);
    _statement.bindLong(2, novelId);
    _statement.bindLong(3, chapterId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // Only the first row is read; any further matching rows are ignored.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Blocking, not suspending: Room's assertion throws if this is called from inside a suspending
   * transaction. All rows are written in one transaction, so an exception on any row rolls back
   * the whole list; an empty list commits nothing.
   */
  @Override
  public void insertAll(final List<ReadingProgress> chapters) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      replaceAdapter.insert(chapters);
      // Marking success before endTransaction commits the work; if insert throws, this line is
      // skipped and endTransaction rolls back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Object upsert(final ReadingProgress progress, Continuation<? super Unit> $completion) {
    // true asks Room to run the callable as a transaction on its transaction dispatcher; the
    // explicit begin and end below then wrap the single upsert.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          upsertAdapter.upsert(progress);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final ReadingProgress progress, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Because of OR ABORT, a row that already exists for the same ids makes this throw, and
          // the exception reaches the caller through the coroutine.
          insertAdapter.insert(progress);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final ReadingProgress progress, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle runs the DELETE for the three ids; when no row matches, nothing changes and no
          // error is raised.
          deleteAdapter.handle(progress);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }
}
