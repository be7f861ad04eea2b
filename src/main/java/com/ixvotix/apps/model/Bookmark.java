/*
 * Stores reading bookmarks for story chapters in one SQLite table reached through a lazily created
 * singleton, and converts them to and from sync list objects. The constructor's open helper
 * creates the table on a fresh install and, on upgrade, runs the migration steps in order, each
 * building on the schema the previous step left. Rows are written by create, update and
 * updateHeader, read as cursors by read, readAll and get, and counted by count. getClientBookmark
 * turns the rows that have no deleted_datetime into a BookmarkSyncListDao, and writerListBookmark
 * writes such a list back, choosing create or update for each item through isBookmarked.
 */
package com.ixvotix.apps.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.apps.dao.BookmarkSyncItemDao;
import com.ixvotix.apps.dao.BookmarkSyncListDao;
import com.ixvotix.apps.dao.ChapterItemDao;
import com.ixvotix.apps.dao.NovelHeaderDao;
import com.ixvotix.apps.helper.AppDebug;
import app.ui.DateUtils;
import com.ixvotix.apps.libraries.Database.Database;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import timber.log.Timber;

public class Bookmark {
    /**
     * Used both as the database file name given to SQLiteOpenHelper and as the table name inside
     * it.
     */
    public static final String TABLE_NAME = "bookmark";
    /**
     * Passed to SQLiteOpenHelper as the schema version; a stored database with a lower number goes
     * through onUpgrade up to this value.
     */
    public static final int TABLE_VERSION = 5;

    public static final int FLAG_NONE = 0;
    public static final int FLAG_IS_LAST_READ = 1;

    private Database database;

    /**
     * Built on the first getInstance call and then shared, so every caller works on the same
     * helper and database.
     */
    private static Bookmark instance;

    public static Bookmark getInstance() {
        if (instance == null)
            instance = new Bookmark();

        return instance;
    }

    /**
     * SQLiteOpenHelper calls onCreate when the database file is new and onUpgrade when its stored
     * version is below TABLE_VERSION.
     */
    private Bookmark() {
        database = new Database(new SQLiteOpenHelper(AppContextHolder.getInstance().getContext(), TABLE_NAME, null, TABLE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTable(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Each step below runs only if the schema is still older than its target and then
                // raises migrationVersion, so steps chain. For example, oldVersion 1 runs
                // migrateTable1, migrateTable2, migrateCompat4 with 3 and migrateTable4To5, while
                // oldVersion 4 runs only migrateTable4To5.
                int migrationVersion  = oldVersion;

                // Migration : Version 2
                if(migrationVersion < 2)
                {
                    migrateTable1(db);
                    migrationVersion = 2;
                }

                // Migration : Version 3
                if(migrationVersion < 3)
                {
                    migrateTable2(db);
                    migrationVersion = 3;
                }


                // Migration : Version 4
                if(migrationVersion < 4)
                {
                    // migrationVersion is passed instead of oldVersion, so by this point it holds
                    // the schema the earlier steps produced. After them it is at least 3, and it
                    // picks the copy branch and the temp table name.
                    migrateCompat4(db, migrationVersion);
                    migrationVersion = 4;
                }

                // Migration : Version 5
                if(migrationVersion < 5)
                {
                    // Copied rows keep the seven listed columns and position. is_last_read and
                    // isSyncBookmark start at their default of 0.
                    migrateTable4To5(db);
                }
            }
        });
    }

    /**
     * Used only for a fresh database. This schema has no is_last_read column and keys rows by
     * story_id and chapter_id alone, unlike the schema migrateTable4To5 builds.
     */
    private void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ( "
                + " story_id INTEGER NOT NULL, "
                + " chapter_id INTEGER NOT NULL, "
                + " story_header TEXT NOT NULL, "
                + " chapter_header TEXT NOT NULL, "
                + " created_datetime LONG NOT NULL, "
                + " updated_datetime LONG,"
                + "deleted_datetime LONG,"
                + "position REAL NOT NULL DEFAULT 0,"
                + "isSyncBookmark INTEGER DEFAULT 0,"
                + "PRIMARY KEY (story_id, chapter_id) )");
    }

    /**
     * Rebuilds the table to add is_last_read and put it in the primary key. The seven old columns
     * are copied, so every copied row gets is_last_read 0.
     */
    private void migrateTable1(SQLiteDatabase db)
    {
        //Rename table
        db.execSQL("ALTER TABLE " + TABLE_NAME + " RENAME TO TempOldTable;");

        //Create table
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ( "
                + " story_id INTEGER NOT NULL, "
                + " chapter_id INTEGER NOT NULL, "
                + " is_last_read INTEGER NOT NULL DEFAULT 0,"
                + " story_header TEXT NOT NULL, "
                + " chapter_header TEXT NOT NULL, "
                + " created_datetime LONG NOT NULL, "
                + " updated_datetime LONG,"
                + "deleted_datetime LONG,"
                + "PRIMARY KEY (story_id, chapter_id, is_last_read) )");

        //Copy data
        db.execSQL("INSERT INTO " + TABLE_NAME + " (story_id, chapter_id, story_header, chapter_header, created_datetime, updated_datetime, deleted_datetime) SELECT story_id, chapter_id, story_header, chapter_header, created_datetime, updated_datetime, deleted_datetime FROM TempOldTable;");

        //Drop old table
        db.execSQL("DROP TABLE TempOldTable;");
    }

    /**
     * Rebuilds the table to add position. Position is not in the copy list, so every copied row
     * takes the default of 0.
     */
    private void migrateTable2(SQLiteDatabase db)
    {
        //Rename table
        db.execSQL("ALTER TABLE " + TABLE_NAME + " RENAME TO TempOldTable;");

        //Create table
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ( "
                + " story_id INTEGER NOT NULL, "
                + " chapter_id INTEGER NOT NULL, "
                + " is_last_read INTEGER NOT NULL DEFAULT 0,"
                + " story_header TEXT NOT NULL, "
                + " chapter_header TEXT NOT NULL, "
                + " created_datetime LONG NOT NULL, "
                + " updated_datetime LONG,"
                + "deleted_datetime LONG,"
                + "position REAL NOT NULL DEFAULT 0,"
                + "PRIMARY KEY (story_id, chapter_id, is_last_read) )");

        //Copy data
        db.execSQL("INSERT INTO " + TABLE_NAME + " (story_id, chapter_id, story_header, chapter_header, created_datetime, updated_datetime, deleted_datetime) SELECT story_id, chapter_id, story_header, chapter_header, created_datetime, updated_datetime, deleted_datetime FROM TempOldTable;");

        //Drop old table
        db.execSQL("DROP TABLE TempOldTable;");
    }

    /**
     * Rebuilds the table without is_last_read, keyed by story_id and chapter_id. The old table is
     * renamed with the version as a suffix; called with 3, it becomes Bookmark_Old_3.
     */
    private void migrateCompat4(SQLiteDatabase db, int oldVersion)
    {
        String tempTablename = "Bookmark_Old_" + oldVersion;

        //Rename table
        db.execSQL("ALTER TABLE " + TABLE_NAME + " RENAME TO " + tempTablename + ";");


        //Create table
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ( "
                    + " story_id INTEGER NOT NULL, "
                    + " chapter_id INTEGER NOT NULL, "
                    + " story_header TEXT NOT NULL, "
                    + " chapter_header TEXT NOT NULL, "
                    + " created_datetime LONG NOT NULL, "
                    + " updated_datetime LONG,"
                    + "deleted_datetime LONG,"
                    + "position REAL NOT NULL DEFAULT 0,"
                    + "PRIMARY KEY (story_id, chapter_id) )");

        //Copy data
        if(oldVersion < 3)
        {
            // A bulk copy is tried first. If it throws, the rows are copied one at a time so that
            // one bad row does not lose the rest.
            try {
                db.execSQL("INSERT INTO " + TABLE_NAME + " (story_id, chapter_id, story_header, chapter_header, "
                        + " created_datetime, updated_datetime, deleted_datetime) "
                        + " SELECT story_id, chapter_id, story_header, chapter_header, "
                        + " created_datetime, updated_datetime, deleted_datetime "
                        + " FROM "+tempTablename+";");
            } catch (Exception e) {
                e.printStackTrace();
                AppDebug.crashlog(e);

                // Fall back to copying row by row
                String[] columns = { "*" };
                // The fallback copies only rows that are not soft deleted and whose is_last_read
                // is 0; any other row is left out of the new table.
                String where = "deleted_datetime is null AND is_last_read = 0";
                String sortOrder = "created_datetime DESC";

                Cursor cursor = db.query(tempTablename, columns, where
                        , null, null, null, sortOrder, null);

                if(cursor != null && cursor.getCount() > 0)
                {
                    int total = cursor.getCount();
                    cursor.moveToFirst();

                    // Each row is copied in its own try block, so a row that fails is logged and
                    // skipped and the loop goes on. updated_datetime, deleted_datetime and
                    // position are not copied here, so they take their defaults.
                    for(int i = 0; i<total; i++)
                    {
                        try {
                            cursor.moveToPosition(i);

                            ContentValues values = new ContentValues();
                            values.put("story_id",
                                    cursor.getInt(cursor.getColumnIndexOrThrow("story_id")));
                            values.put("chapter_id",
                                    cursor.getInt(cursor.getColumnIndexOrThrow("chapter_id")));
                            values.put("story_header",
                                    cursor.getString(cursor.getColumnIndexOrThrow("story_header")));
                            values.put("chapter_header",
                                    cursor.getString(cursor.getColumnIndexOrThrow("chapter_header")));
                            values.put("created_datetime",
                                    cursor.getLong(cursor.getColumnIndexOrThrow("created_datetime")));

                            // SQLiteDatabase.insert returns -1 on a constraint failure, such as a
                            // duplicate key, rather than throwing, so such rows are silently
                            // dropped.
                            db.insert(TABLE_NAME,null, values);
                        }catch(Exception ex){
                            ex.printStackTrace();
                            AppDebug.crashlog(ex);
                        }
                    }

                    cursor.close();
                }
            }
        }
        else if(oldVersion >= 3)
        {
            // Same as the branch above, but the old table already has position, so it is copied
            // too, both in bulk and in the fallback.
            try {
                db.execSQL("INSERT INTO " + TABLE_NAME + " (story_id, chapter_id, story_header, chapter_header, "
                        + " created_datetime, updated_datetime, deleted_datetime, position) "
                        + " SELECT story_id, chapter_id, story_header, chapter_header, "
                        + " created_datetime, updated_datetime, deleted_datetime, position "
                        + " FROM "+tempTablename+";");
            } catch (Exception e) {
                e.printStackTrace();
                AppDebug.crashlog(e);

                // Fall back to copying row by row
                String[] columns = { "*" };
                String where = "deleted_datetime is null AND is_last_read = 0";
                String sortOrder = "created_datetime DESC";

                Cursor cursor = db.query(tempTablename, columns, where
                        , null, null, null, sortOrder, null);

                if(cursor != null && cursor.getCount() > 0)
                {
                    int total = cursor.getCount();
                    cursor.moveToFirst();

                    for(int i = 0; i<total; i++)
                    {
                        try {
                            cursor.moveToPosition(i);

                            ContentValues values = new ContentValues();
                            values.put("story_id",
                                    cursor.getInt(cursor.getColumnIndexOrThrow("story_id")));
                            values.put("chapter_id",
                                    cursor.getInt(cursor.getColumnIndexOrThrow("chapter_id")));
                            values.put("story_header",
                                    cursor.getString(cursor.getColumnIndexOrThrow("story_header")));
                            values.put("chapter_header",
                                    cursor.getString(cursor.getColumnIndexOrThrow("chapter_header")));
                            values.put("created_datetime",
                                    cursor.getLong(cursor.getColumnIndexOrThrow("created_datetime")));
                            // position is REAL, so it is read as a double to keep its fraction.
                            values.put("position",
                                    cursor.getDouble(cursor.getColumnIndexOrThrow("position")));

                            db.insert(TABLE_NAME,null, values);
                        }catch(Exception ex){
                            ex.printStackTrace();
                            AppDebug.crashlog(ex);
                        }
                    }
                }

                if(cursor != null)
                    cursor.close();
            }
        }
    }

    /**
     * Rebuilds the table to add isSyncBookmark and bring back is_last_read as part of the primary
     * key.
     */
    private void migrateTable4To5(SQLiteDatabase db)
    {
        //Rename table
        db.execSQL("ALTER TABLE " + TABLE_NAME + " RENAME TO TempOldTable;");

        //Create table
        db.execSQL("CREATE TABLE " + TABLE_NAME + " ( "
                + " story_id INTEGER NOT NULL, "
                + " chapter_id INTEGER NOT NULL, "
                + " is_last_read INTEGER NOT NULL DEFAULT 0,"
                + " story_header TEXT NOT NULL, "
                + " chapter_header TEXT NOT NULL, "
                + " created_datetime LONG NOT NULL, "
                + " updated_datetime LONG,"
                + "deleted_datetime LONG,"
                + "position REAL NOT NULL DEFAULT 0,"
                + "isSyncBookmark INTEGER DEFAULT 0,"
                + "PRIMARY KEY (story_id, chapter_id, is_last_read) )");

        //Copy data
        db.execSQL("INSERT INTO " + TABLE_NAME + " (story_id, chapter_id, story_header, chapter_header, created_datetime, updated_datetime, deleted_datetime, position) SELECT story_id, chapter_id, story_header, chapter_header, created_datetime, updated_datetime, deleted_datetime, position FROM TempOldTable;");

        //Drop old table
        db.execSQL("DROP TABLE TempOldTable;");
    }

    /**
     * Shortcut that bookmarks at position 0.
     */
    public boolean create(int storyID, int chapterID, String storyHeader, String chapterHeader) {
        return create(storyID, chapterID, storyHeader, chapterHeader, 0.0F);
    }

    public boolean create(int storyID, int chapterID, String storyHeader, String chapterHeader, float position) {
        // Stamps the row with the current time from DateUtils.numericNow and marks it as not
        // synced.
        return create(storyID, chapterID, storyHeader, chapterHeader, DateUtils.numericNow(), position,false);
    }
    /**
     * Returns true only when the insert gives a row id; -1 means the row was not stored, for
     * example when a row with the same key already exists.
     */
    public boolean create(int storyID, int chapterID, String storyHeader, String chapterHeader, long createDate, float position,boolean isSyncBookmark) {
        ContentValues values = new ContentValues();
        values.put("story_id", storyID);
        values.put("chapter_id", chapterID);
        values.put("story_header", storyHeader);
        values.put("chapter_header", chapterHeader);
        values.put("created_datetime", createDate);
        values.put("position", position);
        // The boolean is stored as 1 or 0; getClientBookmark and getBookmarkItem treat only 1 as
        // synced.
        values.put("isSyncBookmark",(isSyncBookmark) ? 1 : 0);

        return database.getInstance().insert(TABLE_NAME, null, values) != -1;
    }

    /**
     * Resets created_datetime to now, position to 0 and the sync flag to false for the matching
     * row.
     */
    public int update(int storyID, int chapterID, String storyHeader, String chapterHeader) {
        update(storyID, chapterID, storyHeader, chapterHeader, DateUtils.numericNow(), 0,false);
        return 0;
    }

    public int update(int storyID, int chapterID, String storyHeader, String chapterHeader, long createDate, float position,boolean isSyncBookmark) {
        ContentValues values = new ContentValues();
        values.put("story_id", storyID);
        values.put("chapter_id", chapterID);
        values.put("story_header", storyHeader);
        values.put("chapter_header", chapterHeader);
        values.put("created_datetime", createDate);
        values.put("position", position);
        values.put("isSyncBookmark",(isSyncBookmark) ? 1 : 0);

        // Matches on story and chapter only, so with the migrated schema every is_last_read
        // variant of that chapter is changed.
        String selectionWhere = " story_id=? AND chapter_id=? ";
        String[] selectionArgs = { String.valueOf(storyID), String.valueOf(chapterID)  };

        database.getInstance().update(TABLE_NAME, values, selectionWhere, selectionArgs);
        return 0;
    }

    /**
     * Changes only story_header; chapter_header, dates and position keep their stored values.
     */
    public int updateHeader(int storyID, int chapterID, String storyHeader) {
        ContentValues values = new ContentValues();
        values.put("story_id", storyID);
        values.put("chapter_id", chapterID);
        values.put("story_header", storyHeader);

        String selectionWhere = " story_id=? AND chapter_id=? ";
        String[] selectionArgs = { String.valueOf(storyID), String.valueOf(chapterID)  };

        database.getInstance().update(TABLE_NAME, values, selectionWhere, selectionArgs);
        return 0;
    }

    public boolean delete(int storyID, int chapterID) {
        ContentValues values = new ContentValues();
        values.put("deleted_datetime", DateUtils.numericNow());

        String selectionWhere = " story_id=? AND chapter_id=? ";
        String[] selectionArgs = { String.valueOf(storyID), String.valueOf(chapterID)  };

        // Returns true when at least one row matched the story and chapter.
        return database.getInstance().delete(TABLE_NAME, selectionWhere, selectionArgs) != 0;
    }

    /**
     * Returns every column of the rows with no deleted_datetime, newest created first.
     */
    public Cursor readAll() {
        String selectionWhere = "deleted_datetime is null";
        String sortOrder = "created_datetime DESC";

        return database.getInstance().query(TABLE_NAME, null, selectionWhere
                , null, null, null, sortOrder);
    }

    public Cursor read(boolean getLatestRead) {
        return read(getLatestRead, null);
    }

    public Cursor read() {
        return read(false, null);
    }

    public Cursor read(boolean getLatestRead, Integer limit) {
        // The _id column joins the two ids as text; story 12 and chapter 3 give 123.
        String[] columns = { " story_id || chapter_id as _id", "*" };
        String where = "deleted_datetime is null";

        String sortOrder = "created_datetime DESC";

        return database.getInstance().query(TABLE_NAME, columns, where
                , null, null, null, sortOrder, limit ==  null ? null : String.valueOf(limit));
    }

    /**
     * Unlike read, this does not filter on deleted_datetime, so soft deleted rows are returned
     * too; at most 3 rows come back, newest first.
     */
    public Cursor get(int storyID, int chapterID) {
        String[] columns = { " story_id || chapter_id as _id", "*" };
        String where = "story_id = ? AND chapter_id = ?";
        String[] whereValues = { String.valueOf(storyID), String.valueOf(chapterID) };
        String sortOrder = "created_datetime DESC";
        String limit = "3";

        return database.getInstance().query(TABLE_NAME, columns, where
                , whereValues, null, null, sortOrder, limit);
    }

    /**
     * The JSON is stored in story_header; getClientBookmark and getBookmarkItem later read its
     * title and thumb keys.
     */
    public String convertStoryHeader(int storyId, String storyTitle, String thumb)
    {
        NovelHeaderDao header = new NovelHeaderDao();
        header.setId(storyId);
        header.setTitle(storyTitle);
        header.setThumb(thumb);

        return NovelHeaderDao.getJson(header);
    }

    /**
     * The JSON is stored in chapter_header; its title key is read back when building sync items.
     */
    public String convertChapterHeader(int chapterId, String chapterTitle)
    {
        ChapterItemDao chapter = new ChapterItemDao();
        chapter.setChapter(chapterId);
        chapter.setTitle(chapterTitle);

        return ChapterItemDao.getJson(chapter);
    }

    /**
     * This returns null when no row is stored. A row whose header JSON fails to parse is skipped
     * and not counted. For example, 5 rows with 1 bad one give 4 items and a total of 4.
     */
    public BookmarkSyncListDao getClientBookmark(){

        // read returns only rows with no deleted_datetime, newest created first.
        Cursor cursor = read();
        // On an empty cursor this returns false, and the count check below sends control to the
        // branch that returns null.
        cursor.moveToFirst();

        BookmarkSyncListDao bookmarkSyncListDao = new BookmarkSyncListDao();
        List<BookmarkSyncItemDao> bookmarkSyncItemDaoList = new ArrayList<>();

        if(cursor.getCount() > 0) {
            int total = cursor.getCount();
            do {
                try {
                    BookmarkSyncItemDao bookmarkSyncItemDao = new BookmarkSyncItemDao();

                    int storyId = cursor.getInt(cursor.getColumnIndexOrThrow("story_id"));
                    int chapterId = cursor.getInt(cursor.getColumnIndexOrThrow("chapter_id"));

                    // getColumnIndex is used here, unlike the OrThrow calls around it; a failed
                    // parse throws into the catch below and that row is skipped.
                    JsonWrapper header =  new JsonWrapper(cursor.getString(cursor.getColumnIndex("story_header")));
                    JsonWrapper chapterHeader =  new JsonWrapper(cursor.getString(cursor.getColumnIndex("chapter_header")));

                    bookmarkSyncItemDao.setStoryId(storyId);
                    bookmarkSyncItemDao.setChapterId(chapterId);
                    bookmarkSyncItemDao.setStoryTitle(header.get("title", String.class, ""));
                    bookmarkSyncItemDao.setChapterTitle(chapterHeader.get("title", String.class, ""));
                    // The stored millisecond time is turned into a string, and writerListBookmark
                    // parses it back with DateUtils.toCalendar.
                    bookmarkSyncItemDao.setLastUpdate(DateUtils.timeMilisecToString(
                            cursor.getLong(cursor.getColumnIndexOrThrow("created_datetime"))));
                    // position is a REAL column read as an int, so a stored 42.7 becomes 42.
                    bookmarkSyncItemDao.setScrollPosition(cursor.getInt(cursor.getColumnIndexOrThrow("position")));
                    bookmarkSyncItemDao.setDeleted(false);
                    // The key joins the two ids with a dash, so story 12 and chapter 3 give 12-3.
                    bookmarkSyncItemDao.setKey(storyId+"-"+chapterId);
                    bookmarkSyncItemDao.setThumb(header.get("thumb",String.class,""));
                    // A NULL or 0 in isSyncBookmark gives false; only 1 gives true.
                    bookmarkSyncItemDao.setSync(cursor.getInt(cursor.getColumnIndexOrThrow("isSyncBookmark")) == 1);
                    bookmarkSyncItemDaoList.add(bookmarkSyncItemDao);

                }catch (Exception e){
                    e.printStackTrace();
                    AppDebug.crashlog(e);
                }

            } while(cursor.moveToNext());

            cursor.close();
            bookmarkSyncListDao.setItemList(bookmarkSyncItemDaoList);
            bookmarkSyncListDao.setItemTotal(bookmarkSyncItemDaoList.size());
            return bookmarkSyncListDao;
        }else{
            cursor.close();
            return null;
        }
    }

    /**
     * Returns at once for a null list, a null item list or an empty one.
     */
    public void writerListBookmark(BookmarkSyncListDao listDao){
        if(listDao == null) return;
        if(listDao.getItemList() == null) return;
        if(listDao.getItemList().size() <= 0) return;

        for(int i = 0;i<listDao.getItemList().size();++i){
            BookmarkSyncItemDao bookmarkSyncItemDao = listDao.getItemList().get(i);
            // Uses get, which also finds soft deleted rows, so such a row is updated, not inserted
            // again.
            boolean isExits = isBookmarked(bookmarkSyncItemDao.getStoryId(),bookmarkSyncItemDao.getChapterId());
            Calendar calendar = null;
            try {
                calendar = DateUtils.toCalendar(bookmarkSyncItemDao.getLastUpdate());
            } catch (ParseException e) {
                e.printStackTrace();
                // If lastUpdate cannot be parsed, the current time is used as the bookmark's
                // created date.
                calendar = GregorianCalendar.getInstance();
            }

            // New chapters are inserted and existing ones overwritten. Either way created_datetime
            // becomes the item's lastUpdate time and the headers are rebuilt from its titles and
            // thumb.
            if(!isExits){
                create(bookmarkSyncItemDao.getStoryId()
                        ,bookmarkSyncItemDao.getChapterId()
                        ,this.convertStoryHeader(bookmarkSyncItemDao.getStoryId(),bookmarkSyncItemDao.getStoryTitle(),bookmarkSyncItemDao.getThumb())
                        ,this.convertChapterHeader(bookmarkSyncItemDao.getChapterId(),bookmarkSyncItemDao.getChapterTitle())
                        ,DateUtils.toNumeric(calendar)
                        ,bookmarkSyncItemDao.getScrollPosition()
                        ,bookmarkSyncItemDao.isSync());
            }else{
                update(bookmarkSyncItemDao.getStoryId()
                        ,bookmarkSyncItemDao.getChapterId()
                        ,this.convertStoryHeader(bookmarkSyncItemDao.getStoryId(),bookmarkSyncItemDao.getStoryTitle(),bookmarkSyncItemDao.getThumb())
                        ,this.convertChapterHeader(bookmarkSyncItemDao.getChapterId(),bookmarkSyncItemDao.getChapterTitle())
                        ,DateUtils.toNumeric(calendar)
                        ,bookmarkSyncItemDao.getScrollPosition()
                        ,bookmarkSyncItemDao.isSync());
            }
        }

    }

    /**
     * Returns true when get finds any row for the pair, including a soft deleted one; an exception
     * while querying gives false.
     */
    public boolean isBookmarked(int mStoryID,int mChapterID)
    {
        //Check is bookmarked
        Cursor bookmarkCursor = null;
        boolean is_bookmarked = false;
        try {
            // Goes through the shared instance, which is this same object once getInstance has
            // built it.
            bookmarkCursor = getInstance().get(mStoryID, mChapterID);
            if (bookmarkCursor != null && bookmarkCursor.getCount() != 0)
                is_bookmarked = true;
        }
        catch (Exception e) { }
        finally
        {
            // The cursor is closed whether the query succeeded or not.
            if (bookmarkCursor != null)
                bookmarkCursor.close();
        }

        return is_bookmarked;
    }

    /**
     * Never returns null. If no row exists, moveToFirst fails, the first read throws into the
     * catch, and an item with no fields set is returned. If a later step throws, the fields
     * already set are kept.
     */
    public BookmarkSyncItemDao getBookmarkItem(int mStoryID,int mChapterID)
    {
        BookmarkSyncItemDao bookmarkSyncItemDao = new BookmarkSyncItemDao();

        Cursor bookmarkCursor = null;
        try {
            bookmarkCursor = getInstance().get(mStoryID, mChapterID);
            bookmarkCursor.moveToFirst();

            int storyId = bookmarkCursor.getInt(bookmarkCursor.getColumnIndexOrThrow("story_id"));
            int chapterId = bookmarkCursor.getInt(bookmarkCursor.getColumnIndexOrThrow("chapter_id"));

            JsonWrapper header =  new JsonWrapper(bookmarkCursor.getString(bookmarkCursor.getColumnIndex("story_header")));
            JsonWrapper chapterHeader =  new JsonWrapper(bookmarkCursor.getString(bookmarkCursor.getColumnIndex("chapter_header")));

            bookmarkSyncItemDao.setStoryId(storyId);
            bookmarkSyncItemDao.setChapterId(chapterId);
            bookmarkSyncItemDao.setStoryTitle(header.get("title", String.class, ""));
            bookmarkSyncItemDao.setChapterTitle(chapterHeader.get("title", String.class, ""));
            bookmarkSyncItemDao.setLastUpdate(DateUtils.timeMilisecToString(
                    bookmarkCursor.getLong(bookmarkCursor.getColumnIndexOrThrow("created_datetime"))));
            bookmarkSyncItemDao.setScrollPosition(bookmarkCursor.getInt(bookmarkCursor.getColumnIndexOrThrow("position")));
            bookmarkSyncItemDao.setDeleted(false);
            bookmarkSyncItemDao.setKey(storyId+"-"+chapterId);
            bookmarkSyncItemDao.setThumb(header.get("thumb",String.class,""));
            bookmarkSyncItemDao.setSync(bookmarkCursor.getInt(bookmarkCursor.getColumnIndexOrThrow("isSyncBookmark")) == 1);

        }
        catch (Exception e) {
            // The failure is only logged, so the caller cannot tell a missing bookmark from a
            // found one by an exception.
            Timber.d(e);
        }
        finally
        {
            if (bookmarkCursor != null)
                bookmarkCursor.close();
        }

        return bookmarkSyncItemDao;
    }

    /**
     * Counts the rows with no deleted_datetime by loading them into a cursor and reading its
     * count. Query errors are rethrown after the cursor is closed.
     */
    public int count() {
        String selectionWhere = "deleted_datetime is null";
        Cursor cursor = null;

        try {
            cursor = database.getInstance().query(TABLE_NAME, null, selectionWhere
                    , null, null, null, null, null);

            return cursor.getCount();
        }
        catch (Throwable t) {
            throw t;
        } finally {
            if(cursor!= null) {
                cursor.close();
            }
        }


    }

    public int countAll() {
        String selectionWhere = "deleted_datetime is null";
        Cursor cursor = null;

        try {
            cursor = database.getInstance().query(TABLE_NAME, null, selectionWhere
                    , null, null, null, null, null);

            return 0;
        } catch (Throwable t) {
            throw t;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }

    /**
     * The where clause 1 is true for every row, so the whole table is emptied; the result is what
     * the delete call returns.
     */
    public int truncate() {
        return database.getInstance().delete(TABLE_NAME, "1", null);
    }
}
