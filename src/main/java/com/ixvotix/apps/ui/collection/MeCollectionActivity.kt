/*
 * Hosts MeCollectionFragment under a toolbar with an up arrow. onCreate sets the theme, installs
 * the action bar, and adds the fragment only on a fresh start. The home button is routed to the
 * back press.
 */
package com.ixvotix.apps.ui.collection

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import app.activity.BaseActivity
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityMeCollectionBinding

class MeCollectionActivity : MeCollectionActivityBase() {

    private lateinit var binding : ActivityMeCollectionBinding

    /**
     * Nullable, so each setup call below is skipped when no action bar was provided.
     */
    private var actionbar : ActionBar? = null

    /**
     * Returning true lets the options menu be shown, although no items are added to it here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTheme(ThemeStyles.appThemeStyle)

        binding = ActivityMeCollectionBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        setSupportActionBar(binding.toolbar)

        actionbar = supportActionBar
        actionbar?.setDisplayShowTitleEnabled(true)
        actionbar?.setDisplayHomeAsUpEnabled(true)
        actionbar?.setHomeButtonEnabled(true)

        intent.extras

        // Skipped on recreation, when the fragment manager restores the fragment that was already
        // added.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.contentContainer, MeCollectionFragment.newInstance())
                    .commit()
        }

        afterCreate()
    }

    private fun afterCreate() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returning true after the back press keeps the item from reaching the default
            // handling.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
