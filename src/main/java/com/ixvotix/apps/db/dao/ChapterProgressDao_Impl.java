/*
 * Reads and writes per-chapter reading progress in the chapter_progress table through Room, each
 * row holding uid, story_id, chapter_id and a float progress. The constructor builds three
 * reusable statements tied to the database: an insert-or-replace adapter, a delete adapter keyed
 * on uid and story_id, and a shared delete-by-story statement. Each write wraps its statement in
 * begin, mark-successful and end calls, so a throw rolls the change back. Each blocking read binds
 * its arguments into a pooled RoomSQLiteQuery, maps cursor rows into new entities, then closes the
 * cursor and releases the query in finally. The LiveData read hands its query to the invalidation
 * tracker, which re-runs it whenever chapter_progress changes.
 */
package com.ixvotix.apps.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvotix.apps.db.entity.ChapterProgressEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ChapterProgressDao_Impl implements ChapterProgressDao {
  /**
   * Database shared by all adapters and queries; every method opens its transactions and cursors
   * on it.
   */
  private final RoomDatabase __db;

  /**
   * Compiled once and reused for every insert and insertAll call.
   */
  private final EntityInsertionAdapter<ChapterProgressEntity> __insertionAdapterOfChapterProgressEntity;

  /**
   * Reused by delete; its WHERE clause decides which rows a passed entity removes.
   */
  private final EntityDeletionOrUpdateAdapter<ChapterProgressEntity> __deletionAdapterOfChapterProgressEntity;

  /**
   * Compiled once, then handed out by acquire and taken back by release, so deleteByStory must
   * return it after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByStory;

  public ChapterProgressDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChapterProgressEntity = new EntityInsertionAdapter<ChapterProgressEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing one on the table's primary or
        // unique key overwrite it, so insert also serves as an update.
        return "INSERT OR REPLACE INTO `chapter_progress` (`uid`,`story_id`,`chapter_id`,`progress`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterProgressEntity value) {
        // Bind positions must follow the placeholder order above: 1 uid, 2 story_id, 3 chapter_id,
        // 4 progress; progress goes in with bindDouble but the reads below use getFloat, so stored
        // values come back at float precision.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getStoryId());
        stmt.bindLong(3, value.getChapterId());
        stmt.bindDouble(4, value.getProgress());
      }
    };
    this.__deletionAdapterOfChapterProgressEntity = new EntityDeletionOrUpdateAdapter<ChapterProgressEntity>(__db) {
      @Override
      public String createQuery() {
        // Only uid and story_id pick the rows, so the chapter_id and progress of the passed entity
        // are ignored and every row sharing those two values is removed.
        return "DELETE FROM `chapter_progress` WHERE `uid` = ? AND `story_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChapterProgressEntity value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getStoryId());
      }
    };
    this.__preparedStmtOfDeleteByStory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM chapter_progress where story_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ChapterProgressEntity chapterProgress) {
    // Fails fast when called from inside a suspending Room transaction, keeping this blocking call
    // off that path.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChapterProgressEntity.insert(chapterProgress);
      // Marking success before endTransaction commits the insert; if insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ChapterProgressEntity... chapterProgress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written in one transaction, so either every row lands or, if one fails,
      // none do; an empty array commits nothing.
      __insertionAdapterOfChapterProgressEntity.insert(chapterProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ChapterProgressEntity chapterProgress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for this one entity; when no row matches, zero rows are deleted and
      // no error is raised.
      __deletionAdapterOfChapterProgressEntity.handle(chapterProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByStory(final int storyId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens, and release runs after endTransaction in
    // finally, so the shared statement goes back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByStory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, storyId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByStory.release(_stmt);
    }
  }

  @Override
  public List<ChapterProgressEntity> getAll() {
    final String _sql = "SELECT * FROM chapter_progress";
    // Takes a pooled query with zero arguments; the release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of returning -1.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      // The list is sized from the row count; an empty table yields an empty list, never null.
      final List<ChapterProgressEntity> _result = new ArrayList<ChapterProgressEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChapterProgressEntity _item;
        _item = new ChapterProgressEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setStoryId(_cursor.getInt(_cursorIndexOfStoryId));
        _item.setChapterId(_cursor.getInt(_cursorIndexOfChapterId));
        _item.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChapterProgressEntity findByChapterId(final int uid, final int storyId,
      final int chapterId) {
    final String _sql = "SELECT * FROM chapter_progress where uid = ? AND story_id = ? AND chapter_id = ?";
    // Three placeholders, bound below in the order uid, story_id, chapter_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, storyId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, chapterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final ChapterProgressEntity _result;
      // Only the first matching row is mapped; with no match the result is null, e.g. uid 5, story
      // 12, chapter 3 with nothing saved returns null, so callers must check.
      if(_cursor.moveToFirst()) {
        _result = new ChapterProgressEntity();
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

  @Override
  public List<ChapterProgressEntity> findByStory(final int storyId) {
    // Returns every row of the story in cursor order, or an empty list; there is no ORDER BY, so
    // chapter order is not fixed.
    final String _sql = "SELECT * FROM chapter_progress where story_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storyId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final List<ChapterProgressEntity> _result = new ArrayList<ChapterProgressEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChapterProgressEntity _item;
        _item = new ChapterProgressEntity();
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setStoryId(_cursor.getInt(_cursorIndexOfStoryId));
        _item.setChapterId(_cursor.getInt(_cursorIndexOfChapterId));
        _item.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ChapterProgressEntity>> findByStoryLiveData(final int storyId) {
    final String _sql = "SELECT * FROM chapter_progress where story_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, storyId);
    // The query is bound once and reused by every re-run; the tracker calls the callable again
    // whenever chapter_progress is invalidated by a write, and false runs it outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chapter_progress"},false,new Callable<List<ChapterProgressEntity>>() {
      @Override
      public List<ChapterProgressEntity> call() throws Exception {
        // Runs each time the LiveData recomputes, not on the calling thread; the cursor is closed
        // per run but the query stays acquired.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfStoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final List<ChapterProgressEntity> _result = new ArrayList<ChapterProgressEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ChapterProgressEntity _item;
            _item = new ChapterProgressEntity();
            _item.setUid(_cursor.getInt(_cursorIndexOfUid));
            _item.setStoryId(_cursor.getInt(_cursorIndexOfStoryId));
            _item.setChapterId(_cursor.getInt(_cursorIndexOfChapterId));
            _item.setProgress(_cursor.getFloat(_cursorIndexOfProgress));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this callable is garbage-collected, because every re-run
        // needs the bound query.
        _statement.release();
      }
    });
  }

  @Override
  public int countUsers() {
    // Counts every row in chapter_progress, not distinct uid values.
    final String _sql = "SELECT COUNT(*) from chapter_progress";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row; the 0 branch covers an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
