package app.di.dao;

import app.history.NovelVisitingHistoryDao;

import com.ixvotix.apps.core.database.NovelVisitingDatabase;

import np.b_2;

public final class NovelVisitingHistoryDaoProvider implements pr.a_2 {

    public static NovelVisitingHistoryDao provideNovelVisitingHistoryDao(NovelVisitingDatabase database) {
        // Each call asks DaoProvider.INSTANCE for the visiting history DAO; this class caches
        // nothing.
        return b_2.checkNotNullFromProvides(DaoProvider.INSTANCE.provideNovelVisitingHistoryDao(database));
    }

}
