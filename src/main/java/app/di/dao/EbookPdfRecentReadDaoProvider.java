/*
 * Supplies an EbookPdfRecentReadDao by passing an EbookDatabase from databaseProvider to
 * DaoProvider.INSTANCE through provideEbookPdfRecentReadDao.
 */
package app.di.dao;

import app.data.ebook.EbookPdfRecentReadDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EbookPdfRecentReadDaoProvider implements Factory<EbookPdfRecentReadDao> {

    private final Provider<EbookDatabase> databaseProvider;

    public EbookPdfRecentReadDaoProvider(Provider<EbookDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public EbookPdfRecentReadDao get() {
        // Every call asks databaseProvider again; no DAO is stored here.
        return provideEbookPdfRecentReadDao(databaseProvider.get());
    }

    public static EbookPdfRecentReadDao provideEbookPdfRecentReadDao(EbookDatabase database) {
        // Static, so it can be called with a database already in hand; throws NullPointerException
        // on a null DAO.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookPdfRecentReadDao(database));
    }

}
