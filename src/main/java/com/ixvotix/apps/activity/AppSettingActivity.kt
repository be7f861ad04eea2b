/*
 * Shows the app's settings screen, with an activity that hosts a preference fragment built from
 * basic_preference. While the activity is between onStart and onStop, it listens to
 * ReaderSettings' shared preferences and, when the night-mode key changes, refreshes the header
 * and recreates itself so the new theme takes effect. The fragment finds each preference by key
 * and attaches a click handler. The notification, device and blocked-user entries open their
 * screen when the user is logged in and the login screen otherwise. The cache entry empties the
 * HTTP cache and shows its size, and the delete-account options are shown only to logged-in users.
 */
package com.ixvotix.apps.activity

import app.api.withApiOrigin
import app.activity.BaseActivity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.ixvotix.apps.R
import com.ixvotix.apps.helper.HeaderHelper
import com.ixvotix.apps.service.DefaultHttpCache
import com.ixvotix.apps.ui.block.BlockUserListActivity
import com.ixvotix.apps.ui.device.DeviceListActivity
import com.ixvotix.apps.ui.notification.settings.NotificationSettingsActivity
import app.reader.ReaderSettings
import app.session.UserManager
import app.ui.MiscUtils
import app.ui.ThemeStyles

class AppSettingActivity : BaseActivity(), SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that it applies when the layout is
        // inflated.
        setTheme(ThemeStyles.themeTransitionStyle)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_setting)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
        // The fragment is added only on first creation; after recreate() or a configuration
        // change, the fragment manager restores the existing one, and adding it again would stack
        // a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.contentContainerSettings,
                    SettingsFragment())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Makes the toolbar's up arrow act like the back button, and returns true to mark the
            // event as handled.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only the night-mode key causes any work here, and every other key is ignored; this runs only
     * while the listener is registered in onStart.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "pref_setting_night_mode" -> {
                HeaderHelper.updateHeader(this)
                recreate()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is paired with the unregister in onStop, so changes are handled only while
        // the screen is visible and the preferences stop calling this activity once it is stopped.
        ReaderSettings.getInstance().sharedPreference.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onStop() {
        super.onStop()
        ReaderSettings.getInstance().sharedPreference.unregisterOnSharedPreferenceChangeListener(
            this)
    }

    class SettingsFragment : PreferenceFragmentCompat() {
        private fun openNotificationSettings(preference: Preference): Boolean {
            // Login state is read at click time, so a user who logs in after the screen was built
            // reaches the real screen on the next click.
            startActivity(when {
                UserManager.getInstance().isLogin -> Intent(
                    requireContext(), NotificationSettingsActivity::class.java)
                else -> Intent(requireContext(), UserLoginActivity::class.java)
            })
            return true
        }

        private fun openDeviceList(preference: Preference): Boolean {
            startActivity(when {
                UserManager.getInstance().isLogin -> Intent(
                    requireContext(), DeviceListActivity::class.java)
                else -> Intent(requireContext(), UserLoginActivity::class.java)
            })
            return true
        }

        private fun openBlockUserList(preference: Preference): Boolean {
            startActivity(when {
                UserManager.getInstance().isLogin -> Intent(
                    requireContext(), BlockUserListActivity::class.java)
                else -> Intent(requireContext(), UserLoginActivity::class.java)
            })
            return true
        }

        /**
         * The preference and it arguments both refer to the clicked entry; preference is kept for
         * refreshing the summary afterwards.
         */
        private fun clearCache(preference: Preference, it: Preference): Boolean {
            val cache = DefaultHttpCache.getCacheAdapter()
            // Drop every cached entry through the iterator
            val iterator = cache.urls()
            // Each entry is removed through the iterator right after next(), because remove() is
            // only valid once next() has returned an element.
            while (iterator.hasNext()) {
                iterator.next()
                iterator.remove()
            }
            // The summary is recomputed after clearing so that it shows the new, smaller size
            // instead of the size from when the screen opened.
            updateCacheSummary(preference)
            Toast.makeText(requireActivity(), "ลบสำเร็จ", Toast.LENGTH_SHORT).show()
            return true
        }

        private fun openDeleteAccount(preference: Preference): Boolean {
            // The fixed URL is passed through withApiOrigin before parsing, and the result is
            // opened with ACTION_VIEW so that whatever app handles the link displays it.
            val uri = Uri.parse(withApiOrigin("https://writer.example/a/control/deletemember.php"));
            val intent = Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            return true
        }


        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.basic_preference, rootKey)

            preferenceManager.findPreference<Preference>("pref_setting_push_notification")?.let { preference ->
                preference.setOnPreferenceClickListener {
                    openNotificationSettings(it)
                }
            }

            preferenceManager.findPreference<Preference>("pref_setting_device")?.let { preference ->
                preference.setOnPreferenceClickListener {
                    openDeviceList(it)
                }
            }

            preferenceManager.findPreference<Preference>("pref_block_user_list")?.let { preference ->
                preference.setOnPreferenceClickListener {
                    openBlockUserList(it)
                }
            }

            // The cache preference is kept in a variable because it is needed again below for the
            // initial summary, and it may be null if the XML lacks that key.
            val clearCachePreference = preferenceManager.findPreference<Preference>("pref_setting_clear_cache")
            clearCachePreference?.let { preference ->
                preference.setOnPreferenceClickListener {
                    clearCache(preference, it)
                }
            }
            // Fills in the size when the screen is built; a null preference is accepted and simply
            // leaves nothing to update.
            updateCacheSummary(clearCachePreference)

            val accountTitle = preferenceManager.findPreference<Preference>("pref_setting_delete_account_title")
            val alert = preferenceManager.findPreference<Preference>("pref_setting_recent_reading_alert")

            // Login state is checked once here, when the preferences are created. Logged-out users
            // have the delete-account title and the recent-reading alert hidden, and the
            // delete-account click is attached only for logged-in users.
            when {
                UserManager.getInstance().isLogin -> {
                    accountTitle?.isVisible = true
                    preferenceManager.findPreference<Preference>("pref_setting_delete_account")?.let { preference ->
                        preference.setOnPreferenceClickListener {
                            openDeleteAccount(it)
                        }
                    }
                    alert?.isVisible = true
                }
                else -> {
                    accountTitle?.isVisible = false
                    alert?.isVisible = false
                }
            }
        }

        private fun updateCacheSummary(preferenceClearCache: Preference?) {
            val cache = DefaultHttpCache.getCacheAdapter()
            val fileSize = cache.size()
            // The summary is a fixed label, two spaces, and the byte count from cache.size()
            // formatted by MiscUtils.getFileSize.
            preferenceClearCache?.summary = "ขนาด" + "  " + MiscUtils.getFileSize(fileSize)
        }
    }
}
