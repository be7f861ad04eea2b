/*
 * Hosts the PDF collection contents screen. It applies the theme, inflates the layout and makes
 * the toolbar an up-enabled action bar. It then passes the ebook item from the launching intent to
 * the view model and adds the contents fragment to the container once.
 */
package com.ixvotix.apps.ui.ebookpdf

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityPdfCollectionContensBinding

class PdfCollectionContentsActivity :
    PdfCollectionContentsActivityBase() {

    private lateinit var binding: ActivityPdfCollectionContensBinding
    private lateinit var actionBar: ActionBar
    private val viewModel by viewModels<PdfCollectionContentsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that every view inflated afterwards uses it.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)

        binding = ActivityPdfCollectionContensBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // actionBar is assigned only when a support action bar exists; otherwise the lateinit
        // field stays unset and reading it would throw.
        supportActionBar?.let {
            actionBar = it
            with(it) {
                setDisplayShowTitleEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
            }
        }

        // With no extras the view model keeps its own default item; with extras but nothing under
        // this key, a fresh default item with ebookId 0 is used.
        intent.extras?.let {
            viewModel.item =
                it.getParcelable("com.ixvotix.apps.EXTRA_EBOOK_ITEM")
                    ?: PdfCollectionContentsItem()
        }

        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.contentContainer,
                    PdfCollectionContentsFragment.newInstance()
                )
                .commit()
        }

        testEvent()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up is handled as Back, but the result of super is still returned.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun testEvent() {}
}
