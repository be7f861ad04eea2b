/*
 * Hosts NovelCollectionListFragment for one collection and keeps the toolbar title in step with
 * the loaded collection name. onCreate puts the collection id from the intent into the shared
 * CollectionViewModel before it builds the fragment with that id. It then observes
 * eventLoadDetailCollection to refresh the title from viewModel.collectionItemDao.
 */
package com.ixvotix.apps.ui.collection

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityNovelCollectionListBinding
import app.ui.ThemeStyles

class NovelCollectionListActivity : NovelCollectionListActivityBase() {

    private lateinit var binding: ActivityNovelCollectionListBinding
    private val viewModel by viewModels<CollectionViewModel>()
    private var collectionId: String = ""

    lateinit var actionbar: ActionBar

    private fun updateTitle() {
        actionbar.title = viewModel.collectionItemDao?.name ?: ""
    }

    private fun observeCollectionDetail() {
        viewModel.eventLoadDetailCollection.observe(this) {
            updateTitle()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before inflation so that the views pick it
        // up.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityNovelCollectionListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            // actionbar is assigned only when a support action bar exists, and updateTitle relies
            // on it.
            actionbar = it
            actionbar.setDisplayShowTitleEnabled(true)
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setHomeButtonEnabled(true)
        }

        val extras = intent.extras
        // Falls back to an empty id when there are no extras or the key is absent.
        viewModel.collectionId = extras?.getString("com.ixvotix.apps.EXTRA_COLLECTION_ID", "") ?: ""

        // When the create-collection flag is set, the caller receives RESULT_OK, whatever happens
        // later in this screen.
        if (extras != null && extras.getBoolean("com.ixvotix.apps.EXTRA_CREATE_COLLECTION")) {
            val intent = Intent()
            setResult(RESULT_OK, intent)
        }

        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.contentContainer,
                    NovelCollectionListFragment.newInstance(viewModel.collectionId)
                )
                .commit()
        }

        observeCollectionDetail()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves the same as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

}
