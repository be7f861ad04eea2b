/*
 * Records which chapters of which story were visited, in a SQLite table vChapter1 (file
 * visited_chapter, version 3), and reads them back for one story or for a chapter id range.
 * onCreate builds the table and its indexes, and onUpgrade from version 1 or 2 rebuilds it while
 * keeping old rows. Each read opens the writable database into the shared field and closes it
 * before returning.
 */
package app.api3;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

import app.ui.DebugInfo;

public class VisitedChapterDatabase extends SQLiteOpenHelper {

    private SQLiteDatabase database;

    public VisitedChapterDatabase(Context context) {
        super(context, "visited_chapter", null, 3);
    }

    /**
     * Drops any existing vChapter1 first and ignores the error when there is none. The unique
     * index on (storyId, chapterId, ebookId) allows one row per triple, and index_story_id serves
     * the per-story reads.
     */
    private void createTable(SQLiteDatabase db) {
        try {
            db.execSQL("DROP TABLE vChapter1;");
        } catch (Exception ignore) {
        }
        db.execSQL("CREATE TABLE vChapter1 ( _id INTEGER PRIMARY KEY AUTOINCREMENT, storyId INTEGER NOT NULL, ebookId INTEGER NOT NULL, chapterId INTEGER NOT NULL) ;");
        db.execSQL("CREATE UNIQUE INDEX index_selective on vChapter1 (storyId, chapterId, ebookId);");
        db.execSQL("CREATE UNIQUE INDEX index_id on vChapter1 (_id);");
        db.execSQL("CREATE INDEX index_story_id on vChapter1 (storyId);");
    }

    /**
     * Called after the rename, so createTable's DROP finds no vChapter1 and its error is ignored.
     * INSERT OR IGNORE skips rows that would break the unique index, so among duplicate triples
     * only the first one copied survives.
     */
    private void migrateTable(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE vChapter1 RENAME TO TempOldTable;");
        createTable(db);

        StringBuilder query = new StringBuilder();
        query.append("INSERT OR IGNORE INTO ");
        query.append("vChapter1");
        query.append(" (");
        query.append("_id");
        query.append(", ");
        query.append("storyId");
        query.append(", ");
        query.append("ebookId");
        query.append(", ");
        query.append("chapterId");
        query.append(")");

        query.append(" SELECT ");
        query.append("_id");
        query.append(", ");
        query.append("storyId");
        query.append(", ");
        query.append("ebookId");
        query.append(", ");
        query.append("chapterId");
        query.append(" FROM ");
        query.append("TempOldTable");
        query.append(";");
        db.execSQL(query.toString());
        try {
            db.execSQL("DROP TABLE TempOldTable;");
        } catch (Exception ignore) {
        }
    }

    /**
     * Maps each visited chapterId of the story to true, and chapters not visited read false from
     * get.
     */
    public SparseBooleanArray getVisitedChapterByStory(int storyId) {
        DebugInfo.logE("aaa", "-- getVisitedChapterByStory --");
        SparseBooleanArray result = new SparseBooleanArray();
        database = getWritableDatabase();
        Cursor data = database.query("vChapter1", null, "storyId = ? ", new String[]{String.valueOf(storyId)}, null, null, null);
        if (data != null) {
            // On an empty cursor isAfterLast is already true, so the loop does not run and an
            // empty map is returned.
            data.moveToFirst();
            while (data.isAfterLast() == false) {
                result.append(data.getInt(data.getColumnIndex("chapterId")), true);
                data.moveToNext();
            }
            data.close();
        }
        database.close();
        return result;
    }

    /**
     * BETWEEN includes both ends: start 10 and end 12 return the visited ids among 10, 11 and 12,
     * while a start above the end returns none. The ints are written straight into the SQL text.
     */
    public List<Integer> getVisitedChapterIdListByRange(int storyId, int startChapterId, int endChapterId) {
        List<Integer> result = new ArrayList<>();
        database = getWritableDatabase();
        Cursor data = database.rawQuery("SELECT * FROM vChapter1 WHERE chapterId BETWEEN "+startChapterId+" AND "+endChapterId+" AND storyId = "+storyId+";", null);
        if (data != null) {
            data.moveToFirst();
            while (data.isAfterLast() == false) {
                result.add(data.getInt(data.getColumnIndex("chapterId")));
                data.moveToNext();
            }
            data.close();
        }
        database.close();
        return result;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Versions 1 and 2 share one rebuild through the case fall-through, and any other value
        // does nothing.
        switch (oldVersion) {
            case 1:
            case 2:
                migrateTable(db);
                break;
        }
    }
}
