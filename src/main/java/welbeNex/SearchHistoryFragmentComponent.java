/*
 * Declares the call SearchHistoryFragmentBase.inject() uses to inject a SearchHistoryFragment.
 */
package welbeNex;

import com.ixvotix.apps.ui.searchHistory.SearchHistoryFragment;

public interface SearchHistoryFragmentComponent {
    void injectSearchHistoryFragment(SearchHistoryFragment fragment);
}
