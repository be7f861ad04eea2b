/*
 * Holds the fully qualified class-name string that serves as a view model key.
 */
package app.searchresult.di;

public final class SearchNovelResultListViewModelKey {
  public static String provide() {
    return "com.ixvotix.apps.ui.searchResult.viewmodel.SearchNovelResultListViewModel";
  }
}
