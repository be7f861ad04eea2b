package com.ixvotix.apps.ui.searchResult;

/**
 * generatedComponent() must return an implementation of this, or inject()'s cast fails.
 */
public interface SearchResultActivityInjector {
  /**
   * Injects the injectable members of the given {@link SearchResultActivity} instance.
   */
  void injectSearchResultActivity(SearchResultActivity searchResultActivity);
}
