/*
 * Supplies the EbookSampleAccess binding: get() takes an EbookDatabase from databaseProvider, and
 * provideEbookSampleDao obtains the access object from DaoProvider.INSTANCE.
 */
package app.di.dao;

import app.data.ebook.EbookSampleAccess;

import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EbookSampleDaoProvider implements Factory<EbookSampleAccess> {

    private final Provider<EbookDatabase> databaseProvider;

    public EbookSampleDaoProvider(Provider<EbookDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public EbookSampleAccess get() {
        // Each call fetches the database again; this factory stores no result.
        return provideEbookSampleDao(databaseProvider.get());
    }

    public static EbookSampleAccess provideEbookSampleDao(EbookDatabase database) {
        // A null result throws NullPointerException here rather than being injected.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookSampleDao(database));
    }

}
