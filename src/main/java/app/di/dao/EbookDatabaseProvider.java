/*
 * Supplies an EbookDatabase by passing a Context from contextProvider, together with the held
 * DatabaseModule, to module.provideEbookDatabase.
 */
package app.di.dao;

import android.content.Context;

import com.ixvotix.apps.core.database.DatabaseModule;
import com.ixvotix.apps.core.database.EbookDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EbookDatabaseProvider implements Factory<EbookDatabase> {

    private final DatabaseModule module;
    private final Provider<Context> contextProvider;

    public EbookDatabaseProvider(DatabaseModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public EbookDatabase get() {
        // Runs the module method on every call; this factory keeps no database of its own.
        return provideEbookDatabase(module, contextProvider.get());
    }

    public static EbookDatabase provideEbookDatabase(DatabaseModule module, Context context) {
        // A null result from the module throws NullPointerException here instead of reaching an
        // injection site.
        return Preconditions.checkNotNullFromProvides(module.provideEbookDatabase(context));
    }

}
