/*
 * Supplies an EbookSelectFileTypeDao: get() pulls an EbookDatabase from databaseProvider and
 * passes it to provideEbookSelectFileTypeDao, which asks DaoProvider.INSTANCE for the DAO.
 */
package app.di.dao;

import app.data.ebook.EbookSelectFileTypeDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EbookSelectFileTypeDaoProvider implements Factory<EbookSelectFileTypeDao> {

    private final Provider<EbookDatabase> databaseProvider;

    public EbookSelectFileTypeDaoProvider(Provider<EbookDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public EbookSelectFileTypeDao get() {
        // No DAO is kept between calls; every get() goes through databaseProvider again.
        return provideEbookSelectFileTypeDao(databaseProvider.get());
    }

    public static EbookSelectFileTypeDao provideEbookSelectFileTypeDao(EbookDatabase database) {
        // Throws NullPointerException if DaoProvider hands back null.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookSelectFileTypeDao(database));
    }

}
