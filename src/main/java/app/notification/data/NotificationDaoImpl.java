/*
 * Implements NotificationDao by binding each SQL statement by hand. Reads acquire a pooled
 * RoomSQLiteQuery and wrap it either in a Flow that re-queries when the notification table changes
 * or in a LimitOffsetPagingSource. Both read paths decode rows through readRows. Every write runs
 * through CoroutinesRoom.execute inside a transaction. upsert uses the insertion adapter, and the
 * fixed-shape update and delete share two prepared statements through runStatement. The type-list
 * deletes go through deleteByTypes, which builds its SQL on each call.
 */
package app.notification.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.notification2.NotificationRecord;

import com.ixvotix.apps.core.model.notification.NotificationType;
import com.ixvotix.apps.db.converter.DateTimeTypeConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import org.threeten.bp.OffsetDateTime;

/**
 * Room DAO over the notification table. The type is stored by its constant name and the dates as
 * ISO-8601 text.
 */
public final class NotificationDaoImpl implements NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationRecord> __insertionAdapterOfNotificationRecord;

  /**
   * Each shared statement is compiled once and handed out by acquire. Every acquire in
   * runStatement is paired with a release, so the statement can be handed out again.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadableItemByReferrer;

  private final SharedSQLiteStatement __preparedStmtOfDeleteItemByReferrer;

  public NotificationDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationRecord = new EntityInsertionAdapter<NotificationRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) inserts a record with id 0 using a NULL id, so the database picks the key.
        // A nonzero id is written as given, and OR REPLACE drops any row it clashes with.
        return "INSERT OR REPLACE INTO `notification` (`id`,`user_id`,`referrer`,`type`,`payload`,`dynamic_link`,`analytics`,`readable`,`created_at`,`updated_at`,`expired_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final NotificationRecord entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUserId());
        statement.bindString(3, entity.getReferrer());
        // The type is stored by its constant name, and readRows decodes it with
        // NotificationType.valueOf. A stored name that is not a constant makes that read throw.
        statement.bindString(4, entity.getType().name());
        statement.bindString(5, entity.getPayload());
        bindNullable(statement, 6, entity.getDynamicLink());
        bindNullable(statement, 7, entity.getAnalytics());
        // The boolean is stored as 1 or 0, and readRows treats any nonzero value as true.
        statement.bindLong(8, entity.getReadable() ? 1 : 0);
        // All three dates pass through DateTimeTypeConverters, and bindNullable writes a null
        // result as SQL NULL.
        bindNullable(statement, 9, DateTimeTypeConverters.fromOffsetDateTime(entity.getCreatedAt()));
        bindNullable(statement, 10, DateTimeTypeConverters.fromOffsetDateTime(entity.getUpdatedAt()));
        bindNullable(statement, 11, DateTimeTypeConverters.fromOffsetDateTime(entity.getExpiredAt()));
      }
    };
    this.__preparedStmtOfUpdateReadableItemByReferrer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE notification SET readable = 1 WHERE user_id = ? AND referrer = ? AND type = ?";
      }
    };
    this.__preparedStmtOfDeleteItemByReferrer = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM notification WHERE user_id = ? AND referrer = ? AND type = ?";
      }
    };
  }

  /**
   * Sends null to bindNull and anything else to bindString, so nullable text columns bind in one
   * call.
   */
  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<NotificationRecord> getNotificationItemByType(final int userId, final String referrer,
      final NotificationType type) {
    // Because of LIMIT 1, the cursor holds at most one row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notification WHERE user_id = ? AND referrer = ? AND type = ? LIMIT 1", 3);
    _statement.bindLong(1, userId);
    _statement.bindString(2, referrer);
    _statement.bindString(3, type.name());
    // call() runs again after any write Room reports on notification, not only writes to the
    // matching row.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"notification"}, new Callable<NotificationRecord>() {
      @Override
      public NotificationRecord call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<NotificationRecord> _rows = readRows(_cursor);
          // No matching row emits null rather than ending the Flow.
          return _rows.isEmpty() ? null : _rows.get(0);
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
  public PagingSource<Integer, NotificationRecord> getNotificationByMultipleTypePagingSource(
      final int userId, final List<? extends NotificationType> types) {
    // The placeholder count follows types.size(). Three types give IN (?,?,?) and 1 + 3 = 4
    // arguments: the user id at index 1 and the type names at indexes 2 to 4.
    final StringBuilder _sql = StringUtil.newStringBuilder();
    _sql.append("SELECT * FROM notification WHERE user_id = ? AND type IN (");
    StringUtil.appendPlaceholders(_sql, types.size());
    _sql.append(") ORDER BY created_at DESC");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql.toString(), 1 + types.size());
    _statement.bindLong(1, userId);
    int _argIndex = 2;
    for (NotificationType _item : types) {
      _statement.bindString(_argIndex++, _item.name());
    }
    // LimitOffsetPagingSource runs this query page by page and invalidates itself when
    // notification changes. convertRows decodes each page through the same readRows as the Flow.
    return new androidx.room.paging.LimitOffsetPagingSource<NotificationRecord>(_statement, __db, "notification") {
      @Override
      protected List<NotificationRecord> convertRows(final Cursor cursor) {
        return readRows(cursor);
      }
    };
  }

  @Override
  public Object updateReadableItemByReferrer(final int userId, final String referrer,
      final NotificationType type, final Continuation<? super Unit> $completion) {
    // This call and deleteItemByReferrer differ only in the shared statement they hand to
    // runStatement. Both bind the user id, the referrer and the type name in that order.
    return runStatement(__preparedStmtOfUpdateReadableItemByReferrer, userId, referrer, type, $completion);
  }

  @Override
  public Object deleteItemByReferrer(final int userId, final String referrer,
      final NotificationType type, final Continuation<? super Unit> $completion) {
    return runStatement(__preparedStmtOfDeleteItemByReferrer, userId, referrer, type, $completion);
  }

  @Override
  public Object deleteAllByListType(final int userId, final List<? extends NotificationType> types,
      final Continuation<? super Unit> $completion) {
    // There is no trailing argument, so every row of the user whose type is in the list is
    // removed, expired or not.
    return deleteByTypes("DELETE FROM notification WHERE user_id = ? AND type IN (", ")", userId, types, null, $completion);
  }

  @Override
  public Object deleteNotificationExpired(final int userId, final List<? extends NotificationType> types,
      final OffsetDateTime now, final Continuation<? super Unit> $completion) {
    // now becomes the same text form the dates are stored in and binds after the type names. With
    // two types it sits at index 4.
    return deleteByTypes("DELETE FROM notification WHERE user_id = ? AND type IN (", ") AND expired_at < ?", userId, types,
        DateTimeTypeConverters.fromOffsetDateTime(now), $completion);
  }

  @Override
  public Object upsertNotification(final NotificationRecord record,
      final Continuation<? super Unit> $completion) {
    // A failing insert skips setTransactionSuccessful, so endTransaction rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNotificationRecord.insert(record);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  private Object runStatement(final SharedSQLiteStatement shared, final int userId, final String referrer,
      final NotificationType type, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. The outer finally returns it even when
        // the update or the transaction throws.
        final SupportSQLiteStatement _stmt = shared.acquire();
        _stmt.bindLong(1, userId);
        _stmt.bindString(2, referrer);
        _stmt.bindString(3, type.name());
        try {
          // The transaction sits inside the acquire and release pair, so it always ends before the
          // statement is released.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          shared.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The IN list gets one placeholder per type, so the statement is built for each call.
   */
  private Object deleteByTypes(final String head, final String tail, final int userId,
      final List<? extends NotificationType> types, final String lastArg, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is rebuilt on each call because the number of placeholders depends on types.
        // head, two placeholders and the expiry tail give "... type IN (?,?) AND expired_at < ?".
        // An empty list gives IN (), which matches nothing, so nothing is deleted.
        final StringBuilder _sql = StringUtil.newStringBuilder();
        _sql.append(head);
        StringUtil.appendPlaceholders(_sql, types.size());
        _sql.append(tail);
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql.toString());
        _stmt.bindLong(1, userId);
        int _argIndex = 2;
        for (NotificationType _item : types) {
          _stmt.bindString(_argIndex++, _item.name());
        }
        // lastArg is null for deleteAllByListType, whose tail has no placeholder. When present, it
        // binds at the index just after the last type name.
        if (lastArg != null) {
          _stmt.bindString(_argIndex, lastArg);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is compiled per call rather than shared, so it is closed here after the
          // transaction ends.
          _stmt.close();
        }
      }
    }, $completion);
  }

  /**
   * Looks up each column index by name once, then builds one NotificationRecord per row in cursor
   * order. NULL dynamic_link and analytics become null, and NULL dates reach the converter as
   * null. An unknown type name makes valueOf throw.
   */
  private static List<NotificationRecord> readRows(final Cursor cursor) {
    final int _id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _userId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
    final int _referrer = CursorUtil.getColumnIndexOrThrow(cursor, "referrer");
    final int _type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    final int _payload = CursorUtil.getColumnIndexOrThrow(cursor, "payload");
    final int _dynamicLink = CursorUtil.getColumnIndexOrThrow(cursor, "dynamic_link");
    final int _analytics = CursorUtil.getColumnIndexOrThrow(cursor, "analytics");
    final int _readable = CursorUtil.getColumnIndexOrThrow(cursor, "readable");
    final int _createdAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
    final int _updatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
    final int _expiredAt = CursorUtil.getColumnIndexOrThrow(cursor, "expired_at");
    final List<NotificationRecord> _result = new ArrayList<NotificationRecord>(cursor.getCount());
    while (cursor.moveToNext()) {
      _result.add(new NotificationRecord(
          cursor.getInt(_id),
          cursor.getInt(_userId),
          cursor.getString(_referrer),
          NotificationType.valueOf(cursor.getString(_type)),
          cursor.getString(_payload),
          cursor.isNull(_dynamicLink) ? null : cursor.getString(_dynamicLink),
          cursor.isNull(_analytics) ? null : cursor.getString(_analytics),
          cursor.getInt(_readable) != 0,
          DateTimeTypeConverters.toOffsetDateTime(cursor.isNull(_createdAt) ? null : cursor.getString(_createdAt)),
          DateTimeTypeConverters.toOffsetDateTime(cursor.isNull(_updatedAt) ? null : cursor.getString(_updatedAt)),
          DateTimeTypeConverters.toOffsetDateTime(cursor.isNull(_expiredAt) ? null : cursor.getString(_expiredAt))));
    }
    return _result;
  }
}
