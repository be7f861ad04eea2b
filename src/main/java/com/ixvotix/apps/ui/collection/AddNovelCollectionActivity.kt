/*
 * Hosts the screen for adding novels to a collection. It applies the app theme, inflates the
 * layout and installs the toolbar as the action bar with an up button. It then copies the
 * collection id, title and novel count from the intent extras into the activity-scoped view model.
 * The fragment is attached only on first creation.
 */
package com.ixvotix.apps.ui.collection

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityAddNovelCollectionBinding

class AddNovelCollectionActivity : AddNovelCollectionActivityBase() {

    private lateinit var binding: ActivityAddNovelCollectionBinding
    lateinit var actionbar: ActionBar
    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes, and the
     * extras below are written into it again on every onCreate.
     */
    private val viewModel: AddNovelCollectionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply themed style BEFORE super.onCreate()
        setTheme(ThemeStyles.instance.appThemeStyle)
        super.onCreate(savedInstanceState)

        // Initialize View Binding
        binding = ActivityAddNovelCollectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set up toolbar as action bar
        setSupportActionBar(binding.toolbar)

        // Set up action bar with title and home button
        supportActionBar?.let { actionbar ->
            this.actionbar = actionbar
            actionbar.setDisplayShowTitleEnabled(true)
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setHomeButtonEnabled(true)
        }

        // Get extras from intent
        intent.extras?.let { bundle ->
            viewModel.collectionId = bundle.getString("com.ixvotix.apps.EXTRA_COLLECTION_ID", "")
            viewModel.collectionTitle = bundle.getString("com.ixvotix.apps.EXTRA_COLLECTION_TITLE", "")
            viewModel.currentNovelTotalCollection = bundle.getInt("com.ixvotix.apps.EXTRA_TOTAL_NOVELS", 0)
        }

        // Display fragment
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, AddNovelCollectionFragment.newInstance())
                .commit()
        }

        setupContent()
    }

    private fun setupContent() {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button goes through the same back handling as the system back key.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
