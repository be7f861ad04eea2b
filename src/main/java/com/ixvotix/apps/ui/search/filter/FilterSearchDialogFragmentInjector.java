package com.ixvotix.apps.ui.search.filter;

/**
 * generatedComponent() must return an implementation of this, or inject()'s cast fails.
 */
public interface FilterSearchDialogFragmentInjector {
  /**
   * Injects the injectable members of the given {@link FilterSearchDialogFragment} instance.
   */
  void injectFilterSearchDialogFragment(FilterSearchDialogFragment filterSearchDialogFragment);
}
