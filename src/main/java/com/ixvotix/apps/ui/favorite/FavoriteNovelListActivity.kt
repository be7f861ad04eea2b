/*
 * Shows the favorite-novel list under a toolbar that keeps its title visible, adds a
 * FavoriteNovelListFragment to the content container on first creation, and fills the options menu
 * from menu_favorite_list.
 */
package com.ixvotix.apps.ui.favorite

import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import app.activity.BaseActivity
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityFavoriteNovelListBinding

class FavoriteNovelListActivity : FavoriteNovelListActivityBase() {

    private val viewModel :FavoriteViewModel by viewModels()
    private lateinit var binding : ActivityFavoriteNovelListBinding
    private lateinit var actionbar :ActionBar
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and inflation so the layout and toolbar use
        // it.
        setTheme(ThemeStyles.instance.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityFavoriteNovelListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            actionbar = it
            // The title stays visible here, unlike the other favorite screens, which hide it.
            actionbar.setDisplayShowTitleEnabled(true)
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setHomeButtonEnabled(true)
        }
        // Skipped after recreation because the fragment manager restores the existing fragment.
        if (null == savedInstanceState) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, FavoriteNovelListFragment.newInstance()).commit()
        }
        initExtras()
    }

    private fun initExtras(){
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_favorite_list, menu)
        // The menu items are inflated first; the superclass result then decides whether the menu
        // is shown.
        return super.onCreateOptionsMenu(menu)
    }
}
