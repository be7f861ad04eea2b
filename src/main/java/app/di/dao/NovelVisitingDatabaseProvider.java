package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.database.NovelVisitingDatabase;

import np.b_2;

public final class NovelVisitingDatabaseProvider implements pr.a_2 {

    public static NovelVisitingDatabase provideNovelVisitingDatabase(DatabaseModule module,
            Context context) {
        // Each call asks the given module for the database with this context; any reuse happens
        // there.
        return b_2.checkNotNullFromProvides(module.provideNovelVisitingDatabase(context));
    }

}
