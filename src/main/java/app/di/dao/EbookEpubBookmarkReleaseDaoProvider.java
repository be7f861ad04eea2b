/*
 * Supplies the EbookEpubBookmarkDao binding: get() pulls an EbookDatabase from databaseProvider,
 * and the static method asks DaoProvider.INSTANCE.provideEbookEpubBookmarkReleaseDao for the DAO.
 */
package app.di.dao;

import app.data.ebook.EbookEpubBookmarkDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EbookEpubBookmarkReleaseDaoProvider implements Factory<EbookEpubBookmarkDao> {

    private final Provider<EbookDatabase> databaseProvider;

    public EbookEpubBookmarkReleaseDaoProvider(Provider<EbookDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public EbookEpubBookmarkDao get() {
        // Holds no DAO: each call goes back through databaseProvider and then DaoProvider.
        return provideEbookEpubBookmarkReleaseDao(databaseProvider.get());
    }

    public static EbookEpubBookmarkDao provideEbookEpubBookmarkReleaseDao(EbookDatabase database) {
        // Throws NullPointerException if DaoProvider returns null.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookEpubBookmarkReleaseDao(database));
    }

}
