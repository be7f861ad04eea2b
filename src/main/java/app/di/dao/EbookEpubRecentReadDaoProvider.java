package app.di.dao;

import app.data.ebook.EbookEpubRecentReadDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Preconditions;

public final class EbookEpubRecentReadDaoProvider implements dagger.internal.Factory<EbookEpubRecentReadDao> {

    public static EbookEpubRecentReadDao provideEbookEpubRecentReadDao(EbookDatabase database) {
        // Delegates to DaoProvider.INSTANCE on every call; any reuse of the DAO happens there.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookEpubRecentReadDao(database));
    }

}
