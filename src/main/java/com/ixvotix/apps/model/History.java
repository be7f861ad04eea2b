/*
 * Keeps a reading history of stories in an SQLite table, with rows keyed by story and by the day
 * stored in create_date, reached through a lazily created singleton. Its SQLiteOpenHelper either
 * builds the current schema or brings an older one forward one version at a time, each step
 * renaming the table, creating the new one, copying the rows across and dropping the old copy.
 * poke is the main write path: it looks up the newest live row for a story and then creates one,
 * updates it or inserts a fresh row, and create and poke can call each other. Rows are hidden by
 * setting deleted_datetime, and find, poke, read and count skip those rows, while delete,
 * deleteOld and truncate remove rows outright.
 */
package com.ixvotix.apps.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.AppContextHolder;
import com.ixvotix.apps.helper.AppDebug;
import app.ui.DateUtils;
import com.ixvotix.apps.libraries.Database.Database;

public class History {

    /**
     * Passed to SQLiteOpenHelper as the schema version; raising it makes onUpgrade run for
     * existing databases, so each new version needs a matching step in onUpgrade.
     */
    public static final int TABLE_VERSION = 5;
    public static final String TABLE_NAME = "history";
    /**
     * Largest page size read will use; read() with no arguments asks for this many rows.
     */
    public static final int MAX_ITEM = 1000;

    private static History instance;

    /**
     * Creates the instance on the first call. The constructor reads the context from
     * AppContextHolder, so that holder must be set up before this is first used.
     */
    public static History getInstance()
    {
        if (instance == null)
            instance = new History();
        return instance;
    }


    private Database database;

    private History(){
        // The table name is also passed as the database name, so this table lives in its own
        // database file called history.
        database = new Database(new SQLiteOpenHelper(AppContextHolder.getInstance().getContext(),
                                                     TABLE_NAME, null, TABLE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createTable(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Each step sets oldVersion to the next version so that the blocks below run in
                // sequence. For example, an upgrade from 2 runs migrateTableToVersion3, then 4,
                // then 5 in one pass.
                if (oldVersion == 1) {
                    migrateTable1(db);
                    oldVersion = 2;
                }
                if (oldVersion == 2){
                    migrateTableToVersion3(db);
                    oldVersion = 3;
                }
                if (oldVersion == 3) {
                    migrateTableToVersion4(db);
                    oldVersion = 4;
                }

                // oldVersion is not advanced past 4 here, and 4 is the value the recheck below
                // tests for.
                if (oldVersion == 4) {
                    migrateTableToVersion5(db);
                }

                // run the version 5 migration again if the create_date column is still missing
                if(!checkMigrate(db)){
                    if (oldVersion == 4) {
                        migrateTableToVersion5(db);
                    }
                }


            }
        });
    }



    /**
     * Runs only from onCreate on a fresh install and builds the version 5 schema directly, with
     * the same columns and is_cover default as migrateTableToVersion5.
     */
    private void createTable(SQLiteDatabase db){
        AppDebug.log("debug_history", "createTable ");
        db.execSQL(
                " CREATE TABLE " + TABLE_NAME + " ( "
                        + " id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + " story_id INTEGER NOT NULL, "
                        + " story_header TEXT NOT NULL, "
                        + " created_datetime LONG NOT NULL, "
                        + " updated_datetime LONG NOT NULL,"
                        + " deleted_datetime LONG ,"
                        + " chapter_id INTEGER ,"
                        + " chapter_title TEXT ,"
                        + " is_cover INTEGER DEFAULT 1, "
                        + " create_date TEXT "
                        +  " )"
        );
    }

    /**
     * Version 1 to 2 adds UNIQUE ON CONFLICT REPLACE to story_id, so inserting a second row for a
     * story replaces the first one instead of failing. The old rows must be copied out of
     * TempOldTable before it is dropped.
     */
    private void migrateTable1(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE " + TABLE_NAME + " RENAME TO TempOldTable;");
        db.execSQL(
                " CREATE TABLE " + TABLE_NAME + " ( "
                        + " id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + " story_id INTEGER NOT NULL UNIQUE ON CONFLICT REPLACE, "
                        + " story_header TEXT NOT NULL, "
                        + " created_datetime LONG NOT NULL, "
                        + " updated_datetime LONG NOT NULL,"
                        + " deleted_datetime LONG "

                        + " )"
        );
        // If the old table holds two rows with the same story_id, the REPLACE rule lets only one
        // of them survive the copy.
        db.execSQL("INSERT INTO " + TABLE_NAME + " (id, story_id, story_header, " +
                "created_datetime, updated_datetime, deleted_datetime) " +
                "SELECT id, story_id, story_header, created_datetime, updated_datetime, " +
                "deleted_datetime FROM TempOldTable;");
        db.execSQL("DROP TABLE TempOldTable;");
    }



    /**
     * Version 2 to 3 adds chapter_id and chapter_title and keeps the one-row-per-story_id rule.
     */
    private void migrateTableToVersion3(SQLiteDatabase db){
        db.execSQL("ALTER TABLE " + TABLE_NAME + " RENAME TO TempOldTable;");
        db.execSQL(
                " CREATE TABLE " + TABLE_NAME + " ( "
                        + " id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + " story_id INTEGER NOT NULL UNIQUE ON CONFLICT REPLACE, "
                        + " story_header TEXT NOT NULL, "
                        + " created_datetime LONG NOT NULL, "
                        + " updated_datetime LONG NOT NULL,"
                        + " deleted_datetime LONG,"
                        + " chapter_id INTEGER ,"
                        + " chapter_title TEXT "
                        + " )"
        );


        // Copied rows get chapter_id 0 and a null chapter_title, because version 2 had neither
        // column.
        db.execSQL("INSERT INTO " + TABLE_NAME + " (id, story_id, story_header, " +
                "created_datetime, updated_datetime, deleted_datetime,chapter_id) " +
                "SELECT id, story_id, story_header, created_datetime, updated_datetime, " +
                "deleted_datetime,0 FROM TempOldTable;");
        db.execSQL("DROP TABLE TempOldTable;");

    }

    /**
     * Version 3 to 4 drops the UNIQUE rule on story_id, so a story can have several rows. It also
     * adds is_cover and create_date, the columns that find and poke filter on.
     */
    private void migrateTableToVersion4(SQLiteDatabase db){
        AppDebug.log("debug_history", "migrateTableToVersion4 ");
        db.execSQL("ALTER TABLE " + TABLE_NAME + " RENAME TO TempOldTable;");
        db.execSQL(
                " CREATE TABLE " + TABLE_NAME + " ( "
                        + " id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + " story_id INTEGER NOT NULL , "
                        + " story_header TEXT NOT NULL, "
                        + " created_datetime LONG NOT NULL, "
                        + " updated_datetime LONG NOT NULL,"
                        + " deleted_datetime LONG,"
                        + " chapter_id INTEGER ,"
                        + " chapter_title TEXT ,"
                        + " is_cover INTEGER DEFAULT 0 , "
                        + " create_date TEXT "
                        + " )"
        );


        // Copied rows keep chapter_id and chapter_title, and get is_cover 1 and the upgrade day
        // as create_date.
        db.execSQL("INSERT INTO " + TABLE_NAME + " (id, story_id, story_header, " +
                "created_datetime, updated_datetime, deleted_datetime,chapter_id,chapter_title,is_cover,create_date) " +
                "SELECT id, story_id, story_header, created_datetime, updated_datetime, " +
                "deleted_datetime,chapter_id,chapter_title,1,'"+ DateUtils.getTodayDate() +"' FROM TempOldTable;");
        db.execSQL("DROP TABLE TempOldTable;");

    }


    /**
     * Rebuilds to the createTable schema, where is_cover defaults to 1. Copied rows keep every
     * column; a table without create_date gets chapter_id 0, is_cover 1 and today's create_date.
     */
    private void migrateTableToVersion5(SQLiteDatabase db){
        AppDebug.log("debug_history", "migrateTableToVersion5 ");
        // This check must run before the rename. Afterwards TABLE_NAME names the newly created
        // table, which always has create_date, so the check would always come out true.
        boolean hasCreateDate = checkMigrate(db);
        db.execSQL("ALTER TABLE " + TABLE_NAME + " RENAME TO TempOldTable;");
        db.execSQL(
                " CREATE TABLE " + TABLE_NAME + " ( "
                        + " id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + " story_id INTEGER NOT NULL, "
                        + " story_header TEXT NOT NULL, "
                        + " created_datetime LONG NOT NULL, "
                        + " updated_datetime LONG NOT NULL,"
                        + " deleted_datetime LONG ,"
                        + " chapter_id INTEGER ,"
                        + " chapter_title TEXT ,"
                        + " is_cover INTEGER DEFAULT 1, "
                        + " create_date TEXT "
                        +  " )"
        );


        db.execSQL("INSERT INTO " + TABLE_NAME + " (id, story_id, story_header, " +
                "created_datetime, updated_datetime, deleted_datetime,chapter_id,chapter_title,is_cover,create_date) " +
                "SELECT id, story_id, story_header, created_datetime, updated_datetime, " +
                "deleted_datetime," + (hasCreateDate ? "chapter_id,chapter_title,is_cover,create_date"
                : "0,null,1,'"+ DateUtils.getTodayDate() + "'") +" FROM TempOldTable;");
        db.execSQL("DROP TABLE TempOldTable;");

    }



    /**
     * Adds a history row for today unless find already sees one. In that case the work goes to
     * poke and true is returned whatever poke does. Returns false only when the insert fails,
     * which SQLiteDatabase.insert reports as -1.
     */
    public boolean create(int storyID, String storyHeader, int chapter_id,
                          String chapter_title,boolean isCover) {

        // find and poke use the same filter: a live row, the same story and today's create_date.
        // So when a row turns up here, poke takes its update path rather than calling create
        // again.
        Cursor r = find(storyID);
        AppDebug.log("debug_history", "create ");
        if (r != null && r.getCount() > 0) {
            r.close();
            AppDebug.log("debug_history"," story id  = "+storyID);
            // update
            poke(storyID, storyHeader,chapter_id,chapter_title,isCover);
            return true;
        }
        ContentValues values = new ContentValues();
        values.put("story_id", storyID);
        values.put("story_header", storyHeader);
        values.put("created_datetime", DateUtils.numericNow());
        values.put("updated_datetime", DateUtils.numericNow());
        values.put("chapter_id", chapter_id);
        values.put("chapter_title", chapter_title);
        values.put("is_cover", isCover ? 1 : 0);
        // create_date holds today's date string, which is what find and poke match on; a row stops
        // matching them once the date changes.
        values.put("create_date", DateUtils.getTodayDate());

        long id = database.getInstance().insert(TABLE_NAME, null, values);
        if (id == -1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same insert as create but without the lookup, so it always adds a row, even when one already
     * exists for the story and day. poke uses it in its not-today branch.
     */
    public boolean createNew(int storyID, String storyHeader, int chapter_id,
                          String chapter_title,boolean isCover) {

        ContentValues values = new ContentValues();
        values.put("story_id", storyID);
        values.put("story_header", storyHeader);
        values.put("created_datetime", DateUtils.numericNow());
        values.put("updated_datetime", DateUtils.numericNow());
        values.put("chapter_id", chapter_id);
        values.put("chapter_title", chapter_title);
        values.put("is_cover", isCover ? 1 : 0);
        values.put("create_date", DateUtils.getTodayDate());

        long id = database.getInstance().insert(TABLE_NAME, null, values);
        if (id == -1) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * Changes one row chosen by its id. A null storyID or storyHeader leaves that column as it is,
     * but chapter_title is always written, so passing null clears it. Returns the number of rows
     * changed, which is 0 or 1 because id is the primary key; poke treats anything other than 1 as
     * failure.
     */
    public int update(int id, Integer storyID, String storyHeader, int chapter_id,  String chapter_title,boolean isCover) {
        ContentValues values = new ContentValues();

        if(storyID != null){
            values.put("story_id", storyID);
        }

        if(storyHeader != null){
            values.put("story_header", storyHeader);
        }

        values.put("updated_datetime", DateUtils.numericNow());
        values.put("chapter_id", chapter_id);
        values.put("chapter_title", chapter_title);
        values.put("is_cover", isCover ? 1: 0);

        return database.getInstance().update(TABLE_NAME, values, "id=?", new String[] {String.valueOf(id)});
    }

    /**
     * Returns the matching rows positioned on the first one, or null when there are none. A
     * non-null cursor is still open and the caller must close it, as create does.
     */
    public Cursor find(int storyID) {
        AppDebug.log("debug_history", "find story id  = "+storyID);
        Cursor r = database.getInstance().query(TABLE_NAME, null, "deleted_datetime is null AND story_id = ? AND create_date = ? ",
                new String[] {String.valueOf(storyID),DateUtils.getTodayDate()}, null, null, null, null);

        try {
            // Any exception from moving the cursor is swallowed; the row count below decides the
            // result.
            r.moveToFirst();
        } catch (Exception e) {
            // ignore
        }
        if (r.getCount() == 0) {
            r.close();
            return null;
        }
        return r;
    }



    /**
     * Reports whether the table has a create_date column by asking a one-row query for that
     * column's index, which is -1 when the column is missing. It takes the raw SQLiteDatabase so
     * it can run inside onUpgrade.
     */
    public boolean checkMigrate (SQLiteDatabase db){

        Cursor cursor;
        cursor = db.query(
                TABLE_NAME, null, null,
                null, null, null, null, "1"
        );
        int create_date = cursor.getColumnIndex("create_date");
        cursor.close();
        AppDebug.log("debug_history", "check migrate "+create_date);
        if(create_date == -1){
            return false;
        }else {
            return true;
        }

    }


    /**
     * Records a visit to a story for today and returns whether a row was written. A false result
     * also covers the case where the rules below skip the update.
     */
    public boolean poke(int storyID, String storyHeader, int chapter_id,
                        String chapter_title, boolean isCover) {
        Cursor r;
        boolean localIsCover;

        AppDebug.log("debug_history", "poke start " +
                " storyID = "+storyID+
                " chapterId = "+chapter_id+
                " isCover = "+isCover+
                " create date  = "+DateUtils.getTodayDate());
        // Ordering by updated_datetime DESC with limit 1 picks the newest row when several match,
        // which version 4 allows.
        r = database.getInstance().query(
                TABLE_NAME, null,
                "deleted_datetime is null AND story_id = ? AND create_date = ? ",
                new String[]{String.valueOf(storyID),DateUtils.getTodayDate()},
                null, null,
                "updated_datetime DESC", "1"
        );
        try {
            r.moveToFirst();
        } catch (Exception e) {
            // ignore
        }

        if (r.getCount() == 0) {
            r.close();
            AppDebug.log("debug_history", "case create : r.getCount() == 0 ");
            return create(storyID, storyHeader,chapter_id,chapter_title,isCover);
        }

        AppDebug.log("debug_history", "case update : r.getCount() != 0 ");
        // historyID is the column index of id, not the id itself; r.getInt(historyID) below reads
        // the value.
        int historyID = r.getColumnIndex("id");
        if (historyID == -1) {
            r.close();
            return false;
        }

        long createDateTimeStamp = r.getLong(r.getColumnIndex("created_datetime"));

        // A stored is_cover of 1 reads as true; any other value, including 0, reads as false.
        localIsCover = r.getInt(r.getColumnIndex("is_cover")) == 1 ? true : false;

        boolean isUpdateSuccess = false;

        String timeStamp = r.getString(r.getColumnIndex("create_date"));

        AppDebug.log("debug_history", " isCover = "+isCover+" localIsCover = "+localIsCover);
        AppDebug.log("debug_history", " r.getInt(r.getColumnIndex(is_cover)) = "+r.getInt(r.getColumnIndex("is_cover")));
        AppDebug.log("debug_history", " ISO8601.isToday(timeStamp) = "+DateUtils.isToday(timeStamp));
        AppDebug.log("debug_history", " createDate = "+timeStamp);

        // Let A be the stored is_cover and B the isCover argument. If A is true, the row is
        // updated with B whatever B is. If A is false and B is false, the row is updated. If A is
        // false and B is true, the row is left alone and the method returns false. So a row with
        // is_cover 0 is not overwritten by a call with isCover true, but a row with is_cover 1
        // becomes 0 after a call with isCover false.
        if(DateUtils.isToday(timeStamp)){
            AppDebug.log("debug_history", "case : today");

            if(localIsCover){


                AppDebug.log("debug_history", "case : local cover = true");
                isUpdateSuccess = update(r.getInt(historyID), storyID, storyHeader, chapter_id,chapter_title,isCover) == 1;

            }else {
                AppDebug.log("debug_history", "case : local cover = false");
                if (!isCover) { isUpdateSuccess = update(r.getInt(historyID), storyID, storyHeader, chapter_id,chapter_title,isCover) == 1; }

            }


        }else {

            // Reached when isToday rejects the stored date. A new row is inserted and the old one
            // stays in place.
            AppDebug.log("debug_history", "case : not today");
            isUpdateSuccess = createNew(storyID,storyHeader,chapter_id,chapter_title,isCover);


        }

        r.close();
        return isUpdateSuccess;
    }

    /**
     * Removes the row outright, unlike disable, which only hides it. Returns the number of rows
     * removed.
     */
    public int delete(int id) {
        return database.getInstance().delete(TABLE_NAME, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Hides a row by stamping deleted_datetime, since find, poke, read and count all require that
     * column to be null. Returns the number of rows changed.
     */
    public int disable(int id) {
        ContentValues values = new ContentValues();
        values.put("deleted_datetime", DateUtils.numericNow());
        return database.getInstance().update(TABLE_NAME, values, "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Sets deleted_datetime back to SQL NULL so the row shows up again.
     */
    public int enable(int id) {
        ContentValues values = new ContentValues();
        values.put("deleted_datetime", (Integer)null);
        return database.getInstance().update(TABLE_NAME, values, "id=?", new String[]{String.valueOf(id)});
    }

    public Cursor read() {
        return read(0, MAX_ITEM);
    }

    public Cursor read(int limit) {
        return read(0, limit);
    }

    /**
     * Pages start at 1, so any page below 1, such as the 0 passed by the overloads above, becomes
     * 1. The limit string is offset,count: page 3 with limit 20 gives 40,20, which is rows 41 to
     * 60 by most recent update. limit is capped at MAX_ITEM.
     */
    public Cursor read(int page, int limit) {
        if (page < 1)
            page = 1;
        if (limit > MAX_ITEM)
            limit = MAX_ITEM;
        return database.getInstance().query(
                TABLE_NAME, null,
                "deleted_datetime is null",
                null, null, null,
                "updated_datetime DESC",
                ((page - 1) * limit) + "," + limit
        );
    }

    /**
     * Trims the history to roughly the newest position live rows. It reads the first position
     * rows, takes the updated_datetime of the last one as a cutoff, and deletes every row older
     * than that, hidden rows included. Rows tied with the cutoff stay, so more than position rows
     * can remain. Example: with 1200 live rows and position 1000, rows older than the 1000th
     * newest are deleted. If count() is at or below position, nothing happens; position 0 reads an
     * empty page and returns false.
     */
    public boolean deleteOld(int position) {
        if (count() <= position)
            return false;

        Cursor r = read(0, position);
        if (r == null)
            return false;
        if (!r.moveToLast()) {
            r.close();
            return false;
        }
        boolean result = database.getInstance().delete(
                TABLE_NAME,
                "updated_datetime < ?",
                new String[]{String.valueOf(r.getLong(r.getColumnIndex("updated_datetime")))}
        ) > 0;
        r.close();
        return result;
    }

    /**
     * Counts live rows by loading them all and reading the size of the cursor.
     */
    public int count() {
        Cursor c = database.getInstance().query(TABLE_NAME, null, "deleted_datetime is null", null, null, null, null, null);
        int count = c.getCount();
        c.close();
        return count;
    }

    /**
     * The where clause 1 matches every row, hidden or not; returns how many rows were deleted.
     */
    public int truncate() {
        return database.getInstance().delete(TABLE_NAME, "1", null);
    }

}
