/*
 * Shows the notification settings screen. The activity applies the theme, sets up the toolbar with
 * an up arrow that acts as back, and on first creation adds a fragment that inflates
 * notification_preference. The file adds no click handlers or change listeners, so the preference
 * XML alone defines what the screen offers.
 */
package com.ixvotix.apps.activity

import app.activity.BaseActivity
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceFragmentCompat
import com.ixvotix.apps.R
import app.ui.ThemeStyles

class AppSettingNotificationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Uses ThemeStyles.themeStyle, not the transition style used by AppSettingActivity, and
        // sets it before super.onCreate so that it applies during inflation.
        setTheme(ThemeStyles.themeStyle)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_setting_notification)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
        // The fragment is added only when there is no saved state, because the fragment manager
        // restores the previous instance after recreation.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.contentContainerSettingNotification,
                    NotificationSettingsFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    class NotificationSettingsFragment : PreferenceFragmentCompat() {
        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.notification_preference, rootKey)
        }
    }
}
