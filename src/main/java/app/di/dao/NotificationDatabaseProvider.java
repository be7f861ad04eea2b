/*
 * Supplies a NotificationDatabase by handing a Context from contextProvider and the DatabaseModule
 * held since construction to module.provideNotificationDatabase.
 */
package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.database.NotificationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationDatabaseProvider implements Factory<NotificationDatabase> {

    private final DatabaseModule module;
    private final Provider<Context> contextProvider;

    public NotificationDatabaseProvider(DatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationDatabase get() {
        // Each call asks for a Context and runs the module method again; no database is kept here.
        return provideNotificationDatabase(module, contextProvider.get());
    }

    public static NotificationDatabase provideNotificationDatabase(DatabaseModule module, Context context) {
        // Throws NullPointerException if the module returns null, so null never reaches an
        // injection site.
        return Preconditions.checkNotNullFromProvides(module.provideNotificationDatabase(context));
    }

}
