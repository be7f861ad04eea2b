package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.database.NotificationDatabase;

import dagger.internal.Preconditions;

public final class NotificationDatabaseProvider implements dagger.internal.Factory<NotificationDatabase> {

    public static NotificationDatabase provideNotificationDatabase(DatabaseModule module, Context context) {
        // Each call asks the given module for the database; any reuse of the instance happens
        // there.
        return Preconditions.checkNotNullFromProvides(module.provideNotificationDatabase(context));
    }

}
