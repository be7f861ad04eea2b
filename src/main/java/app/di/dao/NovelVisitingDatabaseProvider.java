/*
 * Supplies a NovelVisitingDatabase: get() asks contextProvider for a Context and passes it, with
 * the DatabaseModule given at construction, to the static method, which delegates to the module.
 */
package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.database.NovelVisitingDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NovelVisitingDatabaseProvider implements Factory<NovelVisitingDatabase> {

    private final DatabaseModule module;
    private final Provider<Context> contextProvider;

    public NovelVisitingDatabaseProvider(DatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NovelVisitingDatabase get() {
        // Nothing is cached: each call requests a Context and runs the module method again.
        return provideNovelVisitingDatabase(module, contextProvider.get());
    }

    public static NovelVisitingDatabase provideNovelVisitingDatabase(DatabaseModule module,
            Context context) {
        // Throws NullPointerException if the module returns null, rather than passing null on.
        return Preconditions.checkNotNullFromProvides(module.provideNovelVisitingDatabase(context));
    }

}
