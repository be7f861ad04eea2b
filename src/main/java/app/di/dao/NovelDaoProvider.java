package app.di.dao;

import app.novel.NovelRepository;

import com.ixvotix.apps.core.database.NovelDatabase;

import np.b_2;

public final class NovelDaoProvider implements pr.a_2 {

    public static NovelRepository provideNovelDao(NovelDatabase database) {
        // Returns a NovelRepository from DaoProvider.INSTANCE; this class keeps no instance.
        return b_2.checkNotNullFromProvides(DaoProvider.INSTANCE.provideNovelDao(database));
    }

}
