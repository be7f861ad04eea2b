/*
 * Exposes the view model class name as a Dagger String factory; get() and provide() both return
 * the same constant, checked against null.
 */
package welbeNex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchHistoryViewModelClassNameProvider implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(SearchHistoryViewModelClassName.provide());
    }
}
