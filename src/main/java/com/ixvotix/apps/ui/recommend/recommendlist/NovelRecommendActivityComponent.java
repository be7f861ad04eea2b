/*
 * Declares one injection method that takes a NovelRecommendActivity.
 */
package com.ixvotix.apps.ui.recommend.recommendlist;

public interface NovelRecommendActivityComponent {
  void injectNovelRecommendActivity(NovelRecommendActivity novelRecommendActivity);
}
