/*
 * Shows novels or ebooks similar to one given item, with the kind chosen by an intent extra.
 * onCreate copies the extras into the view model, sets the toolbar title, and adds the matching
 * fragment only on first creation. When no title was passed, a generic title is shown while the
 * view model fetches the name. The observers then replace that title when a success or failure
 * event arrives.
 */
package com.ixvotix.apps.ui.similarity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import analytics2.asSimilarType
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivitySimilarNovelBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SimilarNovelActivity : SimilarNovelActivityHiltBase() {

    private lateinit var binding: ActivitySimilarNovelBinding
    private val viewModel: SimilarNovelViewModel by viewModels()

    private fun buildEbookTitle(): String {
        // Checks novelTitle on the ebook path too, because the one title extra fills that field
        // for both kinds. An empty title starts the async fetch and shows the generic text for
        // now.
        return if (viewModel.novelTitle == "") {
            viewModel.getEbookTitle()
            getString(R.string.similar_ebook)
        } else {
            getString(R.string.similar_ebook_to, viewModel.novelTitle)
        }
    }

    private fun buildNovelTitle(): String {
        return if (viewModel.novelTitle == "") {
            viewModel.fetchNovelTitle()
            getString(R.string.similar_novel)
        } else {
            getString(R.string.similar_novel_to, viewModel.novelTitle)
        }
    }

    private fun observeViewModel() {
        // An empty fetched name falls back to the generic title, the same as a failed fetch.
        viewModel.eventReturnNovelTitle.observe(this) {
            supportActionBar?.title =
                if (it.isEmpty()) {
                    getString(R.string.similar_novel)
                } else {
                    getString(R.string.similar_novel_to, it)
                }
        }

        // The Boolean payload is ignored; HTTP errors and request failures both end with the
        // generic title.
        viewModel.eventReturnNovelTitleFailed.observe(this) {
            supportActionBar?.title = getString(R.string.similar_novel)
        }

        viewModel.eventReturnEbookTitle.observe(this) {
            supportActionBar?.title =
                if (it.isEmpty()) {
                    getString(R.string.similar_ebook)
                } else {
                    getString(R.string.similar_ebook_to, it)
                }
        }

        viewModel.eventReturnEbookTitleFailed.observe(this) {
            supportActionBar?.title = getString(R.string.similar_ebook)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and before inflation, so the inflated views use this theme.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)

        binding = ActivitySimilarNovelBinding.inflate(layoutInflater)

        // Attached before the action bar setup below starts any title fetch, so a result posted
        // later reaches these observers.
        observeViewModel()

        setContentView(binding.root)

        // With no extras, the view model keeps its defaults: an empty title, ids of -1, NOVEL, and
        // not first nested.
        intent.extras?.let {
            viewModel.novelTitle = it.getString("com.ixvotix.apps.EXTRA_TITLE", "")
            viewModel.novelId = it.getInt("com.ixvotix.apps.EXTRA_NOVEL_ID", -1)
            viewModel.ebookId = it.getInt("com.ixvotix.apps.EXTRA_EBOOK_ID", -1)
            viewModel.similarType = it.getString("com.ixvotix.apps.EXTRA_CARD_TYPE_INFO", "NOVEL").asSimilarType()
            viewModel.isFirstNested = it.getBoolean("com.ixvotix.apps.EXTRA_IS_FIRST_NESTED", false)
        }

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            // The up arrow shows only when the screen is not first nested, and onCreateOptionsMenu
            // shows close only when it is, so exactly one of the two is visible.
            setDisplayHomeAsUpEnabled(!viewModel.isFirstNested)
            setHomeButtonEnabled(true)
            // This when has no else branch, so NOVEL and EBOOK cover every CollectionType value.
            title = when (viewModel.similarType) {
                CollectionType.NOVEL -> {
                    buildNovelTitle()
                }

                CollectionType.EBOOK -> {
                    buildEbookTitle()
                }
            }
        }

        // On recreation, the fragment manager restores the existing fragment, so adding only on a
        // null state avoids a second copy.
        if (savedInstanceState == null) {
            when (viewModel.similarType) {
                CollectionType.NOVEL -> {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.contentContainer, SimilarNovelFragment.newInstance())
                        .commit()
                }

                CollectionType.EBOOK -> {
                    supportFragmentManager.beginTransaction()
                        .add(R.id.contentContainer, SimilarEBookFragment.newInstance())
                        .commit()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_ebook_series, menu)
        menu.findItem(R.id.actionClose)?.isVisible = viewModel.isFirstNested

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }

            // Unlike home, this case falls through and returns super's result after the back
            // press.
            R.id.actionClose -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

}
