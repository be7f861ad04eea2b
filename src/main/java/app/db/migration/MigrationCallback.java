package app.db.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface MigrationCallback {
    /**
     * Called after a migration has been applied.
     *
     * @param db The database.
     */
    public void onPostMigrate(SupportSQLiteDatabase db);
}
