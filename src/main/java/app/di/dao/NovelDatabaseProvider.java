/*
 * Supplies a NovelDatabase by passing a Context from contextProvider, together with the held
 * DatabaseModule, to module.provideNovelDatabase.
 */
package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.database.NovelDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NovelDatabaseProvider implements Factory<NovelDatabase> {

    private final DatabaseModule module;
    private final Provider<Context> contextProvider;

    public NovelDatabaseProvider(DatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NovelDatabase get() {
        // Runs the module method on every call; this factory stores no database.
        return provideNovelDatabase(module, contextProvider.get());
    }

    public static NovelDatabase provideNovelDatabase(DatabaseModule module, Context context) {
        // Static, so callers with a module and Context can skip the factory; throws
        // NullPointerException on a null result.
        return Preconditions.checkNotNullFromProvides(module.provideNovelDatabase(context));
    }

}
