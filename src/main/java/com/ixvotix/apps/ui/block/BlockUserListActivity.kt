/*
 * Hosts the blocked-users screen. It applies the app theme, inflates the layout, and installs the
 * toolbar as the action bar with an up button and the block-list title. On first creation it adds
 * BlockUserListFragment into contentContainer. The up button is routed to the back action.
 */
package com.ixvotix.apps.ui.block

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import com.ixvotix.apps.databinding.ActivityBlockUserListBinding
import app.ui.ThemeStyles

class BlockUserListActivity : HiltBlockUserListActivity() {

    private lateinit var binding: ActivityBlockUserListBinding
    private lateinit var actionbar: ActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that it applies to the views inflated
        // afterwards.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)

        binding = ActivityBlockUserListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            actionbar = it
            actionbar.setDisplayShowTitleEnabled(true)
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setHomeButtonEnabled(true)
            actionbar.title = getString(com.ixvotix.apps.R.string.block_user_list)
        }

        // The fragment is added only on a fresh start. After recreation, the fragment manager
        // restores the existing fragment, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    com.ixvotix.apps.R.id.contentContainer,
                    BlockUserListFragment.newInstance()
                )
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                // Treats the toolbar's up arrow like the back button and consumes the event.
                onBackPressed()
                return true
            }
            else -> false
        }
    }
}
