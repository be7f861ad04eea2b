/*
 * Declares one injection method that takes a ResultRecommendTrendActivity.
 */
package com.ixvotix.apps.ui.search;

public interface ResultRecommendTrendActivityComponent {
  void injectResultRecommendTrendActivity(ResultRecommendTrendActivity resultRecommendTrendActivity);
}
