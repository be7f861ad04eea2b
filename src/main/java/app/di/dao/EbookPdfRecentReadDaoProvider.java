package app.di.dao;

import app.data.ebook.EbookPdfRecentReadDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import np.b_2;

public final class EbookPdfRecentReadDaoProvider implements pr.a_2 {

    public static EbookPdfRecentReadDao provideEbookPdfRecentReadDao(EbookDatabase database) {
        // Delegates to DaoProvider.INSTANCE on every call; any reuse of the DAO happens there.
        return b_2.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookPdfRecentReadDao(database));
    }

}
