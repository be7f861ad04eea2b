/*
 * Marks an onboarding launch intent with extras that depend on whether a category was given.
 */
package com.ixvotix.apps.ui.novelreader

import android.content.Intent

internal class OnboardingIntentInitializer(
    private val category: String?,
) : Function1<Intent, Unit> {
    override fun invoke(launchActivity: Intent) {
        // A null or empty category marks the launch as an edit and returns early; otherwise it is
        // flagged as a deep link and carries the category.
        if (category.isNullOrEmpty()) {
            launchActivity.putExtra("BUNDLE_IS_ON_BOARDING_EDIT", true)
            return
        }
        launchActivity.putExtra("BUNDLE_IS_ON_BOARDING_DEEPLINK", true)
        launchActivity.putExtra("BUNDLE_ON_BOARDING_SELECTED_CAT", this@OnboardingIntentInitializer.category)
    }
}
