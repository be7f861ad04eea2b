/*
 * Dagger factory that supplies the onboarding view model's class name, checking that it is
 * non-null before returning it.
 */
package com.ixvotix.apps.ui.apponboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppOnBoardingViewModelNameProvider implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AppOnBoardingViewModelName.provide());
    }
}
