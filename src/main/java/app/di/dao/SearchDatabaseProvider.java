/*
 * Supplies a SearchDatabase by passing a Context from contextProvider, along with the held
 * DatabaseModule, to module.provideSearchDatabase.
 */
package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.database.SearchDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchDatabaseProvider implements Factory<SearchDatabase> {

    private final DatabaseModule module;
    private final Provider<Context> contextProvider;

    public SearchDatabaseProvider(DatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SearchDatabase get() {
        // Each call runs the module method again; this factory keeps no database.
        return provideSearchDatabase(module, contextProvider.get());
    }

    public static SearchDatabase provideSearchDatabase(DatabaseModule module, Context context) {
        // A null result from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideSearchDatabase(context));
    }

}
