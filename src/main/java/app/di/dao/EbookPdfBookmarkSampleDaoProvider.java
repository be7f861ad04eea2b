package app.di.dao;

import app.data.ebook.BookmarkEbookSampleDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import np.b_2;

public final class EbookPdfBookmarkSampleDaoProvider implements pr.a_2 {

    public static BookmarkEbookSampleDao provideEbookPdfBookmarkSampleDao(EbookDatabase database) {
        // Each call fetches the PDF bookmark sample DAO from DaoProvider.INSTANCE; nothing is
        // cached here.
        return b_2.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookPdfBookmarkSampleDao(database));
    }

}
