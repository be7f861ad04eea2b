/*
 * Opens a SQLite database through the given helper as soon as it is built and hands it to callers.
 * It asks for a writable handle first and takes a readable one if that throws.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteDatabaseHolder {
    SQLiteDatabase database;
    SQLiteOpenHelper openHelper;

    public SqliteDatabaseHolder(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
        open();
    }

    public SQLiteDatabase getInstance() {
        return database;
    }

    public void open() {
        try {
            database = openHelper.getWritableDatabase();
        } catch (SQLiteException ex){
            // Fall back to a read-only database when it cannot be opened for writing
            database = openHelper.getReadableDatabase();
        }

    }
}
