package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Preconditions;

public final class EbookDatabaseProvider implements dagger.internal.Factory<EbookDatabase> {

    public static EbookDatabase provideEbookDatabase(DatabaseModule module, Context context) {
        // Each call asks the given module for the database; this class caches nothing.
        return Preconditions.checkNotNullFromProvides(module.provideEbookDatabase(context));
    }

}
