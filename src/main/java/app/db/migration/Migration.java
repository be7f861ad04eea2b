package app.db.migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Migration {
    /**
     * The version this migration starts from.
     */
    public final int startVersion;

    /**
     * The version this migration migrates to.
     */
    public final int endVersion;

    /**
     * Creates a new migration between {@code startVersion} and {@code endVersion}.
     *
     * @param startVersion The start version of the database.
     * @param endVersion   The end version of the database after this migration is applied.
     */
    public Migration(int startVersion, int endVersion) {
        // Both versions are stored as given, with no check on their order. For example, a step
        // from version 3 to 4 has startVersion 3 and endVersion 4.
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    /**
     * Should run the necessary migrations.
     *
     * @param database The database instance
     */
    public abstract void migrate(SupportSQLiteDatabase database);
}
