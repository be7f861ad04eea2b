/*
 * Keeps the reader's last-read story and chapter in a bookmark table in its own database file,
 * through a lazily created singleton. The helper's onCreate and onUpgrade do nothing, so nothing
 * here creates or migrates the table. upsert is the usual write path: it clears the flagged rows
 * and then inserts a single new one. Every row is written with is_last_read set to 1 by create,
 * and every query and delete here filters on that flag.
 */
package com.ixvotix.apps.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.AppContextHolder;
import app.ui.DateUtils;
import com.ixvotix.apps.libraries.Database.Database;

public class LatestRead {

    /**
     * Passed as the database version; because onUpgrade is empty, raising it changes no schema.
     */
    public static final int TABLE_VERSION = 5;
    public static final String TABLE_NAME = "bookmark";

    private static LatestRead instance;

    public static LatestRead getInstance()
    {
        if (instance == null)
            instance = new LatestRead();
        return instance;
    }


    private Database database;

    private LatestRead(){
        database = new Database(new SQLiteOpenHelper(AppContextHolder.getInstance().getContext(),
                TABLE_NAME, null, TABLE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // ignore
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // ignore
            }
        });
    }

    /**
     * Replaces the last-read record. deleteAll runs only when readAll sees a live row, and then a
     * new row is inserted. Returns the result of create.
     */
    public boolean upsert(int storyID, int chapterID, String storyHeader, String chapterHeader) {
        Cursor all = readAll();
        boolean hasRows = all.getCount() != 0;
        all.close();
        if (hasRows) {
            deleteAll();
        }
        return create(storyID, chapterID, storyHeader, chapterHeader);
    }

    /**
     * Inserts without touching other rows, so calling it directly can leave several flagged rows;
     * upsert avoids that by deleting first. updated_datetime is left unset.
     */
    public boolean create(int storyID, int chapterID, String storyHeader, String chapterHeader) {
        ContentValues values = new ContentValues();
        values.put("story_id", storyID);
        values.put("chapter_id", chapterID);
        values.put("story_header", storyHeader);
        values.put("chapter_header", chapterHeader);
        values.put("created_datetime", DateUtils.numericNow());
        values.put("is_last_read", 1);

        long id = database.getInstance().insert(TABLE_NAME, null, values);
        return id != -1;

    }

    /**
     * Rewrites the two headers of the matching row and stamps updated_datetime; the story and
     * chapter only pick the row and are not changed. Returns the number of rows changed.
     */
    public int update(int storyID, int chapterID, String storyHeader, String chapterHeader) {
        ContentValues values = new ContentValues();
        values.put("story_header", storyHeader);
        values.put("chapter_header", chapterHeader);
        values.put("updated_datetime", DateUtils.numericNow());

        return database.getInstance().update(TABLE_NAME, values, "story_id=? AND chapter_id=? AND is_last_read=1", new String[]{String.valueOf(storyID), String.valueOf(chapterID)});
    }

    /**
     * Deletes every flagged row, including rows with deleted_datetime set; returns true when at
     * least one row was removed.
     */
    public boolean deleteAll() {
        return database.getInstance().delete(TABLE_NAME, "is_last_read=1", null) != 0;
    }

    /**
     * Removes the row for this story and chapter outright rather than stamping its
     * deleted_datetime.
     */
    public boolean delete(int storyID, int chapterID) {
        ContentValues values = new ContentValues();
        values.put("deleted_datetime", DateUtils.numericNow());

        return database.getInstance().delete(TABLE_NAME, "story_id=? AND chapter_id=? AND is_last_read=1", new String[]{String.valueOf(storyID), String.valueOf(chapterID)}) != 0;
    }

    /**
     * Returns all live flagged rows, newest first by created_datetime; the caller closes the
     * cursor.
     */
    public Cursor readAll() {
        return database.getInstance().query(
                TABLE_NAME, null,
                "deleted_datetime is null AND is_last_read=1",
                null, null, null,
                "created_datetime DESC"
        );
    }

    /**
     * Returns up to three live rows, newest first, plus an _id column made by joining story_id and
     * chapter_id as text. For example, story 12 and chapter 3 give 123. Android's CursorAdapter
     * needs a column named _id.
     */
    public Cursor read() {
        return database.getInstance().query(
                TABLE_NAME, new String[]{" story_id || chapter_id as _id", "*"},
                "deleted_datetime is null AND is_last_read=1",
                null, null, null,
                "created_datetime DESC","3"
        );
    }

    /**
     * Works like read but for one story and chapter, and without the deleted_datetime filter, so a
     * row that has been stamped as deleted is still returned.
     */
    public Cursor get(int storyID, int chapterID) {
        return database.getInstance().query(
                TABLE_NAME, new String[]{" story_id || chapter_id as _id", "*"},
                "story_id = ? AND chapter_id = ? AND is_last_read=1",
                new String[]{String.valueOf(storyID), String.valueOf(chapterID)},
                null, null,
                "created_datetime DESC",
                "3"
        );
    }

    /**
     * Counts live flagged rows by loading them all.
     */
    public int count() {
        Cursor c = database.getInstance().query(TABLE_NAME, null, "deleted_datetime is null AND is_last_read=1", null, null, null, null, null);
        int count = c.getCount();
        c.close();
        return count;
    }

}
