package com.ixvotix.apps.ui.searchResult;

/**
 * generatedComponent() must return an implementation of this, or inject()'s cast fails.
 */
public interface SearchResultFragmentInjector {
  /**
   * Injects the injectable members of the given {@link SearchResultFragment} instance.
   */
  void injectSearchResultFragment(SearchResultFragment searchResultFragment);
}
