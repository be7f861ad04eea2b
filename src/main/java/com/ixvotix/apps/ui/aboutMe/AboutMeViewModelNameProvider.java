/*
 * Dagger factory that supplies the about-me view model's class name; provide checks that the value
 * is non-null before returning it.
 */
package com.ixvotix.apps.ui.aboutMe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutMeViewModelNameProvider implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AboutMeViewModelName.provide());
    }
}
