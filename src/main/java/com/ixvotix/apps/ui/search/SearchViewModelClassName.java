/*
 * Returns a constant, fully qualified view-model class name as a string.
 */
package com.ixvotix.apps.ui.search;

public final class SearchViewModelClassName {
  public static String provide() {
    return "com.ixvotix.apps.ui.search.SearchViewModel";
  }
}
