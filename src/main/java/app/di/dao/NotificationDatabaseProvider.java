package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.database.NotificationDatabase;

import np.b_2;

public final class NotificationDatabaseProvider implements pr.a_2 {

    public static NotificationDatabase provideNotificationDatabase(DatabaseModule module, Context context) {
        // Each call asks the given module for the database; any reuse of the instance happens
        // there.
        return b_2.checkNotNullFromProvides(module.provideNotificationDatabase(context));
    }

}
