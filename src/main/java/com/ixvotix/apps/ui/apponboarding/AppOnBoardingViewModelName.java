/*
 * Returns the onboarding view model's fully qualified class name.
 */
package com.ixvotix.apps.ui.apponboarding;

public final class AppOnBoardingViewModelName {
    public static String provide() {
        return "com.ixvotix.apps.ui.apponboarding.AppOnBoardingViewModel";
    }
}
