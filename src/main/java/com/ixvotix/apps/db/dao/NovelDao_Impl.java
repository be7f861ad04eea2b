/*
 * Reads and writes the novel_chapter and pack_info tables through Room's statement and cursor
 * helpers. Writes go through the entity adapters or the shared execute helper, each inside a
 * transaction that rolls back if the statement throws. One-shot reads get a pooled query from
 * acquire, read it with one of the read helpers and release it straight away. LiveData reads keep
 * their query as long as the observable lives, re-running it whenever the invalidation tracker
 * reports a change to the named table, and release it only in finalize. Several interface methods
 * simply delegate to another method that runs the same query.
 */
package com.ixvotix.apps.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvotix.apps.db.converter.DateTimeTypeConverters;
import com.ixvotix.apps.db.entity.NovelChapterEntity;
import com.ixvotix.apps.db.entity.PackInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.threeten.bp.OffsetDateTime;

/**
 * Room DAO over the chapters downloaded with packs (novel_chapter) and the packs themselves
 * (pack_info). Calls block: callers run them off the main thread.
 */
public final class NovelDao_Impl implements NovelDao {
  /**
   * The Room database shared by every adapter and query; it also supplies transactions and the
   * invalidation tracker.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NovelChapterEntity> __insertionAdapterOfNovelChapterEntity;

  private final EntityInsertionAdapter<PackInfoEntity> __insertionAdapterOfPackInfoEntity;

  private final EntityDeletionOrUpdateAdapter<NovelChapterEntity> __deletionAdapterOfNovelChapterEntity;

  private final EntityDeletionOrUpdateAdapter<NovelChapterEntity> __updateAdapterOfNovelChapterEntity;

  public NovelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE: a row that clashes on a key or unique constraint is deleted and the new
    // row written, so storing a chapter again overwrites it instead of failing.
    this.__insertionAdapterOfNovelChapterEntity = new EntityInsertionAdapter<NovelChapterEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `novel_chapter` (`uid`,`story_id`,`chapter_id`,`pack_id`,`info`,`title`,`update_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NovelChapterEntity value) {
        bindChapter(stmt, value);
      }
    };
    // Packs use the same replace strategy, so inserting a pack that is already stored overwrites
    // its header, body and expiry.
    this.__insertionAdapterOfPackInfoEntity = new EntityInsertionAdapter<PackInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pack_info` (`uid`,`pack_id`,`pack_header_info`,`pack_info`,`expire_date`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PackInfoEntity value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getPackId());
        bindNullable(stmt, 3, value.getPackHeaderInfo());
        bindNullable(stmt, 4, value.getPackInfo());
        // The expiry is stored as the text that DateTimeTypeConverters produces; a null result
        // binds SQL NULL.
        bindNullable(stmt, 5, DateTimeTypeConverters.fromOffsetDateTime(value.getExpireDate()));
      }
    };
    // Deletes match on uid, story_id and chapter_id only; the entity's other fields are ignored.
    this.__deletionAdapterOfNovelChapterEntity = new EntityDeletionOrUpdateAdapter<NovelChapterEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `novel_chapter` WHERE `uid` = ? AND `story_id` = ? AND `chapter_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NovelChapterEntity value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getStoryId());
        stmt.bindLong(3, value.getChapterId());
      }
    };
    // UPDATE OR ABORT: a constraint clash stops the statement and rolls back the surrounding
    // transaction instead of replacing rows. An entity with no matching row changes nothing and
    // raises no error.
    this.__updateAdapterOfNovelChapterEntity = new EntityDeletionOrUpdateAdapter<NovelChapterEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `novel_chapter` SET `uid` = ?,`story_id` = ?,`chapter_id` = ?,`pack_id` = ?,`info` = ?,`title` = ?,`update_at` = ? WHERE `uid` = ? AND `story_id` = ? AND `chapter_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NovelChapterEntity value) {
        // Placeholders 1-7 take the new values and 8-10 the WHERE keys. Both sets come from the
        // same entity, so the row is found by its current uid, story_id and chapter_id, and those
        // keys stay unchanged through this adapter.
        bindChapter(stmt, value);
        stmt.bindLong(8, value.getUid());
        stmt.bindLong(9, value.getStoryId());
        stmt.bindLong(10, value.getChapterId());
      }
    };
  }

  /**
   * Shared by insert and update, whose queries list the seven columns in this same order. Changing
   * the column order in either query means changing it here too.
   */
  private static void bindChapter(SupportSQLiteStatement stmt, NovelChapterEntity value) {
    stmt.bindLong(1, value.getUid());
    stmt.bindLong(2, value.getStoryId());
    stmt.bindLong(3, value.getChapterId());
    // pack_id is a boxed Integer and may be null. Unboxing it without this check would throw.
    if (value.getPackId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getPackId());
    }
    bindNullable(stmt, 5, value.getInfo());
    bindNullable(stmt, 6, value.getTitle());
    bindNullable(stmt, 7, value.getUpdateAt());
  }

  private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * No type converters are declared; dates are turned into text by direct static calls to
   * DateTimeTypeConverters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<List<NovelChapterEntity>> getNovelChapterByStoryId(int uid, int storyId) {
    // call does not release the query, because the LiveData re-runs it on every change to
    // novel_chapter. finalize returns it to Room's pool once the callable is collected.
    final RoomSQLiteQuery _statement = acquire("SELECT * FROM novel_chapter WHERE uid = ? AND story_id = ?", uid, storyId);
    return liveData("novel_chapter", new Callable<List<NovelChapterEntity>>() {
      @Override
      public List<NovelChapterEntity> call() {
        return readChapters(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Integer>> getPackId(int uid) {
    final RoomSQLiteQuery _statement = acquire("SELECT pack_id FROM pack_info WHERE uid = ?", uid);
    return liveData("pack_info", new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() {
        return readInts(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int countAllPackInfoUser(int uid) {
    // Counts the packs held by one user.
    return readInt(acquire("SELECT COUNT(*) FROM pack_info WHERE uid = ?", uid));
  }

  @Override
  public int countAllNovelChapter() {
    return readInt(acquire("SELECT COUNT(*) FROM novel_chapter"));
  }

  @Override
  public int countAllPackInfo() {
    return readInt(acquire("SELECT COUNT(*) FROM pack_info"));
  }

  @Override
  public void insertNovel(NovelChapterEntity novelEntity) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNovelChapterEntity.insert(novelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNovel(NovelChapterEntity novelEntity) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows updated; that count is not passed back to the caller.
      __updateAdapterOfNovelChapterEntity.handle(novelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<NovelChapterEntity> getInfoChapterLiveData(int storyId, int chapterId) {
    final RoomSQLiteQuery _statement = acquire("SELECT * FROM novel_chapter WHERE story_id = ? AND chapter_id = ? LIMIT 1", storyId, chapterId);
    return liveData("novel_chapter", new Callable<NovelChapterEntity>() {
      @Override
      public NovelChapterEntity call() {
        final List<NovelChapterEntity> _rows = readChapters(_statement, false);
        // LIMIT 1 leaves at most one row. An empty result yields null, which the LiveData emits to
        // its observers.
        return _rows.isEmpty() ? null : _rows.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public NovelChapterEntity findByChapterId(int storyId, int chapterId) {
    // The query is used once, so true releases it after reading. The match is on story and chapter
    // only, with no uid in the WHERE clause.
    final List<NovelChapterEntity> _rows = readChapters(acquire("SELECT * FROM novel_chapter WHERE story_id = ? AND chapter_id = ? LIMIT 1", storyId, chapterId), true);
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  @Override
  public LiveData<List<PackInfoEntity>> getPackInfoLiveData(int uid) {
    // Delegates to getPackInfoByUser, which runs the same pack_info query as an observable.
    return getPackInfoByUser(uid);
  }

  @Override
  public List<PackInfoEntity> getPackInfo(int uid) {
    return readPacks(acquire("SELECT * FROM pack_info WHERE uid = ?", uid), true);
  }

  @Override
  public int getChapterPackOnDatabase(int uid, int storyId, int chapterId) {
    return readInt(acquire("SELECT COUNT(*) FROM novel_chapter WHERE uid = ? AND story_id = ? AND chapter_id = ?", uid, storyId, chapterId));
  }

  @Override
  public int countChapterPack(int uid, int storyId, int packId) {
    return readInt(acquire("SELECT COUNT(*) FROM novel_chapter WHERE uid = ? AND story_id = ? AND pack_id = ?", uid, storyId, packId));
  }

  @Override
  public void insetPackInfo(PackInfoEntity packInfoEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPackInfoEntity.insert(packInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNovel(NovelChapterEntity novelEntity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfNovelChapterEntity.handle(novelEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getPackInfo(int uid, int packId) {
    // readString returns null both when no pack matches and when the stored pack_info is NULL.
    return readString(acquire("SELECT pack_info FROM pack_info WHERE uid = ? AND pack_id = ?", uid, packId));
  }

  @Override
  public void updateExpireDatePack(int uid, OffsetDateTime currentDay) {
    // The date is converted to text before binding. The update then sets the same expiry on every
    // pack the user holds.
    final String _date = DateTimeTypeConverters.fromOffsetDateTime(currentDay);
    execute("UPDATE pack_info SET expire_date = ? WHERE uid = ?", true, _date, uid);
  }

  @Override
  public String getPackHeaderInfo(int uid, int packId) {
    return readString(acquire("SELECT pack_header_info FROM pack_info WHERE uid = ? AND pack_id = ?", uid, packId));
  }

  @Override
  public List<Integer> getListChapterIDInPack(int uid, int packId) {
    return getChapterIdByPackId(uid, packId);
  }

  @Override
  public void deletePackInfo(int uid, int packId) {
    // hasText is false, so uid binds at placeholder 1 and packId at placeholder 2.
    execute("DELETE FROM pack_info WHERE uid = ? AND pack_id = ?", false, null, uid, packId);
  }

  @Override
  public void deleteNovelChapterInPack(int uid, int packId) {
    execute("DELETE FROM novel_chapter WHERE uid = ? AND pack_id = ?", false, null, uid, packId);
  }

  @Override
  public LiveData<List<PackInfoEntity>> getPackInfoByUser(int uid) {
    final RoomSQLiteQuery _statement = acquire("SELECT * FROM pack_info WHERE uid = ?", uid);
    return liveData("pack_info", new Callable<List<PackInfoEntity>>() {
      @Override
      public List<PackInfoEntity> call() {
        return readPacks(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Integer> getChapterIdByPackId(int uid, int packId) {
    return readInts(acquire("SELECT chapter_id FROM novel_chapter WHERE uid = ? AND pack_id = ?", uid, packId), true);
  }

  @Override
  public int findByPackId(int uid, int packId) {
    return readInt(acquire("SELECT COUNT(*) FROM pack_info WHERE uid = ? AND pack_id = ?", uid, packId));
  }

  @Override
  public List<OffsetDateTime> getDateTimeAllPack(int uid) {
    final RoomSQLiteQuery _statement = acquire("SELECT expire_date FROM pack_info WHERE uid = ?", uid);
    // Each NULL expire_date is passed to the converter as null. The list holds one entry per pack,
    // in cursor order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<OffsetDateTime> _result = new ArrayList<OffsetDateTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(DateTimeTypeConverters.toOffsetDateTime(_cursor.isNull(0) ? null : _cursor.getString(0)));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds each int in order to placeholders 1..n; for example, acquire(sql, 5, 9) binds 5 at index
   * 1 and 9 at index 2. The query comes from Room's pool and must be released by whoever reads it.
   */
  private static RoomSQLiteQuery acquire(String sql, int... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      _statement.bindLong(i + 1, args[i]);
    }
    return _statement;
  }

  /**
   * Runs an UPDATE or DELETE in a transaction, with the ids bound after the given text argument,
   * if any.
   */
  private void execute(String sql, boolean hasText, String text, int... ids) {
    // The statement is compiled and bound before beginTransaction, so an error while binding
    // leaves no transaction open.
    final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
    try {
    int _argIndex = 1;
    // With text, the placeholders run text first and then the ids: updateExpireDatePack binds the
    // date at 1 and the uid at 2. Without text, the ids start at 1.
    if (hasText) {
      bindNullable(_stmt, _argIndex++, text);
    }
    for (int id : ids) {
      _stmt.bindLong(_argIndex++, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    } finally {
      // Failures on close are swallowed, so they cannot replace the result or an exception thrown
      // by the update itself.
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
    }
  }

  private <T> LiveData<T> liveData(String table, Callable<T> callable) {
    // false means the query does not run in a transaction. The returned LiveData re-runs callable
    // each time the tracker invalidates the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{table}, false, callable);
  }

  private int readInt(RoomSQLiteQuery statement) {
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      // Returns 0 when the cursor has no row; COUNT(*) queries always return exactly one row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  private String readString(RoomSQLiteQuery statement) {
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      // Returns null when no row matches or when the column is NULL.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  /**
   * release is false for LiveData queries, whose statement must outlive this read for later
   * re-runs, and true for one-shot reads.
   */
  private List<Integer> readInts(RoomSQLiteQuery statement, boolean release) {
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // A NULL value becomes a null element rather than 0, so the list may contain nulls.
        _result.add(_cursor.isNull(0) ? null : _cursor.getInt(0));
      }
      return _result;
    } finally {
      _cursor.close();
      if (release) {
        statement.release();
      }
    }
  }

  private List<NovelChapterEntity> readChapters(RoomSQLiteQuery statement, boolean release) {
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so SELECT * works whatever
      // the table's column order. A missing column throws.
      final int _uid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _storyId = CursorUtil.getColumnIndexOrThrow(_cursor, "story_id");
      final int _chapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _packId = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_id");
      final int _info = CursorUtil.getColumnIndexOrThrow(_cursor, "info");
      final int _title = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _updateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
      final List<NovelChapterEntity> _result = new ArrayList<NovelChapterEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final NovelChapterEntity _item = new NovelChapterEntity();
        _item.setUid(_cursor.getInt(_uid));
        _item.setStoryId(_cursor.getInt(_storyId));
        _item.setChapterId(_cursor.getInt(_chapterId));
        // A NULL pack_id stays null instead of reading as 0.
        _item.setPackId(_cursor.isNull(_packId) ? null : _cursor.getInt(_packId));
        _item.setInfo(_cursor.isNull(_info) ? null : _cursor.getString(_info));
        _item.setTitle(_cursor.isNull(_title) ? null : _cursor.getString(_title));
        _item.setUpdateAt(_cursor.isNull(_updateAt) ? null : _cursor.getString(_updateAt));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (release) {
        statement.release();
      }
    }
  }

  /**
   * Follows the same pattern as readChapters for pack_info rows. The expire_date text is parsed
   * back into an OffsetDateTime, with NULL passed to the converter as null.
   */
  private List<PackInfoEntity> readPacks(RoomSQLiteQuery statement, boolean release) {
    final Cursor _cursor = DBUtil.query(__db, statement, false, null);
    try {
      final int _uid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _packId = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_id");
      final int _packHeaderInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_header_info");
      final int _packInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "pack_info");
      final int _expireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
      final List<PackInfoEntity> _result = new ArrayList<PackInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PackInfoEntity _item = new PackInfoEntity();
        _item.setUid(_cursor.getInt(_uid));
        _item.setPackId(_cursor.getInt(_packId));
        _item.setPackHeaderInfo(_cursor.isNull(_packHeaderInfo) ? null : _cursor.getString(_packHeaderInfo));
        _item.setPackInfo(_cursor.isNull(_packInfo) ? null : _cursor.getString(_packInfo));
        _item.setExpireDate(DateTimeTypeConverters.toOffsetDateTime(_cursor.isNull(_expireDate) ? null : _cursor.getString(_expireDate)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      if (release) {
        statement.release();
      }
    }
  }
}
