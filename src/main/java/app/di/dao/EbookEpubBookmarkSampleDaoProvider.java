package app.di.dao;

import app.data.ebook.EbookEpubBookmarkSampleDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Preconditions;

public final class EbookEpubBookmarkSampleDaoProvider implements dagger.internal.Factory<EbookEpubBookmarkSampleDao> {

    public static EbookEpubBookmarkSampleDao provideEbookEpubBookmarkSampleDao(EbookDatabase database) {
        // Each call fetches the EPUB bookmark sample DAO from DaoProvider.INSTANCE; nothing is
        // cached here.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookEpubBookmarkSampleDao(database));
    }

}
