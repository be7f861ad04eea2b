/*
 * Declares one injection method that takes a ResultRecommendTrendFragment.
 */
package com.ixvotix.apps.ui.search;

public interface ResultRecommendTrendFragmentComponent {
  void injectResultRecommendTrendFragment(ResultRecommendTrendFragment resultRecommendTrendFragment);
}
