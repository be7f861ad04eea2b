package app.di.dao;

import app.db.novel.ChapterReadDao;

import com.ixvotix.apps.core.database.NovelDatabase;

import dagger.internal.Preconditions;

public final class NovelChapterReadDaoProvider implements dagger.internal.Factory<ChapterReadDao> {

    public static ChapterReadDao provideNovelChapterReadDao(NovelDatabase database) {
        // Each call asks DaoProvider.INSTANCE for the DAO again; this class caches nothing.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideNovelChapterReadDao(database));
    }

}
