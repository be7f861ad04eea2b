/*
 * Supplies an EbookDao: get() takes an EbookDatabase from databaseProvider and passes it to
 * provideEbookDao, which obtains the DAO from DaoProvider.INSTANCE.
 */
package app.di.dao;

import app.data.ebook.EbookDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EbookDaoProvider implements Factory<EbookDao> {

    private final Provider<EbookDatabase> databaseProvider;

    public EbookDaoProvider(Provider<EbookDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public EbookDao get() {
        return provideEbookDao(databaseProvider.get());
    }

    public static EbookDao provideEbookDao(EbookDatabase database) {
        // Static, so callers already holding a database can skip the factory; a null DAO throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookDao(database));
    }

}
