/*
 * Returns the fully qualified SearchHistoryViewModel class name as a fixed string.
 */
package welbeNex;

public final class SearchHistoryViewModelClassName {
    public static String provide() {
        return "com.ixvotix.apps.ui.searchHistory.SearchHistoryViewModel";
    }
}
