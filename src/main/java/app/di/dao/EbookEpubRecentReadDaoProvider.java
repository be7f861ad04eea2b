/*
 * Supplies an EbookEpubRecentReadDao: get() fetches an EbookDatabase from databaseProvider, and
 * provideEbookEpubRecentReadDao turns it into the DAO through DaoProvider.INSTANCE.
 */
package app.di.dao;

import app.data.ebook.EbookEpubRecentReadDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EbookEpubRecentReadDaoProvider implements Factory<EbookEpubRecentReadDao> {

    private final Provider<EbookDatabase> databaseProvider;

    public EbookEpubRecentReadDaoProvider(Provider<EbookDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public EbookEpubRecentReadDao get() {
        // No result is cached; every call goes back through databaseProvider.
        return provideEbookEpubRecentReadDao(databaseProvider.get());
    }

    public static EbookEpubRecentReadDao provideEbookEpubRecentReadDao(EbookDatabase database) {
        // Rejects a null DAO with NullPointerException before it can be injected.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookEpubRecentReadDao(database));
    }

}
