/*
 * Declares the call a component uses to inject the about-me fragment.
 */
package com.ixvotix.apps.ui.aboutMe;

public interface AboutMeFragmentInjector {
    void injectAboutMeFragment(AboutMeFragment aboutMeFragment);
}
