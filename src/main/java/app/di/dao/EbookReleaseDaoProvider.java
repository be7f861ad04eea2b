/*
 * Supplies the EbookReleaseAccess binding: get() takes an EbookDatabase from databaseProvider, and
 * provideEbookReleaseDao obtains the access object from DaoProvider.INSTANCE.
 */
package app.di.dao;

import app.data.ebook.EbookReleaseAccess;

import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EbookReleaseDaoProvider implements Factory<EbookReleaseAccess> {

    private final Provider<EbookDatabase> databaseProvider;

    public EbookReleaseDaoProvider(Provider<EbookDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public EbookReleaseAccess get() {
        // Not cached; each call repeats the database lookup and the DaoProvider request.
        return provideEbookReleaseDao(databaseProvider.get());
    }

    public static EbookReleaseAccess provideEbookReleaseDao(EbookDatabase database) {
        // Throws NullPointerException if DaoProvider returns null.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookReleaseDao(database));
    }

}
