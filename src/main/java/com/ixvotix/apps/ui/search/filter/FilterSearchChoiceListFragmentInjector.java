package com.ixvotix.apps.ui.search.filter;

/**
 * The object from generatedComponent() must implement this, or inject()'s cast fails.
 */
public interface FilterSearchChoiceListFragmentInjector {
  /**
   * Injects the injectable members of the given {@link FilterSearchChoiceListFragment} instance.
   */
  void injectFilterSearchChoiceListFragment(FilterSearchChoiceListFragment filterSearchChoiceListFragment);
}
