package app.di.dao;

import app.data.ebook.EbookReleaseAccess;

import com.ixvotix.apps.core.database.EbookDatabase;

import np.b_2;

public final class EbookReleaseDaoProvider implements pr.a_2 {

    public static EbookReleaseAccess provideEbookReleaseDao(EbookDatabase database) {
        // Returns an EbookReleaseAccess built by DaoProvider.INSTANCE; this class keeps no
        // instance itself.
        return b_2.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookReleaseDao(database));
    }

}
