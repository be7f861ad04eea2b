/*
 * Supplies a BookmarkEbookReleaseDao from an EbookDatabase: get() takes the database from
 * databaseProvider, and the static method obtains the DAO via
 * DaoProvider.INSTANCE.provideEbookPdfBookmarkReleaseDao.
 */
package app.di.dao;

import app.data.ebook.BookmarkEbookReleaseDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EbookPdfBookmarkReleaseDaoProvider implements Factory<BookmarkEbookReleaseDao> {

    private final Provider<EbookDatabase> databaseProvider;

    public EbookPdfBookmarkReleaseDaoProvider(Provider<EbookDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public BookmarkEbookReleaseDao get() {
        // The database is fetched anew on each call; this factory holds only the provider.
        return provideEbookPdfBookmarkReleaseDao(databaseProvider.get());
    }

    public static BookmarkEbookReleaseDao provideEbookPdfBookmarkReleaseDao(EbookDatabase database) {
        // Throws NullPointerException if the DAO comes back null.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookPdfBookmarkReleaseDao(database));
    }

}
