package app.di.dao;

import app.commentprompt3.CommentPromptDao;

import com.ixvotix.apps.core.database.CommentPromptDatabase;

import np.b_2;

public final class CommentPromptDaoProvider implements pr.a_2 {

    public static CommentPromptDao provideCommentPromptDao(CommentPromptDatabase database) {
        // Each call asks DaoProvider.INSTANCE for the DAO again; this class caches nothing.
        return b_2.checkNotNullFromProvides(DaoProvider.INSTANCE.provideCommentPromptDao(database));
    }

}
