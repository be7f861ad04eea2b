/*
 * Dagger Factory for that view model class name; get and provide both return it after a not-null
 * check.
 */
package app.notification.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ViewModelClassNameProvider implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }


    public static String provide() {

        return Preconditions.checkNotNullFromProvides(NovelRecommendViewModelClassName.provide());
    }
}
