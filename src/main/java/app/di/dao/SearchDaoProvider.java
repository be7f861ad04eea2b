package app.di.dao;

import app.data.search.SearchHistoryDao;

import com.ixvotix.apps.core.database.SearchDatabase;

import dagger.internal.Preconditions;

public final class SearchDaoProvider implements dagger.internal.Factory<SearchHistoryDao> {

    public static SearchHistoryDao provideSearchDao(SearchDatabase database) {
        // Delegates to DaoProvider.INSTANCE on every call; this class holds no state.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideSearchDao(database));
    }

}
