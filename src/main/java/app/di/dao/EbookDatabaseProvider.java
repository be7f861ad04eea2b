package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.database.EbookDatabase;

import np.b_2;

public final class EbookDatabaseProvider implements pr.a_2 {

    public static EbookDatabase provideEbookDatabase(DatabaseModule module, Context context) {
        // Each call asks the given module for the database; this class caches nothing.
        return b_2.checkNotNullFromProvides(module.provideEbookDatabase(context));
    }

}
