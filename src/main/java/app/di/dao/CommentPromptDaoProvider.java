/*
 * Supplies a CommentPromptDao to Dagger: get() takes a CommentPromptDatabase from databaseProvider
 * and passes it to the static method, which obtains the DAO from DaoProvider.INSTANCE.
 */
package app.di.dao;

import app.commentprompt3.CommentPromptDao;

import com.ixvotix.apps.core.database.CommentPromptDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommentPromptDaoProvider implements Factory<CommentPromptDao> {

    private final Provider<CommentPromptDatabase> databaseProvider;

    public CommentPromptDaoProvider(Provider<CommentPromptDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CommentPromptDao get() {
        return provideCommentPromptDao(databaseProvider.get());
    }

    public static CommentPromptDao provideCommentPromptDao(CommentPromptDatabase database) {
        // A null DAO throws NullPointerException here, so injection sites never receive null.
        return Preconditions.checkNotNullFromProvides(DaoProvider.INSTANCE.provideCommentPromptDao(database));
    }

}
