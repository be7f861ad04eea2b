/*
 * Hosts the editable favorite-novel list: onCreate themes the activity, binds a layout with a
 * toolbar, and places an EditFavoriteNovelListFragment in its container once, while the toolbar's
 * up arrow behaves like Back.
 */
package com.ixvotix.apps.ui.favorite

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import app.activity.BaseActivity
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityEditFavoriteNovelListBinding

class EditFavoriteNovelListActivity : BaseActivity() {
    private lateinit var binding: ActivityEditFavoriteNovelListBinding
    /**
     * Not private, so other code can reach the action bar, but it is assigned only when
     * supportActionBar is non-null in onCreate.
     */
    lateinit var actionbar: ActionBar
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeStyles.instance.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityEditFavoriteNovelListBinding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            actionbar = it
            actionbar.setDisplayShowTitleEnabled(false)
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setHomeButtonEnabled(true)
        }
        // A saved state means the fragment is restored automatically, so it is added only on a
        // fresh start.
        if (null == savedInstanceState) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, EditFavoriteNovelListFragment.newInstance()).commit()
        }

        initExtras()
    }

    private fun initExtras(){
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the toolbar's up arrow; returning true marks the click handled so
        // the superclass does not see it.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
