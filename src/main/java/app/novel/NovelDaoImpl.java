/*
 * Implements NovelRepository over Room, reading and writing ReadingPosition rows in the novel
 * table, addressed by user_id and novel_id. The constructor builds statement adapters that bind
 * the same seven columns in order. Null strings are stored as SQL NULL, and updated_at is stored
 * as text from ThaiDateFormatter. Each write method runs one adapter inside a transaction through
 * CoroutinesRoom.execute and suspends on the given Continuation. findById runs a one-parameter
 * query with a cancellation signal and returns the first novel_id, or null.
 */
package app.novel;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.format.ThaiDateFormatter;
import app.reading.ReadingPosition;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NovelDaoImpl implements NovelRepository {
  /**
   * Shared by every adapter and query; each adapter compiles its statement against this database.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ReadingPosition> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<ReadingPosition> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<ReadingPosition> updateAdapter;

  private final EntityUpsertionAdapter<ReadingPosition> upsertAdapter;

  public NovelDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    // INSERT OR ABORT: a constraint conflict fails the statement, and the exception propagates out
    // of insert().
    this.insertAdapter = new EntityInsertionAdapter<ReadingPosition>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR ABORT INTO `novel` (`user_id`,`novel_id`,`title`,`owners_alias`,`thumbnail`,`position_contents`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReadingPosition entity) {
        // Bind positions 1 to 7 follow the column order in createQuery; changing one side alone
        // would store values in the wrong columns.
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getNovelId());
        // Each nullable string column is bound as SQL NULL when the entity field is null.
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getOwnersAlias() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOwnersAlias());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnail());
        }
        statement.bindLong(6, entity.getPositionContents());
        // When the formatter returns null, column 7 is stored as NULL.
        final String _tmp = ThaiDateFormatter.INSTANCE.fromOffsetDateTime(entity.getUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    };
    // Matches only on the two id columns and ignores every other entity field; if no row matches,
    // nothing is deleted.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ReadingPosition>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `novel` WHERE `user_id` = ? AND `novel_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReadingPosition entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getNovelId());
      }
    };
    // The SET list rewrites all seven columns, including both ids.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ReadingPosition>(database) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `novel` SET `user_id` = ?,`novel_id` = ?,`title` = ?,`owners_alias` = ?,`thumbnail` = ?,`position_contents` = ?,`updated_at` = ? WHERE `user_id` = ? AND `novel_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReadingPosition entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getNovelId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getOwnersAlias() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOwnersAlias());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnail());
        }
        statement.bindLong(6, entity.getPositionContents());
        final String _tmp = ThaiDateFormatter.INSTANCE.fromOffsetDateTime(entity.getUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        // Positions 8 and 9 bind the entity's own ids for the WHERE clause. Columns 1 and 2 are
        // therefore set to the same values they match, so a row never moves to another key.
        statement.bindLong(8, entity.getUserId());
        statement.bindLong(9, entity.getNovelId());
      }
    };
    // EntityUpsertionAdapter first tries the plain INSERT. When that fails on a unique constraint,
    // it runs the UPDATE below with the same entity.
    this.upsertAdapter = new EntityUpsertionAdapter<ReadingPosition>(new EntityInsertionAdapter<ReadingPosition>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // No OR ABORT or OR REPLACE here, so a conflict raises the constraint exception that the
        // upsertion adapter reacts to.
        return "INSERT INTO `novel` (`user_id`,`novel_id`,`title`,`owners_alias`,`thumbnail`,`position_contents`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReadingPosition entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getNovelId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getOwnersAlias() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOwnersAlias());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnail());
        }
        statement.bindLong(6, entity.getPositionContents());
        final String _tmp = ThaiDateFormatter.INSTANCE.fromOffsetDateTime(entity.getUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
      }
    }, new EntityDeletionOrUpdateAdapter<ReadingPosition>(database) {
      @Override
      @NonNull
      public String createQuery() {
        // Same binding as the update adapter: positions 8 and 9 repeat the ids, so the conflicting
        // row is overwritten in place.
        return "UPDATE `novel` SET `user_id` = ?,`novel_id` = ?,`title` = ?,`owners_alias` = ?,`thumbnail` = ?,`position_contents` = ?,`updated_at` = ? WHERE `user_id` = ? AND `novel_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ReadingPosition entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getNovelId());
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getOwnersAlias() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOwnersAlias());
        }
        if (entity.getThumbnail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThumbnail());
        }
        statement.bindLong(6, entity.getPositionContents());
        final String _tmp = ThaiDateFormatter.INSTANCE.fromOffsetDateTime(entity.getUpdatedAt());
        if (_tmp == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp);
        }
        statement.bindLong(8, entity.getUserId());
        statement.bindLong(9, entity.getNovelId());
      }
    });
  }

  /**
   * Returns an empty list because the date column is converted directly through ThaiDateFormatter.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object findById(final int novelId, final Continuation<? super Integer> continuation) {
    // Filters on novel_id only, so a row belonging to any user with that id matches.
    final String _sql = "SELECT novel_id FROM novel WHERE novel_id = ?";
    // Takes a query object from Room's pool, sized for one argument; the finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, novelId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for this read. The signal lets cancelling the coroutine
    // stop the query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // No row gives null. Otherwise the first row's column 0 is returned; for example,
          // findById(42) yields 42 when such a row exists. A NULL in that column also gives null.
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
          // Runs even when reading throws, so both the cursor and the pooled query are freed on
          // every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object upsert(final ReadingPosition entity, final Continuation<? super Unit> continuation) {
    // true runs the callable as a transaction on Room's transaction executor.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if upsert returns normally. If upsert throws,
        // endTransaction rolls back and the exception reaches the caller.
        database.beginTransaction();
        try {
          upsertAdapter.upsert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final ReadingPosition entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // handle runs the DELETE for this entity; its affected-row count is discarded here.
          deleteAdapter.handle(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final ReadingPosition entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // A conflict throws before the transaction is marked successful, so endTransaction rolls
          // back and the failure surfaces in the caller's coroutine.
          insertAdapter.insert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }
}
