package app.di.dao;

import app.data.ebook.EbookSampleAccess;

import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Preconditions;

public final class EbookSampleDaoProvider implements dagger.internal.Factory<EbookSampleAccess> {

    public static EbookSampleAccess provideEbookSampleDao(EbookDatabase database) {
        // Returns an EbookSampleAccess from DaoProvider.INSTANCE; this class keeps no instance.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookSampleDao(database));
    }

}
