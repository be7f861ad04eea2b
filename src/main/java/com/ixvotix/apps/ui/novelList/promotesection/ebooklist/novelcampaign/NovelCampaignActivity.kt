/*
 * Hosts the novel campaign list screen. On creation it copies the path, query, title and type
 * intent extras into the view model, shows the title in the toolbar and adds the list fragment on
 * first launch only. A menu provider handles Up navigation and opens search. The collection
 * bottom-sheet callbacks report results with snackbars over the root view.
 */
package com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityNovelCampaignBinding
import com.ixvotix.apps.ui.search.SearchActivity
import com.google.android.material.snackbar.Snackbar

class NovelCampaignActivity : NovelCampaignActivityBase(),
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {
    private lateinit var binding: ActivityNovelCampaignBinding

    private val viewModel: NovelCampaignListViewModel by viewModels()

    /**
     * Binding the provider to this activity at RESUMED adds the menu only while the activity is
     * resumed and removes it automatically as the lifecycle moves below that state.
     */
    private fun setupMenuProvider() {
        addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.menu_novel_campaign, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    when (menuItem.itemId) {
                        android.R.id.home -> {
                            onBackPressedDispatcher.onBackPressed()
                        }

                        R.id.action_search -> {

                            openSearch()

                        }
                    }
                    // Returns true for any item id, so every selection counts as handled,
                    // including ids matched by neither branch.
                    return true
                }
            },
            this,
            Lifecycle.State.RESUMED
        )
    }

    private fun openSearch() {
        val i = Intent(this, SearchActivity::class.java)
        startActivity(i)
    }

    /**
     * Uses binding.root as the snackbar anchor, so this only works after onCreate has initialized
     * binding.
     */
    override fun onAddToCollectionFailed(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()

    }

    override fun onAddToCollectionSuccess(collectionId: String?) {
        Snackbar.make(
            binding.root,
            resources.getString(R.string.saved_to_collection),
            Snackbar.LENGTH_SHORT
        ).show()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and before inflation so that the inflated
        // views pick up its styles.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityNovelCampaignBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // When there are no extras, the view model fields keep their initial values. A missing key
        // falls back to the given default.
        intent.extras?.apply {
            viewModel.path = getString("com.ixvotix.apps.EXTRA_PATH", "")
            viewModel.query = getString("com.ixvotix.apps.EXTRA_QUERY", "")
            viewModel.pageTitle = getString("com.ixvotix.apps.EXTRA_TITLE", "")
            viewModel.type = getString("com.ixvotix.apps.EXTRA_TYPE", "")
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // The title comes from pageTitle, so the extras must be read before this block.
            title = viewModel.pageTitle
        }
        setupMenuProvider()
        // After recreation the fragment manager restores the existing fragment, so adding another
        // one here would stack a duplicate list in the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    R.id.contentContainer,
                    NovelCampaignListFragment.newInstance()
                )
                .commit()
        }

    }

    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
    }

}
