/*
 * Stores which chapters a reader has visited in the SQLite table vChapter1, one row per storyId,
 * ebookId and chapterId triple with an autoincrement _id. onCreate and onUpgrade both build the
 * table through createTable, and the upgrade copies old rows into the new layout. Writes either
 * insert on a background AsyncTask, trim the table to its newest rows before inserting, or delete
 * a matching row and insert it again. Reads map rows to VisitedChapter, a list of strings, a
 * boolean or a SparseBooleanArray. Most methods reassign the shared sqLiteDatabase field, and many
 * close the handle before returning.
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

public class ChapterProgressDBHelper extends SQLiteOpenHelper {

	private SQLiteDatabase sqLiteDatabase;
	public static int limitRowTable = 5000;
	public ChapterProgressDBHelper(Context context) {
		// The database is named visited_chapter at schema version 3, so opening a file left at
		// version 1 or 2 runs onUpgrade.
		super(context, "visited_chapter", null, 3);
	}

	public ChapterProgressDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
		super(context, name, factory, version, errorHandler);
	}

	public ChapterProgressDBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * Builds an older layout in which only ebookId is NOT NULL and it defaults to 0; onCreate
	 * calls createTable, not this method.
	 */
	public void onCreateV1(SQLiteDatabase db) {
		String CREATE_VISITED_CHAPTER = String.format(
				"CREATE TABLE %s (%s INTEGER PRIMARY KEY  AUTOINCREMENT," +
						"%s INTEGER, %s INTEGER NOT NULL DEFAULT 0, %s INTEGER)",
				"vChapter1", "_id",
				"storyId", "ebookId",
				"chapterId");
		AppDebug.logE("aaa", CREATE_VISITED_CHAPTER);
		db.execSQL(CREATE_VISITED_CHAPTER);
	}

	private void createTable(SQLiteDatabase db) {
		String tableName = "vChapter1";
		String indexDepartmentQuery;
		String indexClassmateQuery;
		try {
			// The DROP sits in a try so a missing table, as on a fresh install, does not stop the
			// CREATE that follows.
			db.execSQL(String.format("DROP TABLE %s;", tableName));
		}catch (Exception e){}
		db.execSQL("CREATE TABLE " + tableName + " ( " + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
						+ "storyId" + " INTEGER NOT NULL, "
						+ "ebookId" + " INTEGER NOT NULL, "
						+ "chapterId" + " INTEGER NOT NULL"
						+" ) ;");
		// The unique index on storyId, chapterId and ebookId allows at most one row per triple,
		// which the insert paths below depend on to reject repeats.
		indexDepartmentQuery = "CREATE UNIQUE INDEX index_selective on "+tableName+" ("+"storyId" + ", " +"chapterId" + ", " +"ebookId"+");";
		indexClassmateQuery = "CREATE UNIQUE INDEX index_id on "+tableName+" ("+"_id" + ");";
		db.execSQL(indexDepartmentQuery);
		db.execSQL(indexClassmateQuery);
		// Indexes storyId for the per-story lookups, such as getVisitedChapterByStory.
		indexClassmateQuery = "CREATE INDEX index_story_id on "+tableName+" ("+"storyId" + ");";
		db.execSQL(indexClassmateQuery);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only versions 1 and 2 are migrated; any other old version leaves the database unchanged.
		if(oldVersion == 1 || oldVersion == 2) {
			migrateFromToV3(db);
		}
	}

	private void migrateFromToV3(SQLiteDatabase db) {
		String tableName = "vChapter1";
		String columns = "_id, storyId, ebookId, chapterId";
		// The old table is renamed first, so createTable's DROP finds no vChapter1 and its error
		// is swallowed, and the new table can then be filled from TempOldTable.
		db.execSQL(String.format("ALTER TABLE %s RENAME TO TempOldTable;", tableName));
		createTable(db);
		// Columns are copied by name, so _id values are kept; rows holding a null in storyId,
		// ebookId or chapterId, or repeating a triple, break the new NOT NULL and unique
		// constraints and make this INSERT throw.
		String sql = String.format("INSERT INTO %s (%s) SELECT %s FROM TempOldTable;",
				tableName,
				columns,
				columns);
		db.execSQL(sql);
		try {
			db.execSQL(String.format("DROP TABLE TempOldTable;"));
		}catch (Exception e){ }
	}

	/**
	 * Returns before the row is written, because InsertVisited inserts on a background thread; a
	 * triple that is already stored is rejected by the unique index.
	 */
	public void addVChapter(VisitedChapter vChapter) {
		AppDebug.logE("aaa", "-- addVChapter --");
		ContentValues values = new ContentValues();
		values.put("storyId", vChapter.getStoryId());
		values.put("ebookId", vChapter.getEbookId());
		values.put("chapterId", vChapter.getChapterId());
		new InsertVisited().execute(values);
	}
	public void addVChapterQPattern(VisitedChapter vChapter) {
		AppDebug.logE("aaa", "-- addVChapterQPattern --");
		sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.query(
				"vChapter1",			//table name
				null,
				null,
				null,
				null, null, null);
		// row past the newest 500; it and everything older gets removed
		cursor.close();
		// Example: with _id 1 to 503 present, ORDER BY _id DESC LIMIT 500,1 skips 503 down to 4
		// and returns _id 3, so rows 1 to 3 are deleted and 500 remain before the new insert adds
		// a 501st; with 500 rows or fewer no row comes back and nothing is deleted.
		cursor = sqLiteDatabase.rawQuery("SELECT * FROM "+"vChapter1"+" ORDER BY _id DESC LIMIT 500,1;", null);
		if(cursor != null && cursor.moveToFirst()) {
			int _id = cursor.getInt(cursor.getColumnIndex("_id"));
			Printer.logE("delete .... _id <= "+_id);
			sqLiteDatabase.delete(
					"vChapter1",
					"_id" + " <= ? ",
					new String[]{String.valueOf(_id)});
		}
		if (cursor != null) {
			cursor.close();
		}
		// The insert runs after the trim, so the new row is never among those deleted.
		sqLiteDatabase = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("storyId", vChapter.getStoryId());
		values.put("ebookId", vChapter.getEbookId());
		values.put("chapterId", vChapter.getChapterId());
		sqLiteDatabase.insert("vChapter1", null, values);
		sqLiteDatabase.close();
	}
	public void addVChapterDuplicate(VisitedChapter vChapter) {
		AppDebug.logE("aaa", "-- addVChapterDuplicate --");
		// Deletes only the row with ebookId 0 for this story and chapter, so re-adding such a
		// chapter replaces it with a row carrying a new, higher _id, which keeps it among the rows
		// that addVChapterQPattern's trim preserves.
		deleteVChapter(vChapter.getStoryId(), vChapter.getChapterId());
		sqLiteDatabase = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("storyId", vChapter.getStoryId());
		values.put("ebookId", vChapter.getEbookId());
		values.put("chapterId", vChapter.getChapterId());
		sqLiteDatabase.insert("vChapter1", null, values);
		sqLiteDatabase.close();
	}

	/**
	 * Columns are read by position, which depends on the _id, storyId, ebookId, chapterId order
	 * set in createTable. If no row has this id, it returns null.
	 */
	public VisitedChapter getVChapter(String id) {
		sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.query("vChapter1",			//table name
				null, 																	//columns
				"_id"+" = ? ", 		//condition
				new String[] {id},								//selection arg
				null, null, null, null);
		if (cursor != null && !cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		VisitedChapter vChapter;
		vChapter = new VisitedChapter();
		// _id is read as a long and narrowed to int for VisitedChapter.
		vChapter.setId( (int) cursor.getLong(0) );
		vChapter.setStoryId( cursor.getInt(1) );
		vChapter.setEbookId( cursor.getInt(2) );
		vChapter.setChapterId( cursor.getInt(3) );
		cursor.close();
		return vChapter;
	}

	/**
	 * Any ebookId matches here. If several rows share storyId and chapterId, the first one the
	 * cursor returns is used; if none does, it returns null.
	 */
	public VisitedChapter getVChapter(int storyId, int chapterId) {
		sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.query("vChapter1",			//table name
				null, 																	//columns
				new StringBuilder()
                        .append("storyId"+" = ? ")
                        .append("AND ")
                        .append("chapterId"+" = ? ")
						.toString(),	//condition
				new String[] {""+storyId, ""+chapterId},										//selection arg
				null, null, null, null);
		if (cursor != null && !cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		VisitedChapter vChapter;
		vChapter = new VisitedChapter();
		vChapter.setId( (int) cursor.getLong(0) );
		vChapter.setStoryId( cursor.getInt(1) );
		vChapter.setEbookId( cursor.getInt(2) );
		vChapter.setChapterId( cursor.getInt(3) );
		cursor.close();
		return vChapter;
	}

	/**
	 * Only rows with ebookId 0 count, so a chapter stored under another ebookId gives false here
	 * even though getVChapter(storyId, chapterId) finds it.
	 */
	public boolean getHasVChapter(int storyId, int chapterId) {
		AppDebug.logE("aaa", "-- getHasVChapter --");
		sqLiteDatabase = this.getReadableDatabase();
		Cursor cursor = sqLiteDatabase.query("vChapter1",			//table name
				null, 																	//columns
				new StringBuilder()
                        .append("storyId"+" = ? ")
                        .append("AND ")
                        .append("ebookId"+" = 0 ")
                        .append("AND ")
                        .append("chapterId"+" = ? ")
						.toString(),				//condition
				new String[] {""+storyId, ""+chapterId},					//selection arg
				null, null, null, null);
		if (cursor != null && !cursor.moveToFirst()) {
			cursor.close();
			return false;
		}
		VisitedChapter vChapter;
		vChapter = new VisitedChapter();
		vChapter.setId( (int) cursor.getLong(0) );
		vChapter.setStoryId( cursor.getInt(1) );
		vChapter.setEbookId( cursor.getInt(2) );
		vChapter.setChapterId( cursor.getInt(3) );
		cursor.close();
		return true;
	}

	public int count() {
		SQLiteDatabase db = this.getReadableDatabase();
		// count(*) always yields exactly one row, so reading column 0 of the first row is enough;
		// an empty table gives 0.
		String SQL_COUNT = "SELECT count(*) FROM "+ "vChapter1"+";";
		Cursor cursor = db.rawQuery(SQL_COUNT, null);
		if(cursor==null) return 0;
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	public List<String> getVChapterList() {
		List<String> list = new ArrayList<>();
		sqLiteDatabase = this.getWritableDatabase();
		Cursor cursor = sqLiteDatabase.query("vChapter1",
				null, 
				null,
				null,
				null, null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
		}
		while(!cursor.isAfterLast()){
			// Each row becomes its four columns joined by spaces in table order, e.g. _id 12,
			// storyId 4, ebookId 0, chapterId 7 gives "12 4 0 7".
			list.add(cursor.getLong(0)+" "+cursor.getInt(1)+" "+cursor.getInt(2)+" "+cursor.getInt(3));
			cursor.moveToNext();
		}
		cursor.close();
		sqLiteDatabase.close();
		return list;
	}

	public SparseBooleanArray getVisitedChapterByStory(int _storyId) {
		AppDebug.logE("aaa", "-- getVisitedChapterByStory --");
		SparseBooleanArray sba = new SparseBooleanArray();
		sqLiteDatabase = this.getWritableDatabase();
		Cursor cursor = sqLiteDatabase.query(
				"vChapter1",
				null,
                "storyId"+" = ? ",
                new String[] { String.valueOf(_storyId)},
				null, null, null);
		if (cursor != null) {
			cursor.moveToFirst();
			while(!cursor.isAfterLast()){
				// Keys are chapterIds, all set to true; the same chapterId under several ebookIds
				// collapses into one key, and append falls back to put when ids arrive out of
				// order.
				sba.append(cursor.getInt(cursor.getColumnIndex("chapterId")), true);
				cursor.moveToNext();
			}
			cursor.close();
		}
		sqLiteDatabase.close();
		return sba;
	}

	public List<VisitedChapter> getAllVChapter(){
		List<VisitedChapter> list = new ArrayList<>();
		sqLiteDatabase = this.getWritableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "+"vChapter1", null);
		cursor.moveToFirst();
		while(!cursor.isAfterLast()){
			VisitedChapter vChapter;
			vChapter = new VisitedChapter();
			// Columns are read by position in the _id, storyId, ebookId, chapterId order that
			// createTable sets.
			vChapter.setId( (int) cursor.getLong(0) );
			vChapter.setStoryId( cursor.getInt(1) );
			vChapter.setEbookId( cursor.getInt(2) );
			vChapter.setChapterId( cursor.getInt(3) );
			list.add(vChapter);
			cursor.moveToNext();
		}
		cursor.close();
		sqLiteDatabase.close();
		return list;
	}
	
	public void updateVChapter(VisitedChapter vChapter) {
		AppDebug.logE("aaa", "-- updateVChapter --");
		sqLiteDatabase = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("_id", vChapter.getId());
		values.put("storyId", vChapter.getStoryId());
		values.put("ebookId", vChapter.getEbookId());
		values.put("chapterId", vChapter.getChapterId());

		// All four columns of the row with this _id are rewritten; giving it a triple another row
		// already holds violates the unique index.
		sqLiteDatabase.update("vChapter1", values
				, "_id"+" = ? "
				, new String[]{String.valueOf(vChapter.getId())});
		sqLiteDatabase.close();
	}

	public void deleteVChapter(String id) {
		sqLiteDatabase = this.getWritableDatabase();
		sqLiteDatabase.delete("vChapter1",
				"_id"+" = ? ",
				new String[]{id});
		sqLiteDatabase.close();		
	}

	public void deleteVChapter(int storyId, int chapterId) {
		AppDebug.logE("aaa", "deleteVChapter");
		sqLiteDatabase = this.getWritableDatabase();
		// Like getHasVChapter, this matches only rows with ebookId 0.
		sqLiteDatabase.delete("vChapter1",
                new StringBuilder()
                        .append("storyId"+" = ? ")
                        .append("AND ")
                        .append("ebookId"+" = 0 ")
                        .append("AND ")
                        .append("chapterId"+" = ? ")
                        .toString(),
				new String[]{""+storyId, ""+chapterId});
		sqLiteDatabase.close();
	}

	/**
	 * Runs a single insert off the calling thread for addVChapter; only params[0] is used, and the
	 * other callbacks are empty.
	 */
	private class InsertVisited extends AsyncTask<ContentValues, Void, String> {
		@Override
		protected void onPreExecute() {}

		@Override
		protected void onPostExecute(String msg) {}

		@Override
		protected void onProgressUpdate(Void... values) {}

		@Override
		protected String doInBackground(ContentValues... params) {
			SQLiteDatabase db = getWritableDatabase();
			db.insert("vChapter1", null, params[0]);
			Log.e("aaa", "insert visited link");
			return "execute";
		}
	}


}
