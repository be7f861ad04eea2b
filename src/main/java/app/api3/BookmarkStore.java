/*
 * Stores reading bookmarks in a local SQLite table keyed by story and chapter, with story and
 * chapter headers kept as JSON text, a created time, a reading position and a sync flag. A
 * singleton owns the database helper, whose onUpgrade walks older files through a chain of table
 * rebuilds up to version 5. writerListBookmark merges a list received from sync into the table by
 * inserting or updating each item. getClientBookmark turns the non-deleted rows back into that
 * list form. Callers reading through get or read receive open cursors they must close.
 */
package app.api3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixvotix.apps.dao.BookmarkSyncItemDao;
import com.ixvotix.apps.dao.BookmarkSyncListDao;
import com.ixvotix.apps.dao.ChapterItemDao;
import com.ixvotix.apps.dao.NovelHeaderDao;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.database.SqliteDatabaseHolder;
import app.ui.DateUtils;
import app.ui.DebugInfo;
import app.util.AppContextHolder;
import app.util.JsonWrapper;

public class BookmarkStore {

    private static BookmarkStore sInstance = null;

    private final SqliteDatabaseHolder database;

    /**
     * Upgrades from version 1 by renaming the table, creating one with an is_last_read column that
     * joins the primary key, copying the shared columns so is_last_read takes its default 0, and
     * dropping the renamed copy; the steps must run in this order because the new table reuses the
     * name bookmark.
     */
    private void migrateToV2(SQLiteDatabase db) {
        String tempTableName = "TempOldTable";

        db.execSQL("ALTER TABLE bookmark RENAME TO " + tempTableName + ";");
        db.execSQL("CREATE TABLE bookmark ( "
                + "story_id INTEGER NOT NULL, "
                + "chapter_id INTEGER NOT NULL, "
                + "is_last_read INTEGER NOT NULL DEFAULT 0,"
                + "story_header TEXT NOT NULL, "
                + "chapter_header TEXT NOT NULL, "
                + "created_datetime LONG NOT NULL, "
                + "updated_datetime LONG,"
                + "deleted_datetime LONG,"
                + "PRIMARY KEY (story_id, chapter_id, is_last_read)"
                + " )");
        db.execSQL("INSERT INTO bookmark (story_id, chapter_id, story_header, chapter_header, created_datetime, updated_datetime, deleted_datetime) "
                + "SELECT story_id, chapter_id, story_header, chapter_header, created_datetime, updated_datetime, deleted_datetime FROM " + tempTableName + ";");
        db.execSQL("DROP TABLE " + tempTableName + ";");
    }

    /**
     * Same rename-and-copy pattern as migrateToV2, adding a position column; copied rows get
     * position 0 from its default.
     */
    private void migrateToV3(SQLiteDatabase db) {
        String tempTableName = "TempOldTable";

        db.execSQL("ALTER TABLE bookmark RENAME TO " + tempTableName + ";");
        db.execSQL("CREATE TABLE bookmark ( "
                + "story_id INTEGER NOT NULL, "
                + "chapter_id INTEGER NOT NULL, "
                + "is_last_read INTEGER NOT NULL DEFAULT 0,"
                + "story_header TEXT NOT NULL, "
                + "chapter_header TEXT NOT NULL, "
                + "created_datetime LONG NOT NULL, "
                + "updated_datetime LONG,"
                + "deleted_datetime LONG,"
                + "position REAL NOT NULL DEFAULT 0,"
                + "PRIMARY KEY (story_id, chapter_id, is_last_read)"
                + " )");
        db.execSQL("INSERT INTO bookmark (story_id, chapter_id, is_last_read, story_header, chapter_header, created_datetime, updated_datetime, deleted_datetime) "
                + "SELECT story_id, chapter_id, is_last_read, story_header, chapter_header, created_datetime, updated_datetime, deleted_datetime FROM " + tempTableName + ";");
        db.execSQL("DROP TABLE " + tempTableName + ";");
    }

    /**
     * Rebuilds the table without is_last_read, so the primary key becomes story_id and chapter_id
     * alone; version tells which columns the old table has, and below 3 there is no position to
     * copy. If the bulk copy throws, for example because two old rows share a story and chapter
     * and differ only in is_last_read, rows are copied one at a time instead.
     */
    private void migrateFromV2(SQLiteDatabase db, int version) {
        // The renamed copy carries the old version in its name, for example Bookmark_Old_3, so it
        // does not share the TempOldTable name the other steps use.
        String tempTableName = "Bookmark_Old_" + version;

        db.execSQL("ALTER TABLE bookmark RENAME TO " + tempTableName + ";");

        db.execSQL("CREATE TABLE bookmark ( "
                + "story_id INTEGER NOT NULL, "
                + "chapter_id INTEGER NOT NULL, "
                + "story_header TEXT NOT NULL, "
                + "chapter_header TEXT NOT NULL, "
                + "created_datetime LONG NOT NULL, "
                + "updated_datetime LONG,"
                + "deleted_datetime LONG,"
                + "position REAL NOT NULL DEFAULT 0,"
                + "PRIMARY KEY (story_id, chapter_id)"
                + " )");

        if (version < 3) {
            try {

                db.execSQL("INSERT INTO bookmark (story_id, chapter_id, story_header, chapter_header, "
                        + " created_datetime, updated_datetime, deleted_datetime) "
                        + " SELECT story_id, chapter_id, story_header, chapter_header, "
                        + " created_datetime, updated_datetime, deleted_datetime "
                        + " FROM " + tempTableName + ";");
            } catch (Exception e) {
                e.printStackTrace();
                DebugInfo.crashlog(e);
                String[] selection = {"*"};

                // The fallback reads only live rows whose is_last_read is 0, newest created first,
                // so deleted rows and rows with other is_last_read values are not carried over.
                String whereClause = "deleted_datetime is null AND is_last_read = 0";

                String orderBy = "created_datetime DESC";

                String limit = null;

                Cursor cursor = db.query(tempTableName,
                        selection,
                        whereClause,
                        null,
                        null,
                        null,
                        orderBy,
                        limit);

                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        int total = cursor.getCount();
                        cursor.moveToFirst();
                        for (int idx = 0; idx < total; idx++) {
                            try {
                                // Each row has its own try, so a row that fails is logged and
                                // skipped while the loop goes on; updated_datetime,
                                // deleted_datetime and position are not copied and take null or
                                // the default 0.
                                cursor.moveToPosition(idx);
                                ContentValues row = new ContentValues();
                                row.put("story_id", cursor.getInt(cursor.getColumnIndexOrThrow("story_id")));
                                row.put("chapter_id", cursor.getInt(cursor.getColumnIndexOrThrow("chapter_id")));
                                row.put("story_header", cursor.getString(cursor.getColumnIndexOrThrow("story_header")));
                                row.put("chapter_header", cursor.getString(cursor.getColumnIndexOrThrow("chapter_header")));
                                row.put("created_datetime", cursor.getLong(cursor.getColumnIndexOrThrow("created_datetime")));

                                long rowId = db.insert("bookmark", null, row);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                DebugInfo.crashlog(ex);
                            }
                        }
                        cursor.close();
                    }
                }

            }

        } else if (version >= 3) {
            try {
                db.execSQL("INSERT INTO bookmark"
                        + " (story_id, chapter_id, story_header, chapter_header, "
                        + " created_datetime, updated_datetime, deleted_datetime, position) "
                        + " SELECT story_id, chapter_id, story_header, chapter_header, "
                        + " created_datetime, updated_datetime, deleted_datetime, position "
                        + " FROM " + tempTableName + ";");
            } catch (Exception e) {
                e.printStackTrace();
                DebugInfo.crashlog(e);
                String[] selection = {"*"};

                // Same fallback as the branch above, except that position is also copied from the
                // old table.
                String whereClause = "deleted_datetime is null AND is_last_read = 0";

                String orderBy = "created_datetime DESC";

                String limit = null;

                Cursor cursor = db.query(tempTableName,
                        selection,
                        whereClause,
                        null,
                        null,
                        null,
                        orderBy,
                        limit);

                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        int total = cursor.getCount();
                        cursor.moveToFirst();
                        for (int idx = 0; idx < total; idx++) {
                            try {
                                cursor.moveToPosition(idx);
                                ContentValues row = new ContentValues();
                                row.put("story_id", cursor.getInt(cursor.getColumnIndexOrThrow("story_id")));
                                row.put("chapter_id", cursor.getInt(cursor.getColumnIndexOrThrow("chapter_id")));
                                row.put("story_header", cursor.getString(cursor.getColumnIndexOrThrow("story_header")));
                                row.put("chapter_header", cursor.getString(cursor.getColumnIndexOrThrow("chapter_header")));
                                row.put("created_datetime", cursor.getLong(cursor.getColumnIndexOrThrow("created_datetime")));
                                row.put("position", cursor.getDouble(cursor.getColumnIndexOrThrow("position")));

                                long rowId = db.insert("bookmark", null, row);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                DebugInfo.crashlog(ex);
                            }
                        }
                    }
                    cursor.close();
                }


            }
        }
    }

    /**
     * Schema for a new version 5 file: story_id and chapter_id form the primary key, and position
     * and isSyncBookmark both default to 0.
     */
    private void createTable(SQLiteDatabase db) {
        String createTableQuery = "CREATE TABLE bookmark ( "
                + "story_id INTEGER NOT NULL, "
                + "chapter_id INTEGER NOT NULL, "
                + "story_header TEXT NOT NULL, "
                + "chapter_header TEXT NOT NULL, "
                + "created_datetime LONG NOT NULL, "
                + "updated_datetime LONG,"
                + "deleted_datetime LONG,"
                + "position REAL NOT NULL DEFAULT 0,"
                + "isSyncBookmark INTEGER DEFAULT 0,"
                + "PRIMARY KEY (story_id, chapter_id)"
                + " )";

        db.execSQL(createTableQuery);
    }

    /**
     * Adds back is_last_read, joined into the primary key, and adds isSyncBookmark; copied rows
     * get 0 for both from the defaults.
     */
    private void migrateToV5(SQLiteDatabase db) {
        String tempTableName = "TempOldTable";

        db.execSQL("ALTER TABLE bookmark RENAME TO " + tempTableName + ";");

        db.execSQL("CREATE TABLE bookmark ( "
                + "story_id INTEGER NOT NULL, "
                + "chapter_id INTEGER NOT NULL, "
                + "is_last_read INTEGER NOT NULL DEFAULT 0,"
                + "story_header TEXT NOT NULL, "
                + "chapter_header TEXT NOT NULL, "
                + "created_datetime LONG NOT NULL, "
                + "updated_datetime LONG,"
                + "deleted_datetime LONG,"
                + "position REAL NOT NULL DEFAULT 0,"
                + "isSyncBookmark INTEGER DEFAULT 0,"
                + "PRIMARY KEY (story_id, chapter_id, is_last_read)"
                + " )");

        db.execSQL("INSERT INTO bookmark (story_id, chapter_id, story_header, chapter_header, created_datetime, updated_datetime, deleted_datetime, position) "
                + "SELECT story_id, chapter_id, story_header, chapter_header, created_datetime, updated_datetime, deleted_datetime, position FROM " + tempTableName + ";");

        db.execSQL("DROP TABLE " + tempTableName + ";");
    }

    private BookmarkStore() {
        // The database file is named bookmark at schema version 5; onCreate runs only for a new
        // file and onUpgrade only when the file's version is lower.
        this.database = new SqliteDatabaseHolder(new SQLiteOpenHelper(
                AppContextHolder.getInstance().getContext(), "bookmark", null, 5) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTable(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newversion) {
                // Steps run in order and each raises oldVersion, so a file at version 1 passes
                // through every step: V2, V3, the rebuild called with oldVersion 3, then V5; a
                // file at version 4 runs only migrateToV5.
                if (oldVersion < 2) {
                    migrateToV2(db);
                    oldVersion = 2;
                }
                if (oldVersion < 3) {
                    migrateToV3(db);
                    oldVersion = 3;
                }
                if (oldVersion < 4) {
                    migrateFromV2(db, oldVersion);
                    oldVersion = 4;
                }
                if (oldVersion < 5) {
                    // No oldVersion update follows here because no step comes after it.
                    migrateToV5(db);
                }
            }
        });
    }

    /**
     * Creates the store on first use and returns the same instance after that, so all callers
     * share one database holder.
     */
    public static BookmarkStore getInstance() {
        if (sInstance == null) {
            sInstance = new BookmarkStore();
        }

        return sInstance;
    }

    /**
     * Encodes the chapter number and title as JSON through ChapterItemDao; the result is the
     * chapter_header text passed to create and update.
     */
    public String convertChapterHeader(int chapter, String title) {
        ChapterItemDao infoJson = new ChapterItemDao();
        infoJson.setChapter(chapter);
        infoJson.setTitle(title);

        return infoJson.getJson(infoJson);
    }

    /**
     * Encodes story id, title and thumbnail through NovelHeaderDao; getClientBookmark later reads
     * title and thumb back out of this stored text.
     */
    public String convertStoryHeader(int id, String title, String thumb) {
        NovelHeaderDao infoJson = new NovelHeaderDao();
        infoJson.setId(id);
        infoJson.setTitle(title);
        infoJson.setThumb(thumb);

        return infoJson.getJson(infoJson);
    }


    /**
     * Counts rows with no deleted time; the finally block closes the cursor even if reading the
     * count throws.
     */
    public int count() {
        Cursor cursor = null;
        try {

            String selection = "deleted_datetime is null";

            cursor = this.database.getInstance().query(
                    "bookmark",
                    null,
                    selection,
                    null,
                    null,
                    null,
                    null,
                    null);
            return cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Inserts one row and returns false when insert reports -1, as when the story and chapter pair
     * is already stored; isSyncBookmark is stored as 1 or 0.
     */
    public boolean create(int storyId, int chapterId, String storyHeader, String chapterHeader, long createdDateTime, float position, boolean isSyncBookmark) {
        ContentValues values = new ContentValues();
        values.put("story_id", storyId);
        values.put("chapter_id", chapterId);
        values.put("story_header", storyHeader);
        values.put("chapter_header", chapterHeader);
        values.put("created_datetime", createdDateTime);
        values.put("position", position);
        values.put("isSyncBookmark", (isSyncBookmark ? 1 : 0));


        SQLiteDatabase db = this.database.getInstance();
        long rowId = db.insert("bookmark", null, values);

        return (rowId != -1);
    }

    /**
     * Deletes every row for the story and chapter pair and returns true when at least one was
     * removed.
     */
    public boolean delete(final int storyId, final int chapterId) {
        ContentValues values = new ContentValues();
        values.put("deleted_datetime", DateUtils.numericNow());


        SQLiteDatabase db = this.database.getInstance();

        String selection = " story_id=? AND chapter_id=? ";

        String whereClause[] = {String.valueOf(storyId), String.valueOf(chapterId)};

        int countAffected = db.delete("bookmark", selection, whereClause);
        return (countAffected != 0);
    }

    /**
     * Returns up to three rows for the pair, newest created first, with a computed _id column that
     * joins story_id and chapter_id as text, so story 12 and chapter 7 give 127; Android's
     * CursorAdapter expects an _id column. Rows with a deleted time are included. The caller
     * closes the cursor.
     */
    public Cursor get(int storyId, int chapterId) {
        SQLiteDatabase db = this.database.getInstance();

        String[] columns = {" story_id || chapter_id as _id", "*"};

        String selection = "story_id = ? AND chapter_id = ?";

        String[] selectionArgs = {String.valueOf(storyId), String.valueOf(chapterId)};
        String groupBy = null;

        String having = null;

        String orderBy = "created_datetime DESC";

        String limit = "3";

        return db.query(
                "bookmark",
                columns,
                selection,
                selectionArgs,
                groupBy,
                having,
                orderBy,
                limit);
    }

    //manage synced data
    public BookmarkSyncListDao getClientBookmark() {
        // read() yields the non-deleted rows newest created first, so the built list keeps that
        // order.
        Cursor cursor = this.read();
        cursor.moveToFirst();

        int total = 0;
        BookmarkSyncListDao bookmarkHeaderItem = null;
        List<BookmarkSyncItemDao> dao = new ArrayList<BookmarkSyncItemDao>();

        // When there are no rows the method returns null rather than an empty list, so callers
        // must check for null.
        if (cursor.getCount() > 0) {
            total = cursor.getCount();

            do {
                // A row whose reading throws is logged and left out, and the loop moves to the
                // next row.
                try {
                    JsonWrapper storyHeaderWrapper;
                    JsonWrapper chapterHeaderWrapper;
                    BookmarkSyncItemDao item = new BookmarkSyncItemDao();
                    int _storyID = cursor.getInt(cursor.getColumnIndexOrThrow("story_id"));
                    int _chapterID = cursor.getInt(cursor.getColumnIndexOrThrow("chapter_id"));
                    storyHeaderWrapper = new JsonWrapper(cursor.getString(cursor.getColumnIndex("story_header")));
                    chapterHeaderWrapper = new JsonWrapper(cursor.getString(cursor.getColumnIndex("chapter_header")));
                    item.setStoryId(_storyID);
                    item.setChapterId(_chapterID);
                    item.setStoryTitle(storyHeaderWrapper.get("title", String.class, ""));
                    item.setChapterTitle(chapterHeaderWrapper.get("title", String.class, ""));
                    // created_datetime goes out as the item's last update, formatted by DateUtils;
                    // writerListBookmark parses it back with DateUtils.toCalendar.
                    item.setLastUpdate(DateUtils.timeMilisecToString(cursor.getLong(cursor.getColumnIndexOrThrow("created_datetime"))));
                    item.setScrollPosition(cursor.getInt(cursor.getColumnIndexOrThrow("position")));
                    item.setDeleted(false);
                    // The key joins the ids with a dash, so story 12 and chapter 7 give 12-7;
                    // every item is sent as not deleted.
                    item.setKey(_storyID + "-" + _chapterID);
                    item.setThumb(storyHeaderWrapper.get("thumb", String.class, ""));
                    // The sync flag reads as true only for a stored value of 1.
                    item.setSync(((cursor.getInt(cursor.getColumnIndexOrThrow("isSyncBookmark"))) == 1));

                    dao.add(item);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    DebugInfo.crashlog(ex);
                }
            } while (cursor.moveToNext());

            cursor.close();

            bookmarkHeaderItem = new BookmarkSyncListDao();
            bookmarkHeaderItem.setItemList(dao);
            // The total is the number of items actually added, so rows skipped by the catch are
            // not counted.
            bookmarkHeaderItem.setItemTotal(dao.size());

            return bookmarkHeaderItem;
        } else {
            cursor.close();
            return null;
        }

    }

    /**
     * Any row for the pair counts, deleted or not; a query that throws is swallowed and reported
     * as not bookmarked, and the finally block still closes the cursor.
     */
    public boolean isBookmarked(int storyId, int chapterId) {
        Cursor cursor = null;
        boolean isBookmark = false;
        try {
            // Goes through the singleton, which is this same instance, since getInstance is the
            // only place a BookmarkStore is built.
            cursor = BookmarkStore.getInstance().get(storyId, chapterId);
            isBookmark = (cursor != null && cursor.getCount() != 0);


        } catch (Exception e) {
            return isBookmark;

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isBookmark;
    }

    /**
     * Shorthand for read(false, null): every non-deleted row with no limit.
     */
    public Cursor read() {
        return read(false, null);
    }

    /**
     * Passing "1" as the where clause deletes every row and makes delete return how many rows were
     * removed.
     */
    public int truncate() {
        String whereClause = "1";
        String[] whereArgs = null;

        SQLiteDatabase db = this.database.getInstance();

        return db.delete("bookmark", whereClause, whereArgs);
    }

    /**
     * Overwrites the headers, created time, position and sync flag of the row for the pair;
     * story_id and chapter_id are written back with the same values the where clause matches, so
     * the key stays unchanged.
     */
    public int update(int storyId, int chapterId, String storyHeader, String chapterHeader, long createdDateTime, float position, boolean isSyncBookmark) {
        ContentValues values = new ContentValues();
        values.put("story_id", storyId);
        values.put("chapter_id", chapterId);
        values.put("story_header", storyHeader);
        values.put("chapter_header", chapterHeader);
        values.put("created_datetime", createdDateTime);
        values.put("position", position);
        values.put("isSyncBookmark", (isSyncBookmark ? 1 : 0));


        SQLiteDatabase db = this.database.getInstance();

        String selection = " story_id=? AND chapter_id=? ";

        String[] whereClause = {String.valueOf(storyId), String.valueOf(chapterId)};

        db.update("bookmark", values, selection, whereClause);

        return 0;
    }

    /**
     * Merges a received bookmark list into the table, doing nothing for a null list, a null item
     * list or an empty one. For each item, isBookmarked picks insert or update, headers are
     * rebuilt as JSON and lastUpdate becomes created_datetime.
     */
    public void writerListBookmark(BookmarkSyncListDao items) {
        boolean isBookmarked;

        if (items == null) {
            return;
        }

        if (items.getItemList() == null) {
            return;
        }

        if (items.getItemList().size() <= 0) {
            return;
        }

        for (int i = 0; i < items.getItemList().size(); i++) {
            BookmarkSyncItemDao bookmarkItemDAO = items.getItemList().get(i);
            Calendar lastUpdateCal;

            isBookmarked = isBookmarked(bookmarkItemDAO.getStoryId(), bookmarkItemDAO.getChapterId());

            try {
                // An unparseable lastUpdate falls back to the current time, so the item is still
                // written, stamped now.
                lastUpdateCal = DateUtils.toCalendar(bookmarkItemDAO.getLastUpdate());
            } catch (ParseException e) {
                e.printStackTrace();
                lastUpdateCal = Calendar.getInstance();
            }

            if (!isBookmarked) {
                create(bookmarkItemDAO.getStoryId(), bookmarkItemDAO.getChapterId(),
                        convertStoryHeader(bookmarkItemDAO.getStoryId(), bookmarkItemDAO.getStoryTitle(), bookmarkItemDAO.getThumb()),
                        convertChapterHeader(bookmarkItemDAO.getChapterId(), bookmarkItemDAO.getChapterTitle()),
                        DateUtils.toNumeric(lastUpdateCal), bookmarkItemDAO.getScrollPosition(), bookmarkItemDAO.isSync());
            } else {
                update(bookmarkItemDAO.getStoryId(), bookmarkItemDAO.getChapterId(),
                        convertStoryHeader(bookmarkItemDAO.getStoryId(), bookmarkItemDAO.getStoryTitle(), bookmarkItemDAO.getThumb()),
                        convertChapterHeader(bookmarkItemDAO.getChapterId(), bookmarkItemDAO.getChapterTitle()),
                        DateUtils.toNumeric(lastUpdateCal), bookmarkItemDAO.getScrollPosition(), bookmarkItemDAO.isSync());
            }
        }
    }


    /**
     * Returns non-deleted rows, newest created first, with the same computed _id column as get; a
     * null limit means no LIMIT clause, and a limit of 10 becomes "10". The caller closes the
     * cursor.
     */
    public Cursor read(boolean includeDeleted, Integer limit) {
        SQLiteDatabase db = this.database.getInstance();

        String[] columns = {" story_id || chapter_id as _id", "*"};

        String selection = "deleted_datetime is null";

        String[] selectionArgs = null;
        String groupBy = null;

        String having = null;

        String orderBy = "created_datetime DESC";

        String limitQuery = null;
        if (limit != null) {
            limitQuery = String.valueOf(limit);
        }

        return db.query(
                "bookmark",
                columns,
                selection,
                selectionArgs,
                groupBy,
                having,
                orderBy,
                limitQuery);
    }

}
