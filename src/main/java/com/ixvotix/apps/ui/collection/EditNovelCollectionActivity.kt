/*
 * Hosts EditNovelCollectionFragment under a toolbar. onCreate applies the theme, installs the
 * action bar, stores the collection id from the intent in CollectionViewModel, and adds the
 * fragment only on a fresh start. Pressing the toolbar home button is routed to the back press.
 */
package com.ixvotix.apps.ui.collection

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityEditNovelCollectionBinding
import app.ui.ThemeStyles

class EditNovelCollectionActivity : EditNovelCollectionActivityBase() {

    private lateinit var binding : ActivityEditNovelCollectionBinding

    private val collectionViewModel by viewModels<CollectionViewModel>()

    lateinit var actionbar : ActionBar

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)

        binding = ActivityEditNovelCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // The action bar settings apply only when setSupportActionBar produced an action bar.
        // Otherwise actionbar stays uninitialized and must not be read.
        if (supportActionBar != null) {
            actionbar = supportActionBar!!
            actionbar.setDisplayShowTitleEnabled(true)
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setHomeButtonEnabled(true)
        }

        val extras = intent.extras
        if (extras != null) {
            // A missing id becomes an empty string in CollectionViewModel.
            collectionViewModel.collectionId = extras.getString("com.ixvotix.apps.EXTRA_COLLECTION_ID", "")
        }

        // Skipped on recreation, when the fragment manager restores the fragment that was already
        // added.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.contentContainer, EditNovelCollectionFragment.newInstance())
                    .commit()
        }

        afterCreate()
    }

    private fun afterCreate() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow behaves like the back button, and returning true stops further handling
            // of the item.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
