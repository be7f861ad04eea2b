/*
 * Supplies an EbookEpubBookmarkSampleDao by taking an EbookDatabase from databaseProvider and
 * passing it to DaoProvider.INSTANCE through the static method, which callers with a database at
 * hand can use directly.
 */
package app.di.dao;

import app.data.ebook.EbookEpubBookmarkSampleDao;

import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EbookEpubBookmarkSampleDaoProvider implements Factory<EbookEpubBookmarkSampleDao> {

    private final Provider<EbookDatabase> databaseProvider;

    public EbookEpubBookmarkSampleDaoProvider(Provider<EbookDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public EbookEpubBookmarkSampleDao get() {
        return provideEbookEpubBookmarkSampleDao(databaseProvider.get());
    }

    public static EbookEpubBookmarkSampleDao provideEbookEpubBookmarkSampleDao(EbookDatabase database) {
        // The null check turns a missing DAO into a NullPointerException at provision time.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideEbookEpubBookmarkSampleDao(database));
    }

}
