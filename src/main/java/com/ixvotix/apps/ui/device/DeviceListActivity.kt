/*
 * Hosts the device list screen: it applies the app theme, uses the toolbar as an action bar with
 * an up button, and places DeviceListFragment in the content container on the first creation only.
 */
package com.ixvotix.apps.ui.device

import android.os.Bundle
import android.view.MenuItem
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityDeviceListBinding

class DeviceListActivity : DeviceListActivityBase() {
    private lateinit var binding: ActivityDeviceListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before inflation so that the inflated views and toolbar pick it up.
        setTheme(ThemeStyles.appThemeStyle)
        binding = ActivityDeviceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
        }

        // After recreation the fragment manager restores the existing fragment, and adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, DeviceListFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up button goes through the back dispatcher, so any registered back callbacks
                // run just as they do for the system back press.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
