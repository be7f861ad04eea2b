package app.di.dao;

import app.data.ebook.BookmarkEbookReleaseDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Preconditions;

public final class EbookPdfBookmarkReleaseDaoProvider implements dagger.internal.Factory<BookmarkEbookReleaseDao> {

    public static BookmarkEbookReleaseDao provideEbookPdfBookmarkReleaseDao(EbookDatabase database) {
        // Each call fetches the PDF bookmark release DAO from DaoProvider.INSTANCE; nothing is
        // cached here.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookPdfBookmarkReleaseDao(database));
    }

}
