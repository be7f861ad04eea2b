package app.di.dao;

import app.data.ebook.BookmarkEbookReleaseDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import np.b_2;

public final class EbookPdfBookmarkReleaseDaoProvider implements pr.a_2 {

    public static BookmarkEbookReleaseDao provideEbookPdfBookmarkReleaseDao(EbookDatabase database) {
        // Each call fetches the PDF bookmark release DAO from DaoProvider.INSTANCE; nothing is
        // cached here.
        return b_2.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookPdfBookmarkReleaseDao(database));
    }

}
