/*
 * Stores which chapters have been visited in a SQLite table and reads them back. SQLiteOpenHelper
 * calls onCreate to build the table with createTable, and onUpgrade moves version 1 or 2 data into
 * the current schema. Public methods are synchronized on the helper; most open the database, run
 * one query, insert, update or delete through the shared sqLiteDatabase field, and close it again,
 * so that field only means something within one call. addVChapter instead inserts on an AsyncTask
 * that takes the same lock.
 */
package com.ixvotix.apps.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.util.Log;
import android.util.SparseBooleanArray;

import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.Printer;

import java.util.ArrayList;
import java.util.List;

public class VisitedChapterDBHelper extends SQLiteOpenHelper {

    public static int limitRowTable = 5000;

    /**
     * Reassigned at the start of each method that uses it; because those methods are synchronized,
     * two calls cannot swap it out from under each other.
     */
    private SQLiteDatabase sqLiteDatabase;

    public VisitedChapterDBHelper(Context context) {
        super(context, VisitedChapter.DATABASE_NAME, null, VisitedChapter.DATABASE_VERSION);
    }

    public VisitedChapterDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public VisitedChapterDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }
    
    /**
     * Builds the older layout, in which storyId and chapterId may be null, ebookId defaults to 0
     * and there is no unique index.
     */
    public void onCreateV1(SQLiteDatabase db) {
        String CREATE_TABLE = String.format("CREATE TABLE %s (%s INTEGER PRIMARY KEY  AUTOINCREMENT,%s INTEGER, %s INTEGER NOT NULL DEFAULT 0, %s INTEGER)",
                VisitedChapter.TABLE, VisitedChapter.Column.ID, VisitedChapter.Column.STORY_ID, VisitedChapter.Column.EBOOK_ID, VisitedChapter.Column.CHAPTER_ID);
        AppDebug.logE("aaa", CREATE_TABLE);
        db.execSQL(CREATE_TABLE);
    }
    
    private void createTable(SQLiteDatabase db) {

        try {
            // The drop fails when the table does not exist, as on a fresh database or right after
            // the migration renamed it, so the error is ignored.
            db.execSQL("DROP TABLE " + VisitedChapter.TABLE + ";");
        } catch (Exception ex) {
    
        }
        // Columns must stay in this order, because the getters read id, storyId, ebookId and
        // chapterId by positions 0 to 3.
        db.execSQL("CREATE TABLE " + VisitedChapter.TABLE + " ( " + 
                VisitedChapter.Column.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + 
                VisitedChapter.Column.STORY_ID + " INTEGER NOT NULL, " + 
                VisitedChapter.Column.EBOOK_ID + " INTEGER NOT NULL, "+ 
                VisitedChapter.Column.CHAPTER_ID + " INTEGER NOT NULL) ;");

        // A second row with the same story, chapter and ebook is rejected; SQLiteDatabase.insert
        // reports that by returning -1 rather than throwing.
        db.execSQL("CREATE UNIQUE INDEX index_selective on " + VisitedChapter.TABLE + " (" + 
                VisitedChapter.Column.STORY_ID + ", " + 
                VisitedChapter.Column.CHAPTER_ID + ", " + 
                VisitedChapter.Column.EBOOK_ID + ");");

        db.execSQL("CREATE UNIQUE INDEX index_id on " + VisitedChapter.TABLE + " ("+VisitedChapter.Column.ID+");");
        db.execSQL("CREATE INDEX index_story_id on " + VisitedChapter.TABLE + " ("+VisitedChapter.Column.STORY_ID+");");
    }
    
    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only old versions 1 and 2 are migrated; an upgrade from any other version leaves the
        // database as it is.
        if(oldVersion==1 || oldVersion==2){
            migrateFromToV3(db);
        }
    }
    
    private void migrateFromToV3(SQLiteDatabase db){
            
        // Renaming first keeps the old rows while createTable builds the new table under the
        // original name.
        db.execSQL("ALTER TABLE "+VisitedChapter.TABLE+" RENAME TO TempOldTable;");
        
        createTable(db);
        
        // Old rows with a null storyId or chapterId, or with a repeated triple, are skipped by this
        // insert under the new NOT NULL and unique rules.
        db.execSQL("INSERT OR IGNORE INTO " +VisitedChapter.TABLE+" (" +
                VisitedChapter.Column.ID +", "+

                VisitedChapter.Column.STORY_ID +", "+
                VisitedChapter.Column.EBOOK_ID +", "+
                VisitedChapter.Column.CHAPTER_ID+
                                        
                ") SELECT "+
                VisitedChapter.Column.ID +", "+

                VisitedChapter.Column.STORY_ID +", "+
                VisitedChapter.Column.EBOOK_ID +", "+
                VisitedChapter.Column.CHAPTER_ID+
                                        
                " FROM TempOldTable;");
        
        // A failed drop is ignored so that the upgrade still completes with the copied rows in
        // place.
        try {
            db.execSQL("DROP TABLE TempOldTable;");
        } catch (Exception ex) {}
    }
    
    // ==== Chapter Visited Table ====
    public void addVChapter(VisitedChapter v) {
        
        AppDebug.logE("aaa", "-- addVChapter --");
        // Returns at once; InsertVisited inserts the row later, so the caller gets no result, and
        // a repeated triple is simply not stored.
        ContentValues values = new ContentValues();
        values.put(VisitedChapter.Column.STORY_ID, v.getStoryId());
        values.put(VisitedChapter.Column.EBOOK_ID, v.getEbookId());
        values.put(VisitedChapter.Column.CHAPTER_ID, v.getChapterId());
        new InsertVisited().execute(values);
    }
    
    /**
     * Trims the table before inserting: the first row of an unordered query over the whole table
     * gives lastIDBalance, and the delete removes that id and every lower one. For example, with
     * ids 3, 4 and 5 and row 3 returned first, rows 4 and 5 remain and the new row gets a higher
     * id.
     */
    public synchronized void addVChapterQPattern(VisitedChapter v) {
        AppDebug.logE("aaa", "-- addVChapterQPattern --");
        sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(VisitedChapter.TABLE, null, null, null, null, null, null);
        sqLiteDatabase.rawQuery("SELECT * FROM "+VisitedChapter.TABLE+" ORDER BY "+VisitedChapter.Column.ID+" DESC LIMIT 500,1;", null).close();

        // On an empty table there is no first row, so nothing is deleted and the insert still
        // runs.
        if (cursor != null && cursor.moveToFirst()) {
            final int idIndex = cursor.getColumnIndex(VisitedChapter.Column.ID);
            int lastIDBalance = cursor.getInt(idIndex);
            Printer.logE("delete .... _id <= " + lastIDBalance);

            // every row with an id up to [lastIDBalance] is deleted
            sqLiteDatabase.delete(VisitedChapter.TABLE, VisitedChapter.Column.ID + " <= ? ", new String[]{String.valueOf(lastIDBalance)});
        }
        if (cursor != null)
            cursor.close();

        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(VisitedChapter.Column.STORY_ID, v.getStoryId());
        values.put(VisitedChapter.Column.EBOOK_ID, v.getEbookId());
        values.put(VisitedChapter.Column.CHAPTER_ID, v.getChapterId());

        sqLiteDatabase.insert(VisitedChapter.TABLE, null, values);
        sqLiteDatabase.close();
    }
    
    /**
     * Re-adds a chapter by first deleting its row with ebookId 0 for the same story and chapter,
     * so the entry gets a new, higher id instead of clashing with the unique index. When v has a
     * non-zero ebookId the delete does not match it, and a repeated triple is not inserted.
     */
    public synchronized void addVChapterDuplicate(VisitedChapter v){
        AppDebug.logE("aaa", "-- addVChapterDuplicate --");
        deleteVChapter(v.getStoryId(), v.getChapterId());
        
        // deleteVChapter took the same lock again, which Java allows, and closed the database, so
        // a writable handle is opened afresh here.
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(VisitedChapter.Column.STORY_ID, v.getStoryId());
        values.put(VisitedChapter.Column.EBOOK_ID, v.getEbookId());
        values.put(VisitedChapter.Column.CHAPTER_ID, v.getChapterId());

        sqLiteDatabase.insert(VisitedChapter.TABLE, null, values);
        sqLiteDatabase.close();
    }
    
    /**
     * Looks a row up by its primary key, passed as a bound string argument.
     */
    public synchronized VisitedChapter getVChapter(String id) {
        sqLiteDatabase = this.getReadableDatabase();

        // Values are read by position (0 id, 1 storyId, 2 ebookId, 3 chapterId), so the table's
        // column order must stay as createTable defines it. If no row matches, it returns null.
        Cursor cursor = sqLiteDatabase.query(VisitedChapter.TABLE, null, VisitedChapter.Column.ID + " = ? ",
                new String[]{id}, null, null, null, null);

        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        VisitedChapter v = new VisitedChapter();
        // The id is read as a long and narrowed to int to fit the int id field of VisitedChapter.
        v.setId((int) cursor.getLong(0));
        v.setStoryId(cursor.getInt(1));
        v.setEbookId(cursor.getInt(2));
        v.setChapterId(cursor.getInt(3));

        cursor.close();
        return v;
    }
    
    /**
     * Reads the visited entry of a story's chapter, or null when it has none.
     */
    public synchronized VisitedChapter getVChapter(int storyID, int chapterID) {
        // Rows for the same story and chapter with different ebookIds can all match, and the first
        // one the cursor returns is used.
        sqLiteDatabase = this.getReadableDatabase();

        Cursor cursor = sqLiteDatabase.query(VisitedChapter.TABLE, null, VisitedChapter.Column.STORY_ID + " = ? AND "+ VisitedChapter.Column.CHAPTER_ID + " = ? ",
                new String[]{""+storyID, ""+chapterID}, null, null, null, null);
        
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }

        VisitedChapter v = new VisitedChapter();
        v.setId((int) cursor.getLong(0));
        v.setStoryId(cursor.getInt(1));
        v.setEbookId(cursor.getInt(2));
        v.setChapterId(cursor.getInt(3));

        cursor.close();
        return v;
    }
    
    /**
     * Returns true when at least one row with ebookId 0 exists for the story and chapter; rows
     * with any other ebookId do not count.
     */
    public synchronized boolean getHasVChapter(int storyID, int chapterID) {
        AppDebug.logE("aaa", "-- getHasVChapter --");
        sqLiteDatabase = this.getReadableDatabase();

        Cursor cursor = sqLiteDatabase.query(VisitedChapter.TABLE, null, VisitedChapter.Column.STORY_ID + " = ? AND "+ VisitedChapter.Column.EBOOK_ID + " = 0 AND "+ VisitedChapter.Column.CHAPTER_ID + " = ? ",
                new String[]{""+storyID, ""+chapterID}, null, null, null, null);
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return false;
        }
        VisitedChapter v = new VisitedChapter();
        v.setId((int) cursor.getLong(0));
        v.setStoryId(cursor.getInt(1));
        v.setEbookId(cursor.getInt(2));
        v.setChapterId(cursor.getInt(3));

        cursor.close();
        return true;
    }
    
    public synchronized int count(){
        SQLiteDatabase db = this.getReadableDatabase();
        // count(*) always returns exactly one row, so moving to the first row gives the total even
        // for an empty table.
        Cursor cursor = db.rawQuery("SELECT count(*) FROM "+VisitedChapter.TABLE+";", null);
        if (cursor == null)
            return 0;
            
            cursor.moveToFirst();

        final int count = cursor.getInt(0);
        cursor.close();

        return count;
    }
    

    /**
     * Each row becomes one string, "id storyId ebookId chapterId" joined by spaces, for example "7
     * 120 0 3". On an empty table moveToFirst leaves the cursor past the end, so the list is
     * empty.
     */
    public synchronized List<String> getVChapterList() {
        List<String> chapterList = new ArrayList<String>();

        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(VisitedChapter.TABLE, null, null, null, null, null, null);

        if (cursor != null) {
            cursor.moveToFirst();
        }

        while (!cursor.isAfterLast()) {
            String zChapter = "" + cursor.getLong(0) + " "
                    + cursor.getInt(1) + " "
                    + cursor.getInt(2) + " "
                    + cursor.getInt(3);

            chapterList.add(zChapter);
            cursor.moveToNext();
        }

        cursor.close();
        sqLiteDatabase.close();

        return chapterList;
    }

    /**
     * Collects a story's chapter IDs as keys set to true, whatever their ebookId; the same chapter
     * under two ebookIds ends up as a single key.
     */
    public synchronized SparseBooleanArray getVisitedChapterByStory(int storyID) {
        AppDebug.logE("aaa", "-- getVisitedChapterByStory --");
        SparseBooleanArray list = new SparseBooleanArray();
        sqLiteDatabase = this.getWritableDatabase();
        
        Cursor cursor = sqLiteDatabase.query(VisitedChapter.TABLE, null, VisitedChapter.Column.STORY_ID + " = ? ", new String[]{String.valueOf(storyID)}, null, null, null);
        
        if(cursor != null){
            cursor.moveToFirst();
            while(!cursor.isAfterLast()){
                final int index = cursor.getColumnIndex(VisitedChapter.Column.CHAPTER_ID);
                int chapterID = cursor.getInt(index);
                list.append(chapterID, true);
                
                cursor.moveToNext();
            }
            cursor.close();
        }
        sqLiteDatabase.close();
        return list;
    }
    

    /**
     * Returns every row as a VisitedChapter, in the order the cursor yields them; an empty table
     * gives an empty list.
     */
    public synchronized List<VisitedChapter> getAllVChapter() {
        List<VisitedChapter> bookList = new ArrayList<VisitedChapter>();
        sqLiteDatabase = this.getWritableDatabase();

        String selectAllBook = "SELECT * FROM " + VisitedChapter.TABLE;

        Cursor cursor = sqLiteDatabase.rawQuery(selectAllBook, null);
        
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            VisitedChapter book = new VisitedChapter();
            book.setId((int) cursor.getLong(0));
            book.setStoryId(cursor.getInt(1));
            book.setEbookId(cursor.getInt(2));
            book.setChapterId(cursor.getInt(3));

            bookList.add(book);
            
            cursor.moveToNext();
        }
        cursor.close();
        sqLiteDatabase.close();

        return bookList;
    }

    /**
     * Finds the row by v's id and overwrites all four columns; a change that would copy another
     * row's story, chapter and ebook is rejected by the unique index.
     */
    public synchronized void updateVChapter(VisitedChapter v) {
        AppDebug.logE("aaa", "-- updateVChapter --");
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(VisitedChapter.Column.ID, v.getId());
        values.put(VisitedChapter.Column.STORY_ID, v.getStoryId());
        values.put(VisitedChapter.Column.EBOOK_ID, v.getEbookId());
        values.put(VisitedChapter.Column.CHAPTER_ID, v.getChapterId());

        sqLiteDatabase.update(VisitedChapter.TABLE, values, VisitedChapter.Column.ID + " = ? ",
                new String[]{String.valueOf(v.getId())});
        sqLiteDatabase.close();
    }
    
    /**
     * Deletes by primary key; an id that matches no row deletes nothing.
     */
    public synchronized void deleteVChapter(String ID) {
        sqLiteDatabase = this.getWritableDatabase();
        
        sqLiteDatabase.delete(VisitedChapter.TABLE, VisitedChapter.Column.ID + " = ?",
                new String[]{ID});
        sqLiteDatabase.close();
    }

    /**
     * Matches only rows with ebookId 0, so entries for the same story and chapter under another
     * ebookId are kept.
     */
    public synchronized void deleteVChapter(int storyID, int chapterID) {
        AppDebug.logE("aaa", "deleteVChapter");
        sqLiteDatabase = this.getWritableDatabase();
        
        sqLiteDatabase.delete(VisitedChapter.TABLE, VisitedChapter.Column.STORY_ID + " = ? AND "+ VisitedChapter.Column.EBOOK_ID + " = 0 AND "+ VisitedChapter.Column.CHAPTER_ID + " = ? ",
        new String[]{""+storyID, ""+chapterID});
        
        sqLiteDatabase.close();
    }
    
    /**
     * doInBackground runs on a worker thread, and the other hooks are empty.
     */
    private class InsertVisited extends AsyncTask<ContentValues, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(ContentValues... values) {
            // Locking the helper keeps this insert from running while a synchronized method is
            // using the helper's shared database, which those methods close when they finish.
            synchronized (VisitedChapterDBHelper.this) {
            SQLiteDatabase db = getWritableDatabase();
            
            // Only values[0] is inserted, and AUTOINCREMENT assigns the new id.
            db.insert(VisitedChapter.TABLE, null, values[0]);
            
            db.close();
            }
            
            Log.e("aaa", "insert visited link");
            return "execute";
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }

        @Override
        protected void onPostExecute(String result) {

        }
    }
}
