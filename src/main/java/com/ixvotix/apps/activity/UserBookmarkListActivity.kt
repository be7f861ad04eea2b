package com.ixvotix.apps.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.activity.BaseActivity
import app.announcement.AllBookmarkFragment
import app.ui.ThemeStyles
import app.ui.callback.ToolbarProvider
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityHistoryListBinding

/**
 * Hosts AllBookmarkFragment, which takes the toolbar through [getmToolbar] for its colours and
 * selection action mode. The list host layout (content container under a toolbar) is shared with
 * UserHistoryListActivity.
 */
class UserBookmarkListActivity : BaseActivity(), ToolbarProvider {

    private lateinit var binding: ActivityHistoryListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the views inflated afterwards use it.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityHistoryListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, AllBookmarkFragment.newInstance())
                .commit()
        }
    }

    override fun getmToolbar(): Toolbar = binding.toolbar

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
