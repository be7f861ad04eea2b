package com.ixvotix.apps.ui.searchResult;

/**
 * generatedComponent() must return an implementation of this, or inject()'s cast fails.
 */
public interface SearchNovelResultListFragmentInjector {
  /**
   * Injects the injectable members of the given {@link SearchNovelResultListFragment} instance.
   */
  void injectSearchNovelResultListFragment(SearchNovelResultListFragment searchNovelResultListFragment);
}
