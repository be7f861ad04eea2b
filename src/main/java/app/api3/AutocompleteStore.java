/*
 * Keeps a process-wide SQLite table of search keywords, each row stamped with created and updated
 * times in the numeric form from DateUtils. createOrPoke inserts a new keyword or refreshes the
 * updated time of an existing one. getKeywordList reads back the five most recently updated
 * keywords that have no deleted time. A lazily built singleton owns the database helper, so every
 * caller shares one holder.
 */
package app.api3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.database.SqliteDatabaseHolder;
import app.ui.DateUtils;
import app.ui.DebugInfo;
import app.util.AppContextHolder;

public class AutocompleteStore {
    private static AutocompleteStore sInstance = null;

    private final SqliteDatabaseHolder database;

    /**
     * Runs only from onCreate, on a new database file; the index on updated_datetime backs the
     * newest-first ordering used by read.
     */
    private void createTable(SQLiteDatabase db) {
        String createTableQuery = "CREATE TABLE autocomplete ( "
                + "keyword TEXT NOT NULL PRIMARY KEY, "
                + "created_datetime LONG NOT NULL, "
                + "updated_datetime LONG NOT NULL,"
                + "deleted_datetime LONG "
                + ")";

        db.execSQL(createTableQuery);

        String indexCreationQuery =
                "CREATE INDEX sort_by_update ON autocomplete (updated_datetime);";
        db.execSQL(indexCreationQuery);
    }

    private AutocompleteStore() {
        DebugInfo.log("mydebug", "track Autocomplete 1");
        // Version 1 is the only schema, so onUpgrade only logs.
        this.database = new SqliteDatabaseHolder(new SQLiteOpenHelper(
                AppContextHolder.getInstance().getContext(), "autocomplete", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                DebugInfo.log("mydebug", "track Autocomplete 1.1");
                createTable(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
                DebugInfo.log("mydebug", "track Autocomplete 1.2");
            }
        });
        DebugInfo.log("mydebug", "track Autocomplete 2");
    }

    public static AutocompleteStore getInstance() {
        if (sInstance == null) {
            sInstance = new AutocompleteStore();
        }
        return sInstance;
    }

    public boolean create(String keyword) {
        ContentValues values = new ContentValues();
        values.put("keyword", keyword);
        values.put("created_datetime", DateUtils.numericNow());
        values.put("updated_datetime", DateUtils.numericNow());

        SQLiteDatabase db = this.database.getInstance();
        // keyword is the primary key, so inserting a keyword that is already stored fails, insert
        // returns -1 and the method gives false.
        long rowId = db.insert("autocomplete", null, values);

        return (rowId != -1);
    }

    /**
     * Checks existence first so a repeated keyword only moves its updated_datetime forward and
     * keeps its created_datetime, which puts it at the head of read's ordering; returns true when
     * the update touched a row or the insert succeeded.
     */
    public boolean createOrPoke(String keyword) {
        boolean isUpdated = false;
        Cursor keywordIfExist = get(keyword);
        if ((keywordIfExist != null) && (keywordIfExist.getCount() != 0)) {
            isUpdated = (update(keyword) > 0);
        } else {
            isUpdated = create(keyword);
        }

        if (keywordIfExist != null) {
            keywordIfExist.close();
        }
        return isUpdated;
    }


    public boolean deleteAll() {
        ContentValues values = new ContentValues();
        values.put("deleted_datetime", DateUtils.numericNow());


        SQLiteDatabase db = this.database.getInstance();
        // The where clause 1=1 matches every row, so the whole table is emptied; returns true when
        // at least one row was removed.
        int countAffected = db.delete("autocomplete", "1=1", null);

        return (countAffected != 0);
    }

    public void dropDatabase() {
        SQLiteDatabase db = this.database.getInstance();
        db.execSQL("DROP TABLE IF EXISTS autocomplete");
    }

    /**
     * keyword is bound as an argument, and since it is the primary key at most one row can match;
     * the caller must close the returned cursor.
     */
    public Cursor get(String keyword) {
        SQLiteDatabase db = this.database.getInstance();

        String selection = "keyword=?";
        String[] selectionArgs = {keyword};

        String limit = "1";

        return db.query(
                "autocomplete",
                null,
                selection,
                selectionArgs,
                null,
                null,
                "created_datetime DESC",
                limit);
    }



    /**
     * Passes limit 5 with no offset, so read builds LIMIT 5 and this returns up to five keywords,
     * newest update first; an empty table gives an empty list.
     */
    public List<String> getKeywordList(){
        String keyword = "";
        List<String> autocomplete = new ArrayList<>();
        int limit = 5;

        Cursor row = this.read(null,limit);
        row.moveToFirst();
        int total = row.getCount();
        for (int i = 0; i < total; i++) {
            keyword = row.getString(row.getColumnIndex("keyword"));
            autocomplete.add(keyword);
            row.moveToNext();
        }

        row.close();
        return autocomplete;
    }

    /**
     * Builds the SQLite LIMIT text from the two optional numbers: offset 10 with limit 5 gives
     * "10,5", which SQLite reads as skip 10 then take 5; limit 5 alone gives "5"; neither gives
     * null, so no limit applies. Rows with a deleted time are left out.
     */
    public Cursor read(Integer offset, Integer limit) {
        DebugInfo.log("mydebug", "read: ");


        SQLiteDatabase db = this.database.getInstance();

        String selection = "deleted_datetime is null";

        String limitQuery = "";
        DebugInfo.log("mydebug", "limit: "+ limitQuery);
        if(offset!= null){
            limitQuery = limitQuery + offset;
        }
        DebugInfo.log("mydebug", "limit: "+ limitQuery);

        if(limit!= null){
            limitQuery = limitQuery + (limitQuery.isEmpty() ? ""+ limit : ","+limit);
        }
        DebugInfo.log("mydebug", "limit: "+ limitQuery);

        limitQuery = (limitQuery.isEmpty() ? null : limitQuery);
        DebugInfo.log("mydebug", "limit: "+ limitQuery);

        return db.query(
                "autocomplete",
                null,
                selection,
                null,
                null,
                null,
                "updated_datetime DESC",
                limitQuery);
    }

    public int update(String keyword) {
        SQLiteDatabase db = this.database.getInstance();

        ContentValues values = new ContentValues();
        values.put("updated_datetime", DateUtils.numericNow());

        String selection = "keyword=?";
        String[] where = {keyword};

        // Returns the number of rows changed, 0 when the keyword is not stored.
        return db.update("autocomplete", values, selection, where);
    }


}
