/*
 * Declares the single method that injects a NovelCampaignListFragment's dependencies.
 */
package com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign;

public interface NovelCampaignListFragmentInjector {
  void injectNovelCampaignListFragment(NovelCampaignListFragment fragment);
}
