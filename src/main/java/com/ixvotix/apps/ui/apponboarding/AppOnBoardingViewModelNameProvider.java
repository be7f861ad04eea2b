package com.ixvotix.apps.ui.apponboarding;

import np.b_2;

public final class AppOnBoardingViewModelNameProvider implements pr.a_2 {
    public static String provide() {
        // Returns AppOnBoardingViewModelName.provide() passed through checkNotNullFromProvides.
        return b_2.checkNotNullFromProvides(AppOnBoardingViewModelName.provide());
    }
}
