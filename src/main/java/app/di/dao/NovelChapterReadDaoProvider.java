package app.di.dao;

import app.db.novel.ChapterReadDao;

import com.ixvotix.apps.core.database.NovelDatabase;

import np.b_2;

public final class NovelChapterReadDaoProvider implements pr.a_2 {

    public static ChapterReadDao provideNovelChapterReadDao(NovelDatabase database) {
        // Each call asks DaoProvider.INSTANCE for the DAO again; this class caches nothing.
        return b_2.checkNotNullFromProvides(DaoProvider.INSTANCE.provideNovelChapterReadDao(database));
    }

}
