package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.CommentPromptDatabase;
import com.ixvotix.apps.core.database.DatabaseModule;

import np.b_2;

public final class CommentPromptDatabaseProvider implements pr.a_2 {

    public static CommentPromptDatabase provideCommentPromptDatabase(DatabaseModule module, Context context) {
        // Each call asks the given module for the database; any reuse of the instance happens
        // there.
        return b_2.checkNotNullFromProvides(module.provideCommentPromptDatabase(context));
    }

}
