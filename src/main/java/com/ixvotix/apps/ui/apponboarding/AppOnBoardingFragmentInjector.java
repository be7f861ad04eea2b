/*
 * Declares the call a component uses to inject the onboarding fragment.
 */
package com.ixvotix.apps.ui.apponboarding;

public interface AppOnBoardingFragmentInjector {
    void injectAppOnBoardingFragment(AppOnBoardingFragment appOnBoardingFragment);
}
