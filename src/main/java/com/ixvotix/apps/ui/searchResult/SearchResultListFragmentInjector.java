package com.ixvotix.apps.ui.searchResult;

/**
 * generatedComponent() must return an implementation of this, or inject()'s cast fails.
 */
public interface SearchResultListFragmentInjector {
  /**
   * Injects the injectable members of the given {@link SearchResultListFragment} instance.
   */
  void injectSearchResultListFragment(SearchResultListFragment searchResultListFragment);
}
