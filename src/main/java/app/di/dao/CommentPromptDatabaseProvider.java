package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.CommentPromptDatabase;
import com.ixvotix.apps.core.database.DatabaseModule;

import dagger.internal.Preconditions;

public final class CommentPromptDatabaseProvider implements dagger.internal.Factory<CommentPromptDatabase> {

    public static CommentPromptDatabase provideCommentPromptDatabase(DatabaseModule module, Context context) {
        // Each call asks the given module for the database; any reuse of the instance happens
        // there.
        return Preconditions.checkNotNullFromProvides(module.provideCommentPromptDatabase(context));
    }

}
