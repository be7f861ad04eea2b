package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.database.NovelVisitingDatabase;

import dagger.internal.Preconditions;

public final class NovelVisitingDatabaseProvider implements dagger.internal.Factory<NovelVisitingDatabase> {

    public static NovelVisitingDatabase provideNovelVisitingDatabase(DatabaseModule module,
            Context context) {
        // Each call asks the given module for the database with this context; any reuse happens
        // there.
        return Preconditions.checkNotNullFromProvides(module.provideNovelVisitingDatabase(context));
    }

}
