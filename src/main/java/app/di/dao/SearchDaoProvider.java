/*
 * Supplies a SearchHistoryDao: get() takes a SearchDatabase from databaseProvider, and
 * provideSearchDao obtains the DAO from DaoProvider.INSTANCE.
 */
package app.di.dao;

import app.data.search.SearchHistoryDao;

import com.ixvotix.apps.core.database.SearchDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchDaoProvider implements Factory<SearchHistoryDao> {

    private final Provider<SearchDatabase> databaseProvider;

    public SearchDaoProvider(Provider<SearchDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public SearchHistoryDao get() {
        // Not cached; every call repeats the lookup.
        return provideSearchDao(databaseProvider.get());
    }

    public static SearchHistoryDao provideSearchDao(SearchDatabase database) {
        // Throws NullPointerException if DaoProvider returns null.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideSearchDao(database));
    }

}
