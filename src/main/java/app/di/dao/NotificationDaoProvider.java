/*
 * Supplies a NotificationDao: get() takes a NotificationDatabase from databaseProvider, and the
 * static method obtains the DAO from DaoProvider.INSTANCE.provideNotificationDao.
 */
package app.di.dao;

import app.notification.data.NotificationDao;

import com.ixvotix.apps.core.database.NotificationDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationDaoProvider implements Factory<NotificationDao> {

    private final Provider<NotificationDatabase> databaseProvider;

    public NotificationDaoProvider(Provider<NotificationDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public NotificationDao get() {
        // Not cached; each call repeats the database lookup.
        return provideNotificationDao(databaseProvider.get());
    }

    public static NotificationDao provideNotificationDao(NotificationDatabase database) {
        // Static, for callers already holding the database; a null DAO throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideNotificationDao(database));
    }

}
