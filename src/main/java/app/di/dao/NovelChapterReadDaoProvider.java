/*
 * Supplies a ChapterReadDao: get() takes a NovelDatabase from databaseProvider, and
 * provideNovelChapterReadDao obtains the DAO through DaoProvider.INSTANCE.
 */
package app.di.dao;

import app.db.novel.ChapterReadDao;

import com.ixvotix.apps.core.database.NovelDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NovelChapterReadDaoProvider implements Factory<ChapterReadDao> {

    private final Provider<NovelDatabase> databaseProvider;

    public NovelChapterReadDaoProvider(Provider<NovelDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ChapterReadDao get() {
        // Every call goes back through databaseProvider; nothing is cached.
        return provideNovelChapterReadDao(databaseProvider.get());
    }

    public static ChapterReadDao provideNovelChapterReadDao(NovelDatabase database) {
        // Throws NullPointerException if DaoProvider returns null.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideNovelChapterReadDao(database));
    }

}
