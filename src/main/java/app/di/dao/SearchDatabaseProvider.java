package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.database.SearchDatabase;

import np.b_2;

public final class SearchDatabaseProvider implements pr.a_2 {

    public static SearchDatabase provideSearchDatabase(DatabaseModule module, Context context) {
        // Each call asks the given module for the database; any reuse of the instance happens
        // there.
        return b_2.checkNotNullFromProvides(module.provideSearchDatabase(context));
    }

}
