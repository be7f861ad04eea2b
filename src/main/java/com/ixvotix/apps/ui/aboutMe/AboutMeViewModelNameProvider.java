package com.ixvotix.apps.ui.aboutMe;

import np.b_2;

public final class AboutMeViewModelNameProvider implements pr.a_2 {
    public static String provide() {
        // Returns AboutMeViewModelName.provide() passed through checkNotNullFromProvides.
        return b_2.checkNotNullFromProvides(AboutMeViewModelName.provide());
    }
}
