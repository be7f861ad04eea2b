/*
 * Implements CommentPromptDao with Room against the novel_comment_prompt table, where each row is
 * picked out by a novel_id and user_id pair and holds a chapter-read count, a show-prompt flag and
 * an updated_at text. Reads acquire a one-shot RoomSQLiteQuery, run it through
 * CoroutinesRoom.execute with a cancellation signal, and return null when no row matches. Writes
 * either insert a whole row with INSERT OR REPLACE or run a prepared UPDATE, each in its own
 * transaction, and the updates stamp updated_at through ThaiDateFormatter. The UPDATE methods
 * change only rows that already exist, so a row must be inserted before counting or flag changes
 * have any effect.
 */
package app.commentprompt3;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.comment.prompt.CommentPromptEntity;
import app.format.ThaiDateFormatter;

import org.threeten.bp.OffsetDateTime;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NovelCommentPromptDaoImpl implements CommentPromptDao {
    /**
     * Database that every query, statement and transaction in this DAO runs on; it is also used to
     * create the shared statements below.
     */
    private final RoomDatabase __db;

    /**
     * Binds a CommentPromptEntity into the five-column insert; because of OR REPLACE, a row that
     * clashes on a unique key of the table is replaced rather than raising an error.
     */
    private final EntityInsertionAdapter<CommentPromptEntity> __insertionAdapterOfCommentPromptEntity;

    /**
     * Shared statements compile their SQL once and are handed out by acquire and taken back by
     * release, so each use must release its statement in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfIncrementTotalChapterRead;

    private final SharedSQLiteStatement __preparedStmtOfMarkCommentPromptShown;

    private final SharedSQLiteStatement __preparedStmtOfResetTotalChapterRead;

    private final SharedSQLiteStatement __preparedStmtOfUpdateShowCommentPrompt;

    public NovelCommentPromptDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCommentPromptEntity = new EntityInsertionAdapter<CommentPromptEntity>(__db) {
            @Override
            public String createQuery() {
                // The placeholder order here fixes the bind indices below: 1 novel_id, 2 user_id,
                // 3 updated_at, 4 total_chapter_read, 5 is_show_comment_prompt.
                return "INSERT OR REPLACE INTO `novel_comment_prompt` (`novel_id`,`user_id`,`updated_at`,`total_chapter_read`,`is_show_comment_prompt`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CommentPromptEntity entity) {
                statement.bindLong(1, (long) entity.getNovelId());
                statement.bindLong(2, (long) entity.getUserId());
                // The formatter turns the OffsetDateTime into the stored text; when it yields
                // null, the column is bound as SQL NULL instead of a string.
                String offsetDateTime = ThaiDateFormatter.INSTANCE.fromOffsetDateTime(entity.getUpdatedAt());
                if (offsetDateTime == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, offsetDateTime);
                }
                statement.bindLong(4, (long) entity.getTotalChapterRead());
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
                // the read methods map any non-zero value back to true.
                statement.bindLong(5, entity.isShowCommentPrompt() ? 1 : 0);
            }
        };
        this.__preparedStmtOfIncrementTotalChapterRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The increment happens inside SQLite, so the count is read and written in one
                // statement with no separate read in Java.
                return "UPDATE novel_comment_prompt SET total_chapter_read = total_chapter_read + 1 , updated_at = ? WHERE novel_id = ? AND user_id = ?";
            }
        };
        this.__preparedStmtOfMarkCommentPromptShown = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE novel_comment_prompt SET is_show_comment_prompt = 1 , updated_at = ? WHERE novel_id = ? AND user_id = ?";
            }
        };
        this.__preparedStmtOfResetTotalChapterRead = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE novel_comment_prompt SET total_chapter_read = 0, updated_at = ? WHERE novel_id = ? AND user_id = ?";
            }
        };
        this.__preparedStmtOfUpdateShowCommentPrompt = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Unlike the other updates, this one binds the flag, which shifts the indices: 1
                // flag, 2 updated_at, 3 novel_id, 4 user_id.
                return "UPDATE novel_comment_prompt SET is_show_comment_prompt = ?, updated_at = ? WHERE novel_id = ? AND user_id = ?";
            }
        };
    }

    /**
     * Returns an empty list, since this DAO needs no type converter classes.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Resolves to the stored count, or to null when no row matches the pair or the column holds
     * NULL; for example, a row with count 3 yields 3, and an absent row yields null.
     */
    @Override
    public Object getTotalChapterRead(final int novelId, final int userId, Continuation<? super Integer> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT total_chapter_read FROM novel_comment_prompt WHERE novel_id = ? AND user_id = ?", 2);
        _statement.bindLong(1, (long) novelId);
        _statement.bindLong(2, (long) userId);
        // Lets cancelling the calling coroutine cancel the running query.
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag means the query is not wrapped in a transaction, since it only reads.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer _result = null;
                Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    if (_cursor.moveToFirst()) {
                        Integer _tmp;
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
                    // The cursor is closed and the acquired query released even on error; a
                    // released query goes back to Room's pool and must not be used again.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertCommentPrompt(final CommentPromptEntity commentPromptEntity,
            Continuation<? super Unit> $completion) {
        // Passing true runs the callable as a transactional write; endTransaction commits only
        // after setTransactionSuccessful, so an exception from insert rolls the write back.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCommentPromptEntity.insert(commentPromptEntity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Takes userId first but binds novelId to the first placeholder, following the SQL order.
     * EXISTS always returns one row holding 0 or 1, so a normal result resolves to true or false.
     */
    @Override
    public Object isExisting(final int userId, final int novelId, Continuation<? super Boolean> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM novel_comment_prompt WHERE novel_id = ? AND user_id = ?)", 2);
        _statement.bindLong(1, (long) novelId);
        _statement.bindLong(2, (long) userId);
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Boolean _result = null;
                Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    if (_cursor.moveToFirst()) {
                        Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            // EXISTS yields 1 when a matching row is present, giving true, and 0
                            // otherwise, giving false.
                            _result = _tmp != 0;
                        }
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
     * Resolves to the stored flag as true or false, or to null when no row matches, because
     * _result keeps its initial null when the cursor is empty.
     */
    @Override
    public Object isShowCommentPrompt(final int novelId, final int userId,
            Continuation<? super Boolean> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT is_show_comment_prompt FROM novel_comment_prompt WHERE novel_id = ? AND user_id = ?", 2);
        _statement.bindLong(1, (long) novelId);
        _statement.bindLong(2, (long) userId);
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Boolean _result = null;
                Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                try {
                    if (_cursor.moveToFirst()) {
                        Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        if (_tmp == null) {
                            _result = null;
                        } else {
                            _result = _tmp != 0;
                        }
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
     * Sets the count back to 0 and refreshes updated_at; if no row matches, zero rows change and
     * nothing is inserted.
     */
    @Override
    public Object resetTotalChapterRead(final int userId, final int novelId,
            final OffsetDateTime updatedAt, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The acquired statement carries only this call's bindings and is released in the
                // finally block so the next caller can reuse it.
                final SupportSQLiteStatement _stmt = __preparedStmtOfResetTotalChapterRead.acquire();
                String offsetDateTime = ThaiDateFormatter.INSTANCE.fromOffsetDateTime(updatedAt);
                if (offsetDateTime == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, offsetDateTime);
                }
                _stmt.bindLong(2, (long) novelId);
                _stmt.bindLong(3, (long) userId);
                // The transaction starts after binding; endTransaction commits only because
                // setTransactionSuccessful ran, so an exception from the update rolls it back.
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfResetTotalChapterRead.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Writes the given flag and timestamp for the pair; as with the other updates, a missing row
     * stays missing.
     */
    @Override
    public Object updateShowCommentPrompt(final int userId, final int novelId,
            final boolean isShowCommentPrompt, final OffsetDateTime updatedAt,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShowCommentPrompt.acquire();
                _stmt.bindLong(1, isShowCommentPrompt ? 1 : 0);
                String offsetDateTime = ThaiDateFormatter.INSTANCE.fromOffsetDateTime(updatedAt);
                if (offsetDateTime == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, offsetDateTime);
                }
                _stmt.bindLong(3, (long) novelId);
                _stmt.bindLong(4, (long) userId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfUpdateShowCommentPrompt.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Adds one to the stored count (for example, 3 becomes 4) and refreshes updated_at; with no
     * matching row the call changes nothing.
     */
    @Override
    public Object updateTotalChapterReadIncrease(final int userId, final int novelId,
            final OffsetDateTime updatedAt, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementTotalChapterRead.acquire();
                String offsetDateTime = ThaiDateFormatter.INSTANCE.fromOffsetDateTime(updatedAt);
                if (offsetDateTime == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, offsetDateTime);
                }
                _stmt.bindLong(2, (long) novelId);
                _stmt.bindLong(3, (long) userId);
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfIncrementTotalChapterRead.release(_stmt);
                }
            }
        }, $completion);
    }
}
