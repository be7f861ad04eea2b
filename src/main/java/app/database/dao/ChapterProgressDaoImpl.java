/*
 * Stores and reads per-chapter reading progress in the chapter_progress table through Room. The
 * constructor only prepares SQL text and binding logic. The suspending methods bind their
 * arguments and hand a Callable to CoroutinesRoom, which runs it against the database and resumes
 * the caller's coroutine with the Callable's result. The delete runs inside a transaction and the
 * lookup does not.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.story.ReadingProgress;

import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ChapterProgressDaoImpl implements ChapterProgressDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ReadingProgress> insertionAdapterOfReadingProgress;

  private final EntityDeletionOrUpdateAdapter<ReadingProgress> deletionAdapterOfReadingProgress;

  private final SharedSQLiteStatement deleteByStoryStatement;

  public ChapterProgressDaoImpl(final RoomDatabase database) {
    this.database = database;
    // Placeholders are 1-based and follow the column list in the INSERT, so a column added to the
    // query needs a bind at the matching index. OR REPLACE makes a row that clashes on a unique
    // key overwrite the stored row instead of failing.
    this.insertionAdapterOfReadingProgress = new EntityInsertionAdapter<ReadingProgress>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `chapter_progress` (`uid`,`story_id`,`chapter_id`,`progress`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ReadingProgress entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getStoryId());
        statement.bindLong(3, entity.getChapterId());
        // progress is widened to double for SQLite's REAL storage, and findByChapterId narrows it
        // back with getFloat, so a value bound as 0.75 reads back as 0.75f.
        statement.bindDouble(4, entity.getProgress());
      }
    };
    this.deletionAdapterOfReadingProgress = new EntityDeletionOrUpdateAdapter<ReadingProgress>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `chapter_progress` WHERE `uid` = ? AND `story_id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ReadingProgress entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getStoryId());
      }
    };
    // A SharedSQLiteStatement keeps one statement for this SQL and hands it out on acquire. Each
    // caller must release it so later calls can reuse it.
    this.deleteByStoryStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chapter_progress where story_id = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no type converter classes are declared as required for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object deleteByStory(final int storyId, final Continuation<? super Unit> $completion) {
    // Passing true makes Room run the Callable in its transaction context. The returned Object is
    // what CoroutinesRoom.execute gives back for the suspending call, and Unit is its completion
    // value.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteByStoryStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, storyId);
        // The id is bound before the transaction starts. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back. Release
        // sits in the same finally, so the shared statement is returned even on failure. A storyId
        // with no rows deletes nothing and still completes normally.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteByStoryStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findByChapterId(final int uid, final int storyId, final int chapterId,
      final Continuation<? super ReadingProgress> $completion) {
    // The query comes from Room's pool and is bound here on the calling thread. It goes back to
    // the pool in the Callable's finally, after the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chapter_progress where uid = ? AND story_id = ? AND chapter_id = ?", 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, storyId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, chapterId);
    // The signal lets Room cancel the running SQLite query if the caller's coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ReadingProgress>() {
      @Override
      public ReadingProgress call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final ReadingProgress _result;
          // Only the first matching row is mapped. With no match the call completes with null, so
          // callers must handle a missing record.
          if (_cursor.moveToFirst()) {
            _result = new ReadingProgress();
            _result.setUid(_cursor.getInt(_cursorIndexOfUid));
            _result.setStoryId(_cursor.getInt(_cursorIndexOfStoryId));
            _result.setChapterId(_cursor.getInt(_cursorIndexOfChapterId));
            _result.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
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
}
