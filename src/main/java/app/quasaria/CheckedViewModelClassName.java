/*
 * Factory that returns ViewModelClassName.provide() from both get and provide, after checking the
 * value is not null.
 */
package app.quasaria;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckedViewModelClassName implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(ViewModelClassName.provide());
    }
}
