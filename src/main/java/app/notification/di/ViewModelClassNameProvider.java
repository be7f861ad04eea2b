package app.notification.di;

import np.b_2;
import pr.a_2;

public final class ViewModelClassNameProvider implements a_2 {

    public static String provide() {

        // Returns the same class name, passed through a non-null check.
        return b_2.checkNotNullFromProvides(NovelRecommendViewModelClassName.provide());
    }
}
