/*
 * Stores, lists and deletes rows of the donation_recent_gift table through Room, running each call
 * as a suspending operation via CoroutinesRoom.execute. The constructor builds two statement
 * adapters over the shared database: an insert-or-replace adapter used by insertRecentGift and a
 * delete-by-id adapter used by deleteOldestRecentGift, each wrapping its write in an explicit
 * transaction. getAllRecentGiftByUserId instead binds a user id into a pooled query and maps every
 * cursor row back into a RecentGiftEntity. The updated_at text goes through DateTimeTypeConverters
 * in both directions.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixvotix.apps.db.converter.DateTimeTypeConverters;
import app.story.RecentGiftEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecentGiftDaoImpl implements RecentGiftDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentGiftEntity> __insertionAdapterOfRecentGiftEntity;

  private final EntityDeletionOrUpdateAdapter<RecentGiftEntity> __deletionAdapterOfRecentGiftEntity;

  public RecentGiftDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentGiftEntity = new EntityInsertionAdapter<RecentGiftEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so for an integer primary key SQLite assigns a
        // new id, while an id that already exists has its row replaced instead of failing.
        return "INSERT OR REPLACE INTO `donation_recent_gift` (`id`,`item_id`,`user_id`,`coin`,`item_type`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RecentGiftEntity entity) {
        // Placeholders 1 to 6 follow the column list in the query, so reordering either side
        // breaks the mapping.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getItemId());
        statement.bindLong(3, entity.getUserId());
        statement.bindLong(4, entity.getCoin());
        // A null item type is bound as SQL NULL rather than passed to bindString.
        if (entity.getItemType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getItemType());
        }
        // updatedAt is stored as the text the converter produces, and a null result becomes NULL;
        // getAllRecentGiftByUserId reads it back through toOffsetDateTime.
        final String _tmp = DateTimeTypeConverters.INSTANCE.fromOffsetDateTime(entity.getUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
      }
    };
    this.__deletionAdapterOfRecentGiftEntity = new EntityDeletionOrUpdateAdapter<RecentGiftEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id decides which row goes; the entity's other fields are ignored, and an id
        // with no matching row deletes nothing.
        return "DELETE FROM `donation_recent_gift` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RecentGiftEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  /**
   * No type converters have to be supplied to this DAO, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes the row whose id matches recentGift; it does not choose the oldest row itself, so the
   * caller must pass that entity. The delete commits only if handle returns, so an exception rolls
   * it back.
   */
  @Override
  public Object deleteOldestRecentGift(final RecentGiftEntity recentGift,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfRecentGiftEntity.handle(recentGift);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns every row for userId, or an empty list when none match, in whatever order SQLite
   * yields, since the query has no ORDER BY.
   */
  @Override
  public Object getAllRecentGiftByUserId(final int userId,
      final Continuation<? super List<RecentGiftEntity>> $completion) {
    final String _sql = "SELECT * FROM donation_recent_gift where user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The signal lets cancelling the calling coroutine abort a running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentGiftEntity>>() {
      @Override
      public List<RecentGiftEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Columns are resolved by name once before the loop, and a missing column throws instead
          // of reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          // Sized to the row count, so the list does not grow while it fills.
          final List<RecentGiftEntity> _result = new ArrayList<RecentGiftEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final int _tmpCoin;
            _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
            final String _tmpItemType;
            if (_cursor.isNull(_cursorIndexOfItemType)) {
              _tmpItemType = null;
            } else {
              _tmpItemType = _cursor.getString(_cursorIndexOfItemType);
            }
            final org.threeten.bp.OffsetDateTime _tmpUpdatedAt;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _tmpUpdatedAt = DateTimeTypeConverters.toOffsetDateTime(_tmp);
            final RecentGiftEntity _item = new RecentGiftEntity(_tmpId,_tmpItemId,_tmpUserId,_tmpCoin,_tmpItemType,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released back to Room's pool even if mapping
          // throws; the released statement must not be used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Inserts or replaces one row in its own transaction and rolls the write back if insert throws.
   */
  @Override
  public Object insertRecentGift(final RecentGiftEntity recentGift,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentGiftEntity.insert(recentGift);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
