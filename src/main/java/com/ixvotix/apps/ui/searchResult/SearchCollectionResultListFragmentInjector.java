package com.ixvotix.apps.ui.searchResult;

/**
 * The fragment's generatedComponent() must implement this for inject()'s cast to succeed.
 */
public interface SearchCollectionResultListFragmentInjector {
  /**
   * Injects the injectable members of the given {@link SearchCollectionResultListFragment} instance.
   */
  void injectSearchCollectionResultListFragment(SearchCollectionResultListFragment searchCollectionResultListFragment);
}
