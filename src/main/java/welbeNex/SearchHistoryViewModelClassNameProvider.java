package welbeNex;

import np.b_2;

public final class SearchHistoryViewModelClassNameProvider implements pr.a_2 {
    public static String provide() {
        // Delegates to SearchHistoryViewModelClassName.provide(); this class holds no state of its
        // own.
        return b_2.checkNotNullFromProvides(SearchHistoryViewModelClassName.provide());
    }
}
