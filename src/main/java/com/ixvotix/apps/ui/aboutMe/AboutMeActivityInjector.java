/*
 * Declares the call a component uses to inject the about-me activity.
 */
package com.ixvotix.apps.ui.aboutMe;

public interface AboutMeActivityInjector {
    void injectAboutMeActivity(AboutMeActivity aboutMeActivity);
}
