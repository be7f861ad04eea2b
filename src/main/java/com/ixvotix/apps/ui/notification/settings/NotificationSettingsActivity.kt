/*
 * Hosts the push notification settings screen. It applies the app theme, makes the toolbar the
 * action bar with an up button and a title, and places NotificationSettingsFragment in
 * contentContainer.
 */
package com.ixvotix.apps.ui.notification.settings

import android.os.Bundle
import android.view.MenuItem
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityNotificationSettingsBinding
import app.ui.ThemeStyles

class NotificationSettingsActivity : NotificationSettingsHiltActivity() {
    private lateinit var binding: ActivityNotificationSettingsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate and before inflation so that the theme applies to this
        // activity's views.
        setTheme(ThemeStyles.instance.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.text_setting_title_push_notification)
        }
        // On recreation the fragment manager restores the fragment by itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, NotificationSettingsFragment.newInstance()).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up is treated like back; the result of super is still returned afterwards.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()

        }
        return super.onOptionsItemSelected(item)
    }
}
