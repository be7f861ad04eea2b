/*
 * Hosts the profile-editing screen. It applies the app theme, uses the layout's toolbar as the
 * action bar with a title and an up arrow, and places an EditProfileFragment in contentContainer
 * on first creation. A tap on the toolbar's up arrow is handled as a back press.
 */
package com.ixvotix.apps.ui.profile

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityEditProfileBinding

class EditProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEditProfileBinding
    private lateinit var actionbar: ActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it is in place before any views are
        // inflated.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            actionbar = supportActionBar!!
            actionbar.setDisplayShowTitleEnabled(true)
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setHomeButtonEnabled(true)
            actionbar.title = getString(R.string.edit_profile)
        }
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, so adding another would stack a duplicate in
        // contentContainer.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.contentContainer, EditProfileFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow acts like back and returns to the previous screen instead of
                // launching a parent activity.
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
