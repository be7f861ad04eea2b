/*
 * Declares the call a component uses to inject the onboarding activity.
 */
package com.ixvotix.apps.ui.apponboarding;

public interface AppOnBoardingActivityInjector {
    void injectAppOnBoardingActivity(AppOnBoardingActivity appOnBoardingActivity);
}
