/*
 * Wraps a SQLiteOpenHelper and opens its database on construction; getInstance() returns that
 * handle until close().
 */
package com.ixvotix.apps.libraries.Database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class Database {
    SQLiteDatabase db;
    String dbName;
    int dbVersion;
    SQLiteOpenHelper helper;

    public Database(SQLiteOpenHelper helper) {
        this.helper = helper;
        open();
    }

    public void open() {
        try {
            db = helper.getWritableDatabase();
        } catch (SQLiteException e) {
            db = helper.getReadableDatabase();
        }
    }

    public void close() {
        db.close();
    }

    public SQLiteDatabase getInstance() {
        return db;
    }

}
