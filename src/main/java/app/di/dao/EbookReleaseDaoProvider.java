package app.di.dao;

import app.data.ebook.EbookReleaseAccess;

import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Preconditions;

public final class EbookReleaseDaoProvider implements dagger.internal.Factory<EbookReleaseAccess> {

    public static EbookReleaseAccess provideEbookReleaseDao(EbookDatabase database) {
        // Returns an EbookReleaseAccess built by DaoProvider.INSTANCE; this class keeps no
        // instance itself.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookReleaseDao(database));
    }

}
