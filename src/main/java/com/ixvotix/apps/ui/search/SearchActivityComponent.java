/*
 * Declares one injection method that takes a SearchActivity.
 */
package com.ixvotix.apps.ui.search;

public interface SearchActivityComponent {
  void injectSearchActivity(SearchActivity searchActivity);
}
