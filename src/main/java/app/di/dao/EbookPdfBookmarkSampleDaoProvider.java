/*
 * Supplies a BookmarkEbookSampleDao: get() passes the EbookDatabase from databaseProvider to
 * provideEbookPdfBookmarkSampleDao, which delegates to DaoProvider.INSTANCE.
 */
package app.di.dao;

import app.data.ebook.BookmarkEbookSampleDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EbookPdfBookmarkSampleDaoProvider implements Factory<BookmarkEbookSampleDao> {

    private final Provider<EbookDatabase> databaseProvider;

    public EbookPdfBookmarkSampleDaoProvider(Provider<EbookDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public BookmarkEbookSampleDao get() {
        // Keeps nothing between calls, so each get() repeats the database lookup and the DAO
        // request.
        return provideEbookPdfBookmarkSampleDao(databaseProvider.get());
    }

    public static BookmarkEbookSampleDao provideEbookPdfBookmarkSampleDao(EbookDatabase database) {
        // A null DAO fails here with NullPointerException instead of reaching the injection site.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookPdfBookmarkSampleDao(database));
    }

}
