package app.di.dao;

import app.novel.NovelRepository;

import com.ixvotix.apps.core.database.NovelDatabase;

import dagger.internal.Preconditions;

public final class NovelDaoProvider implements dagger.internal.Factory<NovelRepository> {

    public static NovelRepository provideNovelDao(NovelDatabase database) {
        // Returns a NovelRepository from DaoProvider.INSTANCE; this class keeps no instance.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideNovelDao(database));
    }

}
