/*
 * Stores downloaded e-book data in a local SQLite database so it can be read offline. Every row is
 * keyed by the current user id from getUid, so several accounts share one file without seeing each
 * other's data. Three tables are created together: ebook holds one row per chapter, ebook_info
 * holds one JSON document and header per pack, and ebook_list holds a single JSON list per user
 * under id 1. Insert methods replace any row with the same primary key and return the new row id,
 * -13 when SQLite reports a full database, or -1 on other runtime errors. Read methods return
 * empty values when nothing matches.
 */
package com.ixvotix.apps.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.model.DDUser;

import java.util.ArrayList;
import java.util.List;

public class OfflineDBHelper extends SQLiteOpenHelper {
    /**
     * Created lazily by getInstance, so every caller goes through one SQLiteOpenHelper and
     * therefore one database connection.
     */
    private static OfflineDBHelper sInstance;
    private static final String DATABASE_NAME = "offline.db";
    /**
     * Raising this number makes onUpgrade drop and recreate all three tables, which discards every
     * stored chapter.
     */
    private static final int DATABASE_VERSION = 1;
    private Context mContext;
    /**
     * The primary key (story_id, chapter, uid) allows at most one row per chapter per user.
     * insertChapter with CONFLICT_REPLACE therefore overwrites an earlier copy, and getChapter
     * reads at most one row.
     */
    private static final String EBOOK_TABLE_CREATE =
            "CREATE TABLE ebook(" +
                    "story_id int," +
                    "access_type text," +
                    "body text," +
                    "chapter int," +
                    "comment int," +
                    "comment_all int," +
                    "id int," +
                    "is_ebook int," +
                    "isban int," +
                    "isban_story," +
                    "last_update text," +
                    "pack_id int," +
                    "publish_date text," +
                    "purchased int," +
                    "score int," +
                    "title text," +
                    "view_all int," +
                    "vote int," +
                    "chapter_index text," +
                    "uid int," +
                    "PRIMARY KEY (story_id, chapter, uid)" +
                    ");";

    /**
     * One row per pack per user: o holds the pack JSON and header holds the header JSON written by
     * insertEBookInfo.
     */
    private static final String EBOOK_INFO_TABLE_CREATE =
            "CREATE TABLE ebook_info(" +
                    "o text," +
                    "header text," +
                    "pack_id int," +
                    "uid int," +
                    "PRIMARY KEY (pack_id, uid)" +
                    ")";

    /**
     * insertPackList always writes id 1, so this table keeps one row per user.
     */
    private static final String EBOOK_LIST_TABLE_CREATE =
            "CREATE TABLE ebook_list(" +
                    "o text," +
                    "id int," +
                    "uid int," +
                    "PRIMARY KEY (id, uid)" +
                    ")";

    /**
     * Synchronized so that concurrent first calls create only one helper. It always uses the
     * application context from AppContextHolder, not a caller's context.
     */
    public static synchronized OfflineDBHelper getInstance() {
        if(sInstance == null){
            sInstance = new OfflineDBHelper(AppContextHolder.getInstance().getContext());
        }
        return sInstance;
    }

    private OfflineDBHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(EBOOK_TABLE_CREATE);
        sqLiteDatabase.execSQL(EBOOK_INFO_TABLE_CREATE);
        sqLiteDatabase.execSQL(EBOOK_LIST_TABLE_CREATE);
    }

    /**
     * There is no migration: every table is dropped, so an upgrade clears all offline data before
     * onCreate rebuilds the empty schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS ebook");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS ebook_info");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS ebook_list");
        onCreate(sqLiteDatabase);
    }

    public long insertEBookInfo(String bookInfoJSON, JsonWrapper header, int packID){
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("o", bookInfoJSON);
            values.put("header", header.toString());
            values.put("pack_id", packID);
            values.put("uid", getUid());
            return db.insertWithOnConflict("ebook_info", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }catch (RuntimeException e){
            // SQLite result code 13 is SQLITE_FULL (database or disk full), and Android's
            // exception message carries that code. The text match maps it to -13, while any other
            // RuntimeException falls through to -1.
            if(e.toString().contains("code 13")){
                return storageFullHandler();
            }
        }
        return -1;
    }

    /**
     * Shows a long toast on the helper's context and returns -13, the value callers receive in the
     * full-storage case.
     */
    private long storageFullHandler(){
        Toast.makeText(mContext, "หน่วยความจำไม่เพียงพอ", Toast.LENGTH_LONG).show();
        return -13;
    }

    public long insertPackList(JsonWrapper o){
        try{
            int uid = getUid();
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("o", o.toString());
            // The fixed id 1 combined with CONFLICT_REPLACE makes each call replace the user's
            // previous list instead of adding a row.
            values.put("id", 1);
            values.put("uid", uid);
            return db.insertWithOnConflict("ebook_list", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }catch (RuntimeException e){
            if(e.toString().contains("code 13")){
                return storageFullHandler();
            }
        }
        return -1;
    }

    /**
     * Reads the chapter fields from the data object of o, but takes story_id and chapter_index
     * from o itself. A missing is_ebook, isban or purchased flag makes the Boolean unboxing throw
     * a NullPointerException, which is caught as a RuntimeException and returns -1.
     */
    public long insertChapter(JsonWrapper o, int book_info_id){
        JsonWrapper item = o.get("data");
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put("story_id", o.get("story_id", Integer.class));
            values.put("access_type", item.get("access_type", String.class));
            values.put("body", item.get("body", String.class));
            values.put("chapter", item.get("chapter", Integer.class));
            values.put("comment", item.get("comment", Integer.class));
            values.put("comment_all", item.get("comment_all", Integer.class));
            values.put("id", item.get("id", Integer.class));
            values.put("is_ebook", item.get("is_ebook", Boolean.class) ? 1 : 0);
            values.put("isban", item.get("isban", Boolean.class) ? 1 : 0);
            values.put("last_update", item.get("last_update", String.class));
            Integer pack_id = item.get("pack_id", Integer.class);
            // When data has no pack_id, the book_info_id argument is stored instead, so the
            // chapter still counts in getNumberOfChapter and removePack for that pack.
            values.put("pack_id", pack_id == null ? book_info_id : pack_id);
            values.put("publish_date", item.get("publish_date", String.class));
            values.put("purchased", item.get("purchased", Boolean.class) ? 1 : 0);
            values.put("score", item.get("score", Integer.class));
            values.put("title", item.get("title", String.class));
            values.put("view_all", item.get("view_all", Integer.class));
            values.put("vote", item.get("vote", Integer.class));
            values.put("uid", getUid());
            // Stored as JSON text. Rows with a non-null value count as indexed in
            // getNumberOfIndexOnDB and getChapterOnDatabase.
            values.put("chapter_index", o.get("chapter_index").toString());

            return db.insertWithOnConflict("ebook", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }catch (RuntimeException e){
            e.printStackTrace();
            if(e.toString().contains("code 13")){
                return storageFullHandler();
            }
        }
        return -1;
    }

    /**
     * Overwrites chapter_index on every ebook row whose story_id matches, for any uid, and returns
     * the number of rows changed. A result of 0 means no chapter of that story is stored.
     */
    public long insertChapterIndex(int story_id, JsonWrapper o){
        int result;
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("chapter_index", o.toString());

        try {
            result = db.update("ebook", values, "story_id = ?", new String[]{String.valueOf(story_id)});
        }catch (RuntimeException e) {
            if (e.toString().contains("code 13")) {
                return storageFullHandler();
            }
            return -1;
        }
        return result;
    }

    /**
     * Copies every column of the matching row into a JsonWrapper as a string, replacing SQL NULL
     * with an empty string, so chapter 3 is set as "3". With no match, the wrapper is returned
     * empty.
     */
    public JsonWrapper getChapter(int story_id, int chapter){
        JsonWrapper o = new JsonWrapper();
        int uid = getUid();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM ebook WHERE story_id="+story_id+" and chapter="+chapter+" and uid="+uid, null);

        if (cursor.moveToFirst()) {
            do {
                for (int i=0; i<cursor.getColumnCount(); i++){
                    if(cursor.getString(i) != null){
                        o.set(cursor.getColumnName(i), cursor.getString(i));
                    }else{
                        o.set(cursor.getColumnName(i), "");
                    }
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        return o;
    }

    public int getNumberOfChapter(int story_id, int pack_id){
        int count = 0, uid = getUid();

        SQLiteDatabase db = this.getReadableDatabase();
        // COUNT(*) returns exactly one row, so the loop runs once and yields 0 when nothing
        // matches.
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM ebook WHERE story_id="+story_id+" and pack_id="+pack_id+" and uid="+uid, null);

        if (cursor.moveToFirst()) {
            do {
                count = cursor.getInt(0);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return count;
    }

    public int getNumberOfIndexOnDB(int story_id, int pack_id){
        int count = 0, uid = getUid();

        SQLiteDatabase db = this.getReadableDatabase();
        // COUNT(chapter_index) with IS NOT NULL counts only chapters stored with an index.
        // Comparing it with getNumberOfChapter shows how many stored chapters lack one.
        Cursor cursor = db.rawQuery("SELECT COUNT(chapter_index) FROM ebook WHERE story_id="+story_id+" and pack_id="+pack_id+" and uid="+uid+" and chapter_index IS NOT NULL", null);

        if (cursor.moveToFirst()) {
            do {
                count = cursor.getInt(0);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return count;
    }

    /**
     * Returns one pack_id per stored chapter row of the user, so a pack with five chapters appears
     * five times. Rows with a null pack_id are skipped.
     */
    public ArrayList<Integer> getPackList(){
        int uid = getUid();
        ArrayList<Integer> testItems = new ArrayList<Integer>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT pack_id FROM ebook WHERE uid="+uid, null);

        if (cursor.moveToFirst()) {
            do {
                for (int i=0; i<cursor.getColumnCount(); i++){
                    if(cursor.getString(i) != null){
                        testItems.add(cursor.getInt(i));
                    }
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        return testItems;
    }

    /**
     * True when at least one matching row has a non-empty chapter_index. getString returns null
     * for a NULL column; the resulting NullPointerException is swallowed, so such a row counts as
     * absent.
     */
    public boolean isOnDatabase(int storyID, int chapter){
        int counter = 0, uid = getUid();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT chapter_index FROM ebook WHERE story_id="+storyID+" AND chapter="+chapter+" AND uid="+uid, null);

        if(cursor.moveToFirst()){
            do {
                try {
                    if (!cursor.getString(0).equals("")) {
                        counter++;
                    }
                } catch (NullPointerException e) {

                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return counter > 0;
    }

    /**
     * Lists the chapter numbers of a story that have a chapter_index, in whatever order SQLite
     * returns them.
     */
    public ArrayList<Integer> getChapterOnDatabase(int storyID){
        ArrayList<Integer> listChapter = new ArrayList<>();
        int uid = getUid();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT chapter FROM ebook WHERE story_id="+storyID+" AND uid="+uid+" and chapter_index IS NOT NULL", null);

        if (cursor.moveToFirst()){
            do {
                try {
                    listChapter.add(cursor.getInt(0));
                }catch (NullPointerException error){

                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        return listChapter;
    }

    /**
     * Deletes only the pack's ebook chapter rows for the current user; the pack's ebook_info row
     * stays. Returns true when at least one row was removed.
     */
    public boolean removePack(int packID){
        int result;
        int uid = getUid();
        SQLiteDatabase db = this.getReadableDatabase();
        result = db.delete("ebook", "pack_id="+packID+" and uid="+uid, null);

        return result > 0;
    }

    /**
     * Falls back to 0 when the user lookup throws a NullPointerException. Data written with no
     * user id is therefore stored under uid 0 and read back only while the id is still 0.
     */
    private int getUid(){
        int uid = 0;
        try{
            uid = DDUser.getInstance().getUserId();
        }catch (NullPointerException e){

        }
        return uid;
    }

    /**
     * Deletes the whole database file, for all users, through the given context. The static
     * instance is not reset.
     */
    public void dropDatabase(Context context){
        context.deleteDatabase(OfflineDBHelper.DATABASE_NAME);
    }

    /**
     * Returns the user's stored list JSON, or an empty string when there is none. The primary key
     * means at most one row can match.
     */
    public String getEBookIndexList(){
        String list = "";
        int uid = getUid();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT o FROM ebook_list WHERE id=1 AND uid="+uid, null);

        if (cursor.moveToFirst()) {
            do {
                for (int i=0; i<cursor.getColumnCount(); i++){
                    if(cursor.getString(i) != null){
                        list = cursor.getString(i);
                    }
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        return list;
    }

    /**
     * Returns an empty string when the pack has no info row for this user.
     */
    public String getEBookInfo(int packId){
        String json = "";
        int uid = getUid();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT o FROM ebook_info WHERE pack_id="+packId+" AND uid="+uid, null);

        if (cursor.moveToFirst()) {
            do {
                for (int i=0; i<cursor.getColumnCount(); i++){
                    if(cursor.getString(i) != null){
                        json = cursor.getString(i);
                    }
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        return json;
    }

    public String getEBookHeaderInfo(int packId){
        String json = "";
        int uid = getUid();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT header FROM ebook_info WHERE pack_id="+packId+" AND uid="+uid, null);

        if (cursor.moveToFirst()) {
            do {
                for (int i=0; i<cursor.getColumnCount(); i++){
                    if(cursor.getString(i) != null){
                        json = cursor.getString(i);
                    }
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        return json;
    }

    /**
     * Lists each pack that has an info row for the current user, one entry per pack because of the
     * (pack_id, uid) key.
     */
    public List<Integer> getAllPackIDFromDB(){
        List<Integer> listPackID = new ArrayList<>();
        int uid = getUid();
        int packID = 0;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT pack_id FROM ebook_info WHERE uid="+uid, null);

        if (cursor.moveToFirst()){
            while(!cursor.isAfterLast()){
                packID = (cursor.getInt(0));
                listPackID.add(packID);
                cursor.moveToNext();
            }
        }

        cursor.close();
        return listPackID;
    }

    /**
     * Runs one header query per id. getEBookHeaderInfo returns an empty string rather than null
     * for a missing pack, so such packs add an empty entry and the result keeps the input's length
     * and order.
     */
    public List<String> getAllHeaderPackInfoFromListPackID(List<Integer> listPackID){
        List<String> listHeaderInfo = new ArrayList<>();

        for (int i=0; i<listPackID.size(); i++){
            String headerPackInfo = getEBookHeaderInfo(listPackID.get(i));
            if(headerPackInfo != null){
                listHeaderInfo.add(headerPackInfo);
            }
        }

        return listHeaderInfo;
    }

}
