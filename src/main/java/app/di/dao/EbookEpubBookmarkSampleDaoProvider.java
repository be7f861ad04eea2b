package app.di.dao;

import app.data.ebook.EbookEpubBookmarkSampleDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import np.b_2;

public final class EbookEpubBookmarkSampleDaoProvider implements pr.a_2 {

    public static EbookEpubBookmarkSampleDao provideEbookEpubBookmarkSampleDao(EbookDatabase database) {
        // Each call fetches the EPUB bookmark sample DAO from DaoProvider.INSTANCE; nothing is
        // cached here.
        return b_2.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookEpubBookmarkSampleDao(database));
    }

}
