package com.ixvotix.apps.ui.apponboarding;

import np.b_2;

public final class AppOnBoardingNovelRecommendedForeverViewModelNameProvider implements pr.a_2 {
    public static String provide() {
        // Returns AppOnBoardingNovelRecommendedForeverViewModelName.provide() passed through
        // checkNotNullFromProvides.
        return b_2.checkNotNullFromProvides(AppOnBoardingNovelRecommendedForeverViewModelName.provide());
    }
}
