/*
 * Keeps story history rows (story id, header, chapter, cover flag, timestamps) in a SQLite table
 * named history, at schema version 5. One lazily made instance owns the open helper. For a new
 * file the helper's onCreate writes the current schema. Otherwise onUpgrade runs each migration
 * from the stored version upward, and each one renames the old table, builds the new one, copies
 * the rows and drops the copy. Readers see only rows whose deleted_datetime is null, newest
 * updated_datetime first, in pages of at most 1000. deleteOld trims by that same order, while
 * delete and truncate remove rows outright.
 */
package app.api3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.database.SqliteDatabaseHolder;
import app.ui.DateUtils;
import app.ui.DebugInfo;
import app.util.AppContextHolder;

public class HistoryDatabase {

    private static HistoryDatabase instance;
    /**
     * The helper file is named history at version 5, and SQLiteOpenHelper calls onCreate for a new
     * file or onUpgrade for a lower stored version on first open. The context is read from
     * AppContextHolder when this field is initialised, which happens inside the private
     * constructor.
     */
    private final SqliteDatabaseHolder database = new SqliteDatabaseHolder(new SQLiteOpenHelper(AppContextHolder.getInstance().getContext(), "history", null, 5) {
        @Override
        public void onCreate(SQLiteDatabase database) {
            createTable(database);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            // Each test checks the running oldVersion, which is bumped after each step, so the
            // steps chain: starting from 2, versions 3, 4 and 5 are built in turn. After the
            // version 5 step oldVersion is not bumped and stays 4.
            if(oldVersion == 1){
                migrateTableToVersion2(sqLiteDatabase);
                oldVersion++;
            }

            if(oldVersion == 2){
                migrateTableToVersion3(sqLiteDatabase);
                oldVersion++;
            }
            if(oldVersion == 3){
                migrateTableToVersion4(sqLiteDatabase);
                oldVersion++;
            }
            if(oldVersion == 4){
                migrateTableToVersion5(sqLiteDatabase);
            }

            // Run the version 5 migration again if the create_date column is still missing
            if (!checkMigrate(sqLiteDatabase) && oldVersion == 4) {
                // Since oldVersion ends at 4 for any start from 1 to 4, the guard above comes down
                // to the create_date check on the table just built.
                migrateTableToVersion5(sqLiteDatabase);
            }

        }
    });

    /**
     * Private so instances come only from getInstance.
     */
    private HistoryDatabase() {
    }

    /**
     * Builds the version 5 schema in one step for a fresh install, with the same columns as
     * migrateTableToVersion5 and no UNIQUE rule on story_id.
     */
    private void createTable(SQLiteDatabase database){
        DebugInfo.log("debug_history","createTable ");
        database.execSQL("CREATE TABLE history (" +
                " id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ", story_id INTEGER NOT NULL" +
                ", story_header TEXT NOT NULL" +
                ", created_datetime LONG NOT NULL" +
                ", updated_datetime LONG NOT NULL" +
                ",deleted_datetime LONG " +
                ",chapter_id INTEGER " +
                ",chapter_title TEXT " +
                ",is_cover INTEGER DEFAULT 1" +
                ", create_date TEXT  " +
                ")");
    }

    /**
     * Rebuilds the table with story_id UNIQUE ON CONFLICT REPLACE. While rows are copied, a later
     * row with an already copied story_id replaces the earlier one, so each story keeps one row.
     */
    private void migrateTableToVersion2(SQLiteDatabase database){
        database.execSQL("ALTER TABLE history RENAME TO TempOldTable;");
        database.execSQL("CREATE TABLE history (" +
                " id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ", story_id INTEGER NOT NULL UNIQUE ON CONFLICT REPLACE" +
                ", story_header TEXT NOT NULL" +
                ", created_datetime LONG NOT NULL" +
                ", updated_datetime LONG NOT NULL" +
                ",deleted_datetime LONG " +
                ")");
        database.execSQL("INSERT INTO history (" +
                "id" +
                ", story_id" +
                ", story_header" +
                ", created_datetime" +
                ", updated_datetime" +
                ", deleted_datetime" +
                ") " +
                "SELECT " +
                "id" +
                ", story_id" +
                ", story_header" +
                ", created_datetime" +
                ", updated_datetime" +
                ", deleted_datetime " +
                "FROM TempOldTable;");
        database.execSQL("DROP TABLE TempOldTable;");
    }

    /**
     * Adds chapter_id and chapter_title. Every copied row gets chapter_id 0 and, since no value is
     * given, a null chapter_title. The UNIQUE rule on story_id is kept.
     */
    private void migrateTableToVersion3(SQLiteDatabase database){
        database.execSQL("ALTER TABLE history RENAME TO TempOldTable;");
        database.execSQL("CREATE TABLE history (" +
                " id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ", story_id INTEGER NOT NULL UNIQUE ON CONFLICT REPLACE" +
                ", story_header TEXT NOT NULL" +
                ", created_datetime LONG NOT NULL" +
                ", updated_datetime LONG NOT NULL" +
                ",deleted_datetime LONG" +
                ",chapter_id INTEGER " +
                ",chapter_title TEXT " +
                ")");
        database.execSQL("INSERT INTO history (" +
                "id" +
                ", story_id" +
                ", story_header" +
                ", created_datetime" +
                ", updated_datetime" +
                ", deleted_datetime" +
                ",chapter_id" +
                ") " +
                "SELECT " +
                "id" +
                ", story_id" +
                ", story_header" +
                ", created_datetime" +
                ", updated_datetime" +
                ", deleted_datetime" +
                ",0 " +
                "FROM TempOldTable;");
        database.execSQL("DROP TABLE TempOldTable;");
    }


    /**
     * Drops the UNIQUE rule on story_id, so one story may hold several rows. Adds is_cover and
     * create_date. Copied rows keep chapter_id and chapter_title, and get is_cover 1 and one shared
     * create_date taken from DateUtils.getTodayDate() at migration time.
     */
    private void migrateTableToVersion4(SQLiteDatabase database){
        DebugInfo.log("debug_history","migrateTableToVersion4 ");
        database.execSQL("ALTER TABLE history RENAME TO TempOldTable;");
        // is_cover defaults to 0 here, but within onUpgrade this table is always rebuilt by
        // migrateTableToVersion5 right after, and that table's default is 1.
        database.execSQL("CREATE TABLE history (" +
                " id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ", story_id INTEGER NOT NULL " +
                ", story_header TEXT NOT NULL" +
                ", created_datetime LONG NOT NULL" +
                ", updated_datetime LONG NOT NULL" +
                ",deleted_datetime LONG" +
                ",chapter_id INTEGER " +
                ",chapter_title TEXT " +
                ",is_cover INTEGER DEFAULT 0 " +
                ", create_date TEXT " +
                ")");
        database.execSQL("INSERT INTO history (" +
                "id" +
                ", story_id" +
                ", story_header" +
                ", created_datetime" +
                ", updated_datetime" +
                ", deleted_datetime" +
                ",chapter_id" +
                ",chapter_title" +
                ",is_cover" +
                ",create_date" +
                ") " +
                "SELECT " +
                "id" +
                ", story_id" +
                ", story_header" +
                ", created_datetime" +
                ", updated_datetime" +
                ", deleted_datetime" +
                ",chapter_id" +
                ",chapter_title" +
                ",1" +
                ",'"+DateUtils.getTodayDate()+"'"+
                " FROM TempOldTable;");
        database.execSQL("DROP TABLE TempOldTable;");
    }


    /**
     * Copies every column, keeping chapter_id, chapter_title, is_cover and create_date. A table
     * without create_date gets chapter_id 0, a null chapter_title, is_cover 1 and today's date.
     * The new table's is_cover default is 1, matching createTable.
     */
    private void migrateTableToVersion5(SQLiteDatabase database){
        DebugInfo.log("debug_history","migrateTableToVersion5 ");
        // Probed before the rename, while the old table still has the name history, because
        // checkMigrate always queries that name.
        boolean hasCreateDate = checkMigrate(database);
        database.execSQL("ALTER TABLE history RENAME TO TempOldTable;");
        database.execSQL("CREATE TABLE history (" +
                " id INTEGER PRIMARY KEY AUTOINCREMENT" +
                ", story_id INTEGER NOT NULL" +
                ", story_header TEXT NOT NULL" +
                ", created_datetime LONG NOT NULL" +
                ", updated_datetime LONG NOT NULL" +
                ",deleted_datetime LONG " +
                ",chapter_id INTEGER " +
                ",chapter_title TEXT " +
                ",is_cover INTEGER DEFAULT 1" +
                ", create_date TEXT " +
                ")");
        database.execSQL("INSERT INTO history (" +
                "id" +
                ", story_id" +
                ", story_header" +
                ", created_datetime" +
                ", updated_datetime" +
                ", deleted_datetime" +
                ",chapter_id" +
                ",chapter_title" +
                ",is_cover" +
                ",create_date" +
                ") " +
                "SELECT " +
                "id" +
                ", story_id" +
                ", story_header" +
                ", created_datetime" +
                ", updated_datetime" +
                ", deleted_datetime" +
                (hasCreateDate ? ",chapter_id,chapter_title,is_cover,create_date" : ",0,null,1,'"+DateUtils.getTodayDate()+"'") +
                " FROM TempOldTable;");
        database.execSQL("DROP TABLE TempOldTable;");
    }

    /**
     * Reports whether history has a create_date column. The query is limited to one row, and a
     * cursor lists its columns even when no rows match, so an empty table still gets an answer.
     * getColumnIndex gives -1 for an absent column.
     */
    public boolean checkMigrate(SQLiteDatabase database) {
        Cursor cursor  = database.query("history", null, null, null, null, null, null,"1");
        int iCount = cursor.getColumnIndex("create_date");
        cursor.close();
        DebugInfo.log("debug_history","check migrate "+iCount);
        return iCount != -1;
    }

    public int count() {
        // Counts only rows not soft-deleted, by loading them into a cursor and taking its row
        // count.
        Cursor data = database.getInstance().query("history", null, "deleted_datetime is null", null, null, null, null, null);
        int count = data.getCount();
        data.close();
        return count;
    }

    public int delete(int id) {
        // Removes the row outright rather than setting deleted_datetime, and returns 0 or 1
        // because id is the primary key.
        return database.getInstance().delete("history", "id=?", new String[]{String.valueOf(id)});
    }

    /**
     * Keeps the keepCount newest visible rows, deletes rows with an older updated_datetime, and
     * returns true if any row was removed. Example: keepCount 3 with visible times 50, 40, 30, 20,
     * 10. Page one holds 50, 40, 30, its last row gives the cutoff 30, and 20 and 10 are deleted.
     * The delete has no deleted_datetime filter, so older soft-deleted rows go too, and rows tied
     * with the cutoff stay.
     */
    public boolean deleteOld(int keepCount) {
        boolean result = false;
        if (count() > keepCount) {
            // read raises paging 0 to page 1 and cuts perPage to 1000, so with keepCount over 1000
            // the cutoff comes from the 1000th newest row.
            Cursor data = read(0, keepCount);

            if (data == null)
                return false;

            // Taken when the page is empty, as with keepCount 0.
            if (!data.moveToLast()) {
                data.close();
                return false;
            }

            long oldId = data.getLong(data.getColumnIndex("updated_datetime"));

            if (database.getInstance().delete("history", "updated_datetime < ?", new String[]{String.valueOf(oldId)}) > 0)
                result = true;

            data.close();
        }
        return result;
    }

    public Cursor read() {
        // First page of up to 1000 visible rows.
        return read(0, 1000);
    }

    public int truncate() {
        // The where clause 1 matches every row, so all rows, soft-deleted or not, are removed and
        // their number is returned.
        return database.getInstance().delete("history", "1", null);
    }

    /**
     * Clamps paging to at least 1 and perPage to at most 1000, then passes SQLite's offset,count
     * limit. Example: paging 3 with perPage 20 gives offset 40, which yields rows 41 to 60 in
     * newest-first order.
     */
    public Cursor read(int paging, int perPage) {
        if(paging<1){
            paging = 1;
        }
        if(perPage > 1000){
            perPage = 1000;
        }

        int offset = ((paging-1)*perPage);

        return database.getInstance().query("history", null, "deleted_datetime is null", null, null, null, "updated_datetime DESC", offset+","+perPage);
    }

    public static HistoryDatabase getInstance() {
        // Created on the first call; later calls return the same object and its open helper.
        if (instance == null) {
            instance = new HistoryDatabase();
        }
        return instance;
    }
}
