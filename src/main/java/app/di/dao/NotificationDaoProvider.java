package app.di.dao;

import app.notification.data.NotificationDao;

import com.ixvotix.apps.core.database.NotificationDatabase;

import np.b_2;

public final class NotificationDaoProvider implements pr.a_2 {

    public static NotificationDao provideNotificationDao(NotificationDatabase database) {
        // Each call asks DaoProvider.INSTANCE for the DAO again; this class caches nothing.
        return b_2.checkNotNullFromProvides(DaoProvider.INSTANCE.provideNotificationDao(database));
    }

}
