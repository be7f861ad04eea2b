/*
 * Member injector: assigns the given SearchHistoryController straight to the fragment's
 * mController field, with no null check.
 */
package welbeNex;

import com.ixvotix.apps.ui.searchHistory.SearchHistoryFragment;
import com.ixvotix.apps.ui.searchHistory.controller.SearchHistoryController;

public final class SearchHistoryFragmentInjector {
    public static void injectMController(SearchHistoryFragment instance, SearchHistoryController mController) {
        instance.mController = mController;
    }
}
