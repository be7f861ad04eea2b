package app.di.dao;

import app.data.ebook.EbookSelectFileTypeDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import np.b_2;

public final class EbookSelectFileTypeDaoProvider implements pr.a_2 {

    public static EbookSelectFileTypeDao provideEbookSelectFileTypeDao(EbookDatabase database) {
        // Each call asks DaoProvider.INSTANCE for the DAO again; this class caches nothing.
        return b_2.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookSelectFileTypeDao(database));
    }

}
