/*
 * Room access to the novel_visiting_history table, where each row holds a visited story with its
 * chapter, owner, cover and visit time. Writes go through CoroutinesRoom.execute with the
 * transaction flag set. Each write is wrapped in begin, mark-successful and end, so a thrown error
 * rolls the change back. One-shot reads copy the cursor into values and release their query in
 * finally, while the paging source and the flow keep their query and re-run it when the table
 * changes. The visit time is stored as text and converted both ways by ThaiDateFormatter.
 */
package app.history;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.format.ThaiDateFormatter;
import app.novel.history.NovelVisitingHistoryEntity;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.paging.PagingSource;

public final class NovelVisitingHistoryDao_Impl implements NovelVisitingHistoryDao {
   /**
    * Every adapter and statement below is built on this database, and all work on the table passes
    * through it.
    */
   private final RoomDatabase database;
   /**
    * Uses INSERT OR REPLACE, so a row that conflicts on a key or unique column is replaced with
    * the new values instead of raising an error.
    */
   private final EntityInsertionAdapter<NovelVisitingHistoryEntity> insertAdapter;
   /**
    * Matches on story_id, so it removes every row for the entity's story, not only the row with
    * its uid.
    */
   private final EntityDeletionOrUpdateAdapter<NovelVisitingHistoryEntity> deleteAdapter;
   /**
    * A SharedSQLiteStatement compiles its SQL once and hands it out through acquire. Each caller
    * releases it afterwards so the next caller can reuse it.
    */
   private final SharedSQLiteStatement deleteAllStatement;
   private final SharedSQLiteStatement deleteByIdStatement;

   public NovelVisitingHistoryDao_Impl(RoomDatabase database) {
      this.database = database;
      this.insertAdapter = new EntityInsertionAdapter<NovelVisitingHistoryEntity>(database) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `novel_visiting_history` (`uid`,`story_id`,`story_name`,`novel_type`,`chapter_id`,`chapter_name`,`owner_id`,`owner_name`,`visiting_time`,`image_cover`) VALUES (?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, NovelVisitingHistoryEntity value) {
            statement.bindLong(1, (long)value.getUid());
            statement.bindLong(2, (long)value.getStoryId());
            if (value.getStoryName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, value.getStoryName());
            }

            if (value.getNovelType() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, value.getNovelType());
            }

            statement.bindLong(5, (long)value.getChapterId());
            if (value.getChapterName() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, value.getChapterName());
            }

            statement.bindLong(7, (long)value.getOwnerId());
            if (value.getOwnerName() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, value.getOwnerName());
            }

            // The OffsetDateTime becomes the text stored in visiting_time, and a null result is
            // stored as NULL. The paging query sorts on this text, so history order follows the
            // string form this formatter produces.
            String _tmp = ThaiDateFormatter.INSTANCE.fromOffsetDateTime(value.getVisitingTime());
            if (_tmp == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, _tmp);
            }

            if (value.getImageCover() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, value.getImageCover());
            }

         }
      };
      this.deleteAdapter = new EntityDeletionOrUpdateAdapter<NovelVisitingHistoryEntity>(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM `novel_visiting_history` WHERE `story_id` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, NovelVisitingHistoryEntity value) {
            // Only story_id is bound, matching the single placeholder.
            statement.bindLong(1, (long)value.getStoryId());
         }
      };
      this.deleteAllStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM novel_visiting_history";
         }
      };
      this.deleteByIdStatement = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            return "DELETE FROM novel_visiting_history WHERE story_id = ?";
         }
      };
   }

   @Override
   public Object insertHistory(final NovelVisitingHistoryEntity entity, Continuation<? super Unit> $completion) {
      // The true flag runs the callable on Room's transaction dispatcher, and the explicit
      // transaction makes the insert atomic.
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            NovelVisitingHistoryDao_Impl.this.database.beginTransaction();

            try {
               NovelVisitingHistoryDao_Impl.this.insertAdapter.insert(entity);
               NovelVisitingHistoryDao_Impl.this.database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               // endTransaction commits only if setTransactionSuccessful was reached. If insert
               // throws, the change is rolled back and the exception reaches the calling
               // coroutine.
               NovelVisitingHistoryDao_Impl.this.database.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteById(final int id, Continuation<? super Integer> $completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            // The statement is acquired and bound before the transaction begins. The finally block
            // releases it even when execution fails.
            SupportSQLiteStatement _stmt = NovelVisitingHistoryDao_Impl.this.deleteByIdStatement.acquire();
            _stmt.bindLong(1, (long)id);
            NovelVisitingHistoryDao_Impl.this.database.beginTransaction();

            Integer result;
            try {
               result = _stmt.executeUpdateDelete();
               NovelVisitingHistoryDao_Impl.this.database.setTransactionSuccessful();
            } finally {
               NovelVisitingHistoryDao_Impl.this.database.endTransaction();
               NovelVisitingHistoryDao_Impl.this.deleteByIdStatement.release(_stmt);
            }

            return result;
         }
      }, $completion);
   }

   @Override
   public Object deleteAll(Continuation<? super Integer> $completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            SupportSQLiteStatement _stmt = NovelVisitingHistoryDao_Impl.this.deleteAllStatement.acquire();
            NovelVisitingHistoryDao_Impl.this.database.beginTransaction();

            Integer result;
            try {
               // The whole-table delete runs inside its own transaction, so a failure leaves the
               // table as it was.
               result = _stmt.executeUpdateDelete();
               NovelVisitingHistoryDao_Impl.this.database.setTransactionSuccessful();
            } finally {
               NovelVisitingHistoryDao_Impl.this.database.endTransaction();
               NovelVisitingHistoryDao_Impl.this.deleteAllStatement.release(_stmt);
            }

            return result;
         }
      }, $completion);
   }

   @Override
   public PagingSource<Integer, NovelVisitingHistoryEntity> findPagingHistory() {
      // Rows come newest first by the stored visiting_time text. The query takes no arguments,
      // hence the 0 count.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM novel_visiting_history ORDER BY visiting_time DESC", 0);
      // LimitOffsetPagingSource runs the query one page at a time with LIMIT and OFFSET. It
      // invalidates itself when novel_visiting_history changes, so the list reloads after inserts
      // or deletes.
      return new androidx.room.paging.LimitOffsetPagingSource<NovelVisitingHistoryEntity>(_statement, this.database, "novel_visiting_history") {
         @Override
         protected List<NovelVisitingHistoryEntity> convertRows(Cursor cursor) {
            // Column positions are looked up by name once per page. getColumnIndexOrThrow throws
            // if a named column is absent from the result.
            int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int _cursorIndexOfStoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "story_id");
            int _cursorIndexOfStoryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "story_name");
            int _cursorIndexOfNovelType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "novel_type");
            int _cursorIndexOfChapterId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapter_id");
            int _cursorIndexOfChapterName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chapter_name");
            int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "owner_id");
            int _cursorIndexOfOwnerName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "owner_name");
            int _cursorIndexOfVisitingTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "visiting_time");
            int _cursorIndexOfImageCover = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "image_cover");
            ArrayList _result = new ArrayList(cursor.getCount());

            // Integer columns are read directly. Text columns are checked for NULL first, so
            // absent names stay null in the entity.
            while(cursor.moveToNext()) {
               int uid = cursor.getInt(_cursorIndexOfUid);
               int storyId = cursor.getInt(_cursorIndexOfStoryId);
               String storyName = cursor.isNull(_cursorIndexOfStoryName) ? null : cursor.getString(_cursorIndexOfStoryName);
               String novelType = cursor.isNull(_cursorIndexOfNovelType) ? null : cursor.getString(_cursorIndexOfNovelType);
               int chapterId = cursor.getInt(_cursorIndexOfChapterId);
               String chapterName = cursor.isNull(_cursorIndexOfChapterName) ? null : cursor.getString(_cursorIndexOfChapterName);
               int ownerId = cursor.getInt(_cursorIndexOfOwnerId);
               String ownerName = cursor.isNull(_cursorIndexOfOwnerName) ? null : cursor.getString(_cursorIndexOfOwnerName);
               String _tmpVisitingTime = cursor.isNull(_cursorIndexOfVisitingTime) ? null : cursor.getString(_cursorIndexOfVisitingTime);
               // A NULL visiting_time reaches the formatter as null, and the value it returns for
               // that goes into the entity as is.
               org.threeten.bp.OffsetDateTime visitingTime = ThaiDateFormatter.INSTANCE.toOffsetDateTime(_tmpVisitingTime);
               String imageCover = cursor.isNull(_cursorIndexOfImageCover) ? null : cursor.getString(_cursorIndexOfImageCover);
               // The arguments follow the entity constructor's order, uid through imageCover.
               NovelVisitingHistoryEntity _item = new NovelVisitingHistoryEntity(uid, storyId, storyName, novelType, chapterId, chapterName, ownerId, ownerName, visitingTime, imageCover);
               _result.add(_item);
            }

            return _result;
         }
      };
   }

   @Override
   public Object findAllStoryIdHistory(Continuation<? super List<Integer>> $completion) {
      // There is no ORDER BY, so ids come in the order SQLite returns them. A story with several
      // rows appears once per row.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT story_id FROM novel_visiting_history", 0);
      CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
      // The false flag marks this as a plain read that runs outside a transaction.
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<Integer>>() {
         @Override
         public List<Integer> call() throws Exception {
            Cursor _cursor = androidx.room.util.DBUtil.query(NovelVisitingHistoryDao_Impl.this.database, _statement, false, (CancellationSignal)null);

            List rows;
            try {
               ArrayList _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  Integer _item;
                  // A NULL story_id becomes a null element rather than 0.
                  if (!_cursor.isNull(0)) {
                     _item = _cursor.getInt(0);
                  } else {
                     _item = null;
                  }

                  _result.add(_item);
               }

               rows = _result;
            } finally {
               // The cursor and the query are used only once, so both are closed and released in
               // finally even if reading fails.
               _cursor.close();
               _statement.release();
            }

            return rows;
         }
      }, $completion);
   }

   @Override
   public Object getCount(Continuation<? super Integer> $completion) {
      // COUNT(*) always yields exactly one row, so an empty table gives 0 rather than null.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM novel_visiting_history", 0);
      CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            Cursor _cursor = androidx.room.util.DBUtil.query(NovelVisitingHistoryDao_Impl.this.database, _statement, false, (CancellationSignal)null);

            Integer value;
            try {
               Integer _result;
               if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                  _result = _cursor.getInt(0);
               } else {
                  _result = null;
               }

               value = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return value;
         }
      }, $completion);
   }

   @Override
   public Object findChapterId(int storyId, Continuation<? super Integer> $completion) {
      // With no row for the story the result is null. With several rows, the first one the cursor
      // returns wins, since no ORDER BY picks it.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT chapter_id FROM novel_visiting_history WHERE story_id = ? ", 1);
      _statement.bindLong(1, (long)storyId);
      CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            Cursor _cursor = androidx.room.util.DBUtil.query(NovelVisitingHistoryDao_Impl.this.database, _statement, false, (CancellationSignal)null);

            Integer value;
            try {
               Integer _result;
               if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                  _result = _cursor.getInt(0);
               } else {
                  _result = null;
               }

               value = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return value;
         }
      }, $completion);
   }

   @Override
   public kotlinx.coroutines.flow.Flow<Integer> findChapterIdFlow(int storyId) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT chapter_id FROM novel_visiting_history WHERE story_id = ? ", 1);
      // The id is bound once here, and every re-run of the callable reuses the same bound query.
      _statement.bindLong(1, (long)storyId);
      // createFlow runs the callable when collected and again each time novel_visiting_history is
      // invalidated, emitting the chapter id or null on every run.
      return CoroutinesRoom.createFlow(this.database, false, new String[]{"novel_visiting_history"}, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            Cursor _cursor = androidx.room.util.DBUtil.query(NovelVisitingHistoryDao_Impl.this.database, _statement, false, (CancellationSignal)null);

            Integer value;
            try {
               Integer _result;
               if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                  _result = _cursor.getInt(0);
               } else {
                  _result = null;
               }

               value = _result;
            } finally {
               // Only the cursor is closed on each run, because the query must stay usable for the
               // next emission.
               _cursor.close();
            }

            return value;
         }

         // The query is reused by every flow emission, so it is released only when the callable is collected.
         @Override
         protected void finalize() {
            _statement.release();
         }
      });
   }

   public static List<Class<?>> getRequiredConverters() {
      // No type converters are listed for this DAO. ThaiDateFormatter is called directly in the
      // binding and reading code above.
      return Collections.emptyList();
   }
}
