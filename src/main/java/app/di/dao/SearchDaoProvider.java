package app.di.dao;

import app.data.search.SearchHistoryDao;

import com.ixvotix.apps.core.database.SearchDatabase;

import np.b_2;

public final class SearchDaoProvider implements pr.a_2 {

    public static SearchHistoryDao provideSearchDao(SearchDatabase database) {
        // Delegates to DaoProvider.INSTANCE on every call; this class holds no state.
        return b_2.checkNotNullFromProvides(DaoProvider.INSTANCE.provideSearchDao(database));
    }

}
