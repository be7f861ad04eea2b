/*
 * Hosts a search result screen: search criteria from the launching intent go into the shared view
 * model, then the action bar and the result fragment are set up. The action bar title depends on
 * those criteria, so they must be read first. The activity also receives collection callbacks from
 * a bottom sheet and reports the outcome in a snackbar.
 */
package com.ixvotix.apps.ui.searchResult

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityNovelSearchResultBinding
import com.ixvotix.apps.ui.searchResult.viewmodel.SearchResultViewModel
import com.google.android.material.snackbar.Snackbar

class SearchResultActivity : HiltSearchResultActivity() ,
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {

    private val viewModel: SearchResultViewModel by viewModels()
    private lateinit var binding: ActivityNovelSearchResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that the window and any views created
        // afterwards use it.
        setTheme(ThemeStyles.themeTransitionStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityNovelSearchResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // A key missing from the extras yields an empty string. If there are no extras at all, the
        // view model fields are left untouched.
        intent.extras?.let { extras ->
            viewModel.title = extras.getString("com.ixvotix.apps.EXTRA_SEARCH_TITLE", "")
            viewModel.writerName = extras.getString("com.ixvotix.apps.EXTRA_SEARCH_WRITER_NAME", "")
            viewModel.abstract = extras.getString("com.ixvotix.apps.EXTRA_SEARCH_ABSTRACT", "")
            viewModel.tag = extras.getString("com.ixvotix.apps.EXTRA_SEARCH_TAG", "")
        }

        // This runs after the extras are copied, because the title is computed from viewModel.tag.
        setupActionBar()

        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, SearchResultFragment.newInstance())
                .commit()
        }
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
            title = getActionBarTitle()
        }
    }

    /**
     * A tag search shows the tag with a hash sign, for example tag "fantasy" gives "#fantasy".
     * Without a tag, the generic search title is shown.
     */
    private fun getActionBarTitle(): String {
        return if (viewModel.tag.isNotEmpty()) {
            "#${viewModel.tag}"
        } else {
            getString(R.string.title_novel_search)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow is routed through the back dispatcher, so any registered back callbacks
            // run, as for a hardware back press.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onOpenCollectionBottomSheetDialog(novelId: String) {

    }

    override fun onAddToCollectionFailed(message: String) {
        // The snackbar is anchored to the activity root and shows the failure message as given.
        Snackbar.make(
            binding.root,
            message,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun onAddToCollectionSuccess(collectionId: String?) {
        Snackbar.make(
            binding.root,
            resources.getString(R.string.saved_to_collection),
            Snackbar.LENGTH_SHORT
        ).show()
    }
}
