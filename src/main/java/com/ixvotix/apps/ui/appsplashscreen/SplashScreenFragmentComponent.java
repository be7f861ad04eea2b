/*
 * Declares the call through which HiltSplashScreenFragment injects its concrete fragment.
 */
package com.ixvotix.apps.ui.appsplashscreen;

public interface SplashScreenFragmentComponent {
    void injectSplashScreenFragment(SplashScreenFragment splashScreenFragment);
}
