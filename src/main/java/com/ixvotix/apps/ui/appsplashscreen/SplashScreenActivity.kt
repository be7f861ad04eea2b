/*
 * Applies the splash theme, lays the window out fullscreen behind the system bars and hosts
 * SplashScreenFragment. If the launching intent has a non-empty "dynamicLink" extra, the link is
 * also handed to DeepLinkActivity and this activity calls finish().
 */
package com.ixvotix.apps.ui.appsplashscreen

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.DeepLinkActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class SplashScreenActivity : HiltSplashScreenActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so it applies to the window and to every
        // view inflated afterwards.
        setTheme(ThemeStyles.instance.themeSplashScreen)
        super.onCreate(savedInstanceState)

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setContentView(R.layout.activity_no_action_bar)

        // Any exception while reading extras or starting DeepLinkActivity is sent to Crashlytics,
        // and the fragment is still added below.
        try {
            intent.extras?.let { bundle ->
                if (!bundle.getString("dynamicLink").isNullOrEmpty()) {
                    Timber.tag("TAG_NOTIFICATION").d("Intent : %s", bundle.getString("extras"))
                    startActivity(
                        Intent(this, DeepLinkActivity::class.java).apply {
                            data = Uri.parse(bundle.getString("dynamicLink"))
                        }
                    )
                    // finish() only schedules the close, so onCreate keeps running and the
                    // fragment transaction below still executes.
                    finish()
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        // On recreation the fragment manager restores the existing fragment, so adding only on
        // first creation avoids a second SplashScreenFragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, SplashScreenFragment.newInstance())
                .commit()
        }
    }

}
