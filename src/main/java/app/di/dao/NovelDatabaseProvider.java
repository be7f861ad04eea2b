package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.database.NovelDatabase;

import np.b_2;

public final class NovelDatabaseProvider implements pr.a_2 {

    public static NovelDatabase provideNovelDatabase(DatabaseModule module, Context context) {
        // Each call asks the given module for the database; this class caches nothing.
        return b_2.checkNotNullFromProvides(module.provideNovelDatabase(context));
    }

}
