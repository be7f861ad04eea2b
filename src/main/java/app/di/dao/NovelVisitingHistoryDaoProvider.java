/*
 * Supplies a NovelVisitingHistoryDao: get() takes a NovelVisitingDatabase from databaseProvider,
 * and the static method obtains the DAO via DaoProvider.INSTANCE.provideNovelVisitingHistoryDao.
 */
package app.di.dao;

import app.history.NovelVisitingHistoryDao;

import com.ixvotix.apps.core.database.NovelVisitingDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NovelVisitingHistoryDaoProvider implements Factory<NovelVisitingHistoryDao> {

    private final Provider<NovelVisitingDatabase> databaseProvider;

    public NovelVisitingHistoryDaoProvider(Provider<NovelVisitingDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public NovelVisitingHistoryDao get() {
        // Each call fetches the database again; no DAO is held here.
        return provideNovelVisitingHistoryDao(databaseProvider.get());
    }

    public static NovelVisitingHistoryDao provideNovelVisitingHistoryDao(NovelVisitingDatabase database) {
        // A null DAO throws NullPointerException before it can be injected.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideNovelVisitingHistoryDao(database));
    }

}
