/*
 * Declares the call a component uses to inject the onboarding recommended-list fragment.
 */
package com.ixvotix.apps.ui.apponboarding;

public interface AppOnBoardingNovelRecommendedForeverListFragmentInjector {
    void injectAppOnBoardingNovelRecommendedForeverListFragment(AppOnBoardingNovelRecommendedForeverListFragment appOnBoardingNovelRecommendedForeverListFragment);
}
