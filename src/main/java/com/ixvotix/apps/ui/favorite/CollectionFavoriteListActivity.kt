/*
 * Shows the favorite-collection screen: it applies the app theme, inflates a layout with a toolbar
 * and a content container, and puts a FavoriteCollectionFragment in that container, while the
 * toolbar's home arrow acts as Back.
 */
package com.ixvotix.apps.ui.favorite

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import app.activity.BaseActivity
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityCollectionFavoriteListBinding

class CollectionFavoriteListActivity : BaseActivity() {


    private lateinit var binding : ActivityCollectionFavoriteListBinding
    private lateinit var  actionbar:ActionBar
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the theme is in place before any view is inflated.
        setTheme(ThemeStyles.instance.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityCollectionFavoriteListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // supportActionBar is null when no action bar was installed; actionbar then stays unset,
        // and reading it would throw.
        supportActionBar?.let {
            actionbar =it
            actionbar.setDisplayShowTitleEnabled(false)
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setHomeButtonEnabled(true)
        }
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (null == savedInstanceState) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, FavoriteCollectionFragment.newInstance()).commit()
        }

        initExtras()
    }

    private fun initExtras(){
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
