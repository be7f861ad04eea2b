/*
 * Shows the details of one marketing notification in a toolbar screen that hosts
 * NotificationMarketingFragment. onCreate copies the referrer and type from the launching intent
 * into the activity-scoped NotificationMarketingViewModel before adding the fragment. A menu
 * provider adds a delete action that removes the item by referrer and then closes the screen.
 */
package com.ixvotix.apps.ui.notification.marketing

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.notification.asNotificationType
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityNotificationMarketingDescriptionBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationMarketingDescriptionActivity : NotificationMarketingDescriptionHiltActivity() {

    private lateinit var binding: ActivityNotificationMarketingDescriptionBinding
    /**
     * Scoped to this activity, so it outlives configuration changes and keeps the referrer and
     * type set in onCreate.
     */
    private val viewModel by viewModels<NotificationMarketingViewModel>()

    private fun setupMenu() {
        // Registered with the RESUMED state, so the delete item is shown only while the activity
        // is resumed and is removed when it leaves that state.
        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_notification_marketing_description, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.actionDelete -> {
                        viewModel.deleteNotificationItemByReferrer()
                        finish()
                    }
                    else -> {}
                }
                // Reports every item as handled, including ones this provider did not inflate.
                return true
            }
        }, this, Lifecycle.State.RESUMED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and before the layout is inflated, so the
        // inflated views use it.
        setTheme(ThemeStyles.instance.appThemeStyle)
        super.onCreate(savedInstanceState)

        // binding
        binding = ActivityNotificationMarketingDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // toolbar
        setSupportActionBar(binding.toolbar)

        // extras
        intent?.extras?.let {
            // A missing referrer becomes an empty string, and asNotificationType is still called
            // when the type extra is null. If there are no extras at all, the view model keeps its
            // existing values.
            viewModel.referrer = it.getString("com.ixvotix.apps.EXTRA_REFERRER") ?: ""
            viewModel.type = it.getString("com.ixvotix.apps.EXTRA_TYPE").asNotificationType()
        }

        // action bar
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        // content fragment
        if (savedInstanceState == null) {
            // Adding the fragment only on first creation avoids stacking a second copy after
            // recreation, because the fragment manager restores the existing one.
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, NotificationMarketingFragment.newInstance())
                .commit()
        }

        // menu provider
        setupMenu()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // The up arrow just finishes this activity instead of navigating to a parent screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
