package app.di.dao;

import app.data.ebook.EbookEpubBookmarkDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import np.b_2;

public final class EbookEpubBookmarkReleaseDaoProvider implements pr.a_2 {

    public static EbookEpubBookmarkDao provideEbookEpubBookmarkReleaseDao(EbookDatabase database) {
        // Each call fetches the EPUB bookmark release DAO from DaoProvider.INSTANCE; nothing is
        // cached here.
        return b_2.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookEpubBookmarkReleaseDao(database));
    }

}
