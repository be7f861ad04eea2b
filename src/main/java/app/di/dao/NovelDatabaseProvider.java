package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.database.NovelDatabase;

import dagger.internal.Preconditions;

public final class NovelDatabaseProvider implements dagger.internal.Factory<NovelDatabase> {

    public static NovelDatabase provideNovelDatabase(DatabaseModule module, Context context) {
        // Each call asks the given module for the database; this class caches nothing.
        return Preconditions.checkNotNullFromProvides(module.provideNovelDatabase(context));
    }

}
