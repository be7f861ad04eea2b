package app.di.dao;

import app.data.ebook.EbookSampleAccess;

import com.ixvotix.apps.core.database.EbookDatabase;

import np.b_2;

public final class EbookSampleDaoProvider implements pr.a_2 {

    public static EbookSampleAccess provideEbookSampleDao(EbookDatabase database) {
        // Returns an EbookSampleAccess from DaoProvider.INSTANCE; this class keeps no instance.
        return b_2.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookSampleDao(database));
    }

}
