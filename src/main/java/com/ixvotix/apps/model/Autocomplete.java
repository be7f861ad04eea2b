/*
 * Stores search keywords in a local SQLite table and serves them back most-recent-first for
 * suggestions. The keyword is the primary key, so createOrPoke either inserts it or only refreshes
 * updated_datetime, which moves it to the top of read's ordering. getKeywordCursor turns up to 100
 * of those rows into a two-column cursor of _id and text. One lazily built instance owns the
 * Database wrapper that every query goes through.
 */
package com.ixvotix.apps.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.AppContextHolder;
import com.ixvotix.apps.helper.AppDebug;
import app.ui.DateUtils;
import com.ixvotix.apps.libraries.Database.Database;

public class Autocomplete {

    private static Autocomplete instance = null;
    private Database database;
    public static final String TABLE_NAME = "autocomplete";
    public static final int TABLE_VERSION = 1;

    public static Autocomplete getInstance() {
        if (instance == null) {
            instance = new Autocomplete();
        }
        return instance;
    }

    private Autocomplete() {
        AppDebug.log("mydebug", "track Autocomplete 1");
        // The database file takes its name from TABLE_NAME and its schema version from
        // TABLE_VERSION; onCreate builds the table on first open, and onUpgrade changes nothing.
        SQLiteOpenHelper sqLiteOpenHelper = new SQLiteOpenHelper(AppContextHolder.getInstance().getContext(), TABLE_NAME, null, TABLE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                AppDebug.log("mydebug", "track Autocomplete 1.1");
                createTable(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                AppDebug.log("mydebug", "track Autocomplete 1.2");
            }
        };
        database = new Database(sqLiteOpenHelper);
        AppDebug.log("mydebug", "track Autocomplete 2");
    }

    private void createTable(SQLiteDatabase db) {
        String createTableSQL =
                "CREATE TABLE " + TABLE_NAME + " ( " +
                        "keyword TEXT NOT NULL PRIMARY KEY, " +
                        "created_datetime LONG NOT NULL, " +
                        "updated_datetime LONG NOT NULL," +
                        "deleted_datetime LONG " +
                        ")";
        db.execSQL(createTableSQL);

        // Indexes updated_datetime, the column read sorts on.
        String createIndexUpdate = "CREATE INDEX sort_by_update ON " + TABLE_NAME + " (" + "updated_datetime" + ");";
        db.execSQL(createIndexUpdate);
    }

    public boolean create(String keyword) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("keyword", keyword);
        contentValues.put("created_datetime", DateUtils.numericNow());
        contentValues.put("updated_datetime", DateUtils.numericNow());

        // SQLiteDatabase.insert yields -1 when the row can't be added, for example when the
        // keyword already exists and clashes with the primary key, so that case returns false.
        long newRecID = database.getInstance().insert(TABLE_NAME, null, contentValues);
        return (newRecID != -1);
    }

    public int update(String keyword) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("updated_datetime", DateUtils.numericNow());

        // Returns the number of rows changed: 1 when the keyword is stored, 0 when it is not.
        return database.getInstance().update(TABLE_NAME, contentValues, "keyword=?", new String[] {keyword});
    }

    public boolean delete(String keyword) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("deleted_datetime", DateUtils.numericNow());

        // Removes the row itself; delete reports how many rows went, so true means the keyword was
        // present.
        long newRecID = database.getInstance().delete(TABLE_NAME, "keyword=?", new String[]{keyword});
        return (newRecID != 0);
    }

    public boolean deleteAll() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("deleted_datetime", DateUtils.numericNow());

        // The where clause "1=1" matches every row, so all keywords are removed; false means the
        // table was already empty.
        long newRecID = database.getInstance().delete(TABLE_NAME, "1=1", null);
        return (newRecID != 0);
    }

    public boolean createOrPoke(String keyword) {
        // The cursor serves only the existence check and is closed before either branch writes.
        Cursor cursor = get(keyword);
        boolean exists = cursor != null && cursor.getCount() != 0;
        if (cursor != null) {
            cursor.close();
        }

        if (!exists) {
            return create(keyword);
        } else {
            // Poking refreshes updated_datetime, so a repeated search rises to the top of read's
            // results.
            return (update(keyword) > 0);
        }
    }

    /**
     * Builds SQLite's LIMIT clause from the two optional numbers: read(20, 10) gives "20,10",
     * skipping 20 rows and returning 10, and read(null, 100) gives "100". With neither, the clause
     * becomes null and all rows come back.
     */
    public Cursor read(Integer offset, Integer limit) {
        AppDebug.log("mydebug", "read: ");
        String limitString = "";

        AppDebug.log("mydebug", "limit: " + limitString);
        if (offset != null) {
            limitString += String.valueOf(offset);
        }
        AppDebug.log("mydebug", "limit: " + limitString);
        if (limit != null) {
            limitString += (limitString.isEmpty() ? String.valueOf(limit) : ("," + limit));
        }
        AppDebug.log("mydebug", "limit: " + limitString);
        if (limitString.isEmpty()) {
            limitString = null;
        }
        AppDebug.log("mydebug", "limit: " + limitString);
        // Lists only rows whose deleted_datetime is null, newest update first.
        return database.getInstance().query(TABLE_NAME, null,
                "deleted_datetime is null",
                null, null, null,
                "updated_datetime DESC",
                limitString);
    }

    /**
     * Looks up one keyword without the deleted_datetime filter; since the keyword is the primary
     * key, at most one row can match.
     */
    public Cursor get(String keyword) {
        return database.getInstance().query(TABLE_NAME, null,
                "keyword=?",
                new String[]{keyword},
                null, null,
                "created_datetime DESC",
                "1");
    }

    public int count() {
        // Counts the same rows read would list, those with a null deleted_datetime, and closes the
        // cursor before returning.
        Cursor cursor = database.getInstance().query(TABLE_NAME, null, "deleted_datetime is null", null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
    
    public MatrixCursor getKeywordCursor() {
        Cursor itemCursor = read(null, 100);

        int numRows = itemCursor.getCount();
        int keywordIndex = itemCursor.getColumnIndex("keyword");

        MatrixCursor matrixCursor;
        String[] columnNames = {"_id", "text"};
        matrixCursor= new MatrixCursor(columnNames);

        String[] temp = new String[2];
        // Each row gets its position, 0 to numRows-1, as _id and the stored keyword as text.
        for (int i = 0; i < numRows; i++) {
            itemCursor.moveToPosition(i);
            temp[0] = Integer.toString(i);
            temp[1] = itemCursor.getString(keywordIndex);
            matrixCursor.addRow(temp);
        }

        itemCursor.close();
        return matrixCursor;
    }
}
