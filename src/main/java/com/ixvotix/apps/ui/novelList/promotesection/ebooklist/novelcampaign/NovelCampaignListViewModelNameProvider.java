package com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

/**
 * Provides the class name of NovelCampaignListViewModel, checked to be non-null.
 */
public final class NovelCampaignListViewModelNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * checkNotNullFromProvides throws on null; the name here is a constant literal, so it never is.
   */
  public static String provide() {
    return checkNotNullFromProvides(NovelCampaignListViewModelName.provide());
  }
}
