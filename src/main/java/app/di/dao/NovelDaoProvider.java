/*
 * Supplies the NovelRepository binding from a NovelDatabase: get() fetches the database, and
 * provideNovelDao asks DaoProvider.INSTANCE for the object.
 */
package app.di.dao;

import app.novel.NovelRepository;

import com.ixvotix.apps.core.database.NovelDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NovelDaoProvider implements Factory<NovelRepository> {

    private final Provider<NovelDatabase> databaseProvider;

    public NovelDaoProvider(Provider<NovelDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public NovelRepository get() {
        // No result is kept between calls.
        return provideNovelDao(databaseProvider.get());
    }

    public static NovelRepository provideNovelDao(NovelDatabase database) {
        // A null result throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideNovelDao(database));
    }

}
