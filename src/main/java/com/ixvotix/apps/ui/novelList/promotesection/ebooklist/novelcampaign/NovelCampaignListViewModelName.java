/*
 * Returns the fully qualified name of the NovelCampaignListViewModel class as a constant string,
 * with no lookup or reflection.
 */
package com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign;

/**
 * Provides the class name of NovelCampaignListViewModel.
 */
public final class NovelCampaignListViewModelName {
  public static String provide() {
      return "com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign.NovelCampaignListViewModel";
    }
}
