/*
 * Hosts the see-all screen for one of three e-book lists: a novel's series, recommendations or
 * similar e-books. It copies the launch extras into the view model, then sets the toolbar title
 * and navigation from those fields, and adds the list fragment once. The extras must be copied
 * first, because the title and navigation logic read the list type, title and nesting flag from
 * the view model. The up arrow and the close menu item are never shown together; isFirstNested
 * picks one of them.
 */
package com.ixvotix.apps.ui.ebookseries.ebookSeriesList

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import analytics2.asSeeAllType
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityEbookSeriesSeeAllBinding

class EbookSeriesSeeAllActivity : EbookSeriesSeeAllHiltActivity() {

    private val viewModel by viewModels<EbookSeriesSeeAllViewModel>()
    private lateinit var ebookSeriesBinding: ActivityEbookSeriesSeeAllBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies when the window and views are
        // created.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        ebookSeriesBinding = ActivityEbookSeriesSeeAllBinding.inflate(layoutInflater)
        setContentView(ebookSeriesBinding.root)


        // If there are no extras, the view model keeps its defaults; a missing key gives an empty
        // title, an id of -1 or not nested.
        intent.extras?.let { bundle ->
            viewModel.novelTitle = bundle.getString("com.ixvotix.apps.EXTRA_TITLE", "")
            viewModel.novelId = bundle.getInt("com.ixvotix.apps.EXTRA_NOVEL_ID", -1)
            viewModel.ebookId = bundle.getInt("com.ixvotix.apps.EXTRA_EBOOK_ID", -1)
            viewModel.seeAllType = bundle.getString("com.ixvotix.apps.EXTRA_EBOOK_TYPE_INFO", "").asSeeAllType()
            viewModel.isFirstNested = bundle.getBoolean("com.ixvotix.apps.EXTRA_IS_FIRST_NESTED", false)
        }

        setSupportActionBar(ebookSeriesBinding.toolbar)
        supportActionBar?.let {
            // The up arrow appears only when the screen is not the first nested one; in that case
            // the close action takes its place.
            it.setDisplayHomeAsUpEnabled(!viewModel.isFirstNested)
            it.setHomeButtonEnabled(true)
            // An empty title picks a generic string for each list type; for the similar list, a
            // non-empty title is placed into a template instead of being shown on its own.
            it.title = when (viewModel.seeAllType) {
                EbookSeriesListType.EBOOK_SERIES_LIST -> viewModel.novelTitle.ifEmpty {
                    getString(R.string.ebook_from_novel)
                }

                EbookSeriesListType.EBOOK_RECOMMENDED_LIST -> viewModel.novelTitle.ifEmpty {
                    getString(R.string.ebook_you_liked)
                }

                EbookSeriesListType.EBOOK_SIMILAR_LIST -> if (viewModel.novelTitle.isEmpty()) {
                    getString(R.string.e_book_similar)
                } else {
                    getString(R.string.similar_ebook_to, viewModel.novelTitle)
                }
            }
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.contentContainer, EbookSeriesSeeAllFragment.newInstance())
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_ebook_series, menu)
        val menuItem = menu.findItem(R.id.actionClose)
        // Visible only for the first nested screen, as the counterpart to the up arrow set in
        // onCreate.
        menuItem?.isVisible = viewModel.isFirstNested
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up is routed through the back dispatcher so it behaves the same as the system
                // back action.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            R.id.actionClose -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
