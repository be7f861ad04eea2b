package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.database.SearchDatabase;

import dagger.internal.Preconditions;

public final class SearchDatabaseProvider implements dagger.internal.Factory<SearchDatabase> {

    public static SearchDatabase provideSearchDatabase(DatabaseModule module, Context context) {
        // Each call asks the given module for the database; any reuse of the instance happens
        // there.
        return Preconditions.checkNotNullFromProvides(module.provideSearchDatabase(context));
    }

}
