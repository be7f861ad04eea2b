package com.ixvotix.apps.ui.searchResult;

/**
 * The fragment's generatedComponent() must implement this for inject()'s cast to succeed.
 */
public interface SearchEbookResultListFragmentInjector {
  /**
   * Injects the injectable members of the given {@link SearchEbookResultListFragment} instance.
   */
  void injectSearchEbookResultListFragment(SearchEbookResultListFragment searchEbookResultListFragment);
}
