/*
 * Supplies a CommentPromptDatabase: get() asks contextProvider for a Context and hands it, with
 * the DatabaseModule held since construction, to the static method, which delegates to the module.
 */
package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.CommentPromptDatabase;
import com.ixvotix.apps.core.database.DatabaseModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommentPromptDatabaseProvider implements Factory<CommentPromptDatabase> {

    private final DatabaseModule module;
    private final Provider<Context> contextProvider;

    public CommentPromptDatabaseProvider(DatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CommentPromptDatabase get() {
        // Nothing is cached here: each call asks for a Context and runs the module method again.
        return provideCommentPromptDatabase(module, contextProvider.get());
    }

    public static CommentPromptDatabase provideCommentPromptDatabase(DatabaseModule module, Context context) {
        // Throws NullPointerException if the module returns null, rather than passing null on.
        return Preconditions.checkNotNullFromProvides(module.provideCommentPromptDatabase(context));
    }

}
