/*
 * Hosts the ebook series screen. It copies the novel id, ebook id and ebook type from the
 * launching intent into the activity-scoped view model, sets up the toolbar, and adds the series
 * fragment on first creation only. A bottom button is shown or hidden according to the view
 * model's event, and tapping it finishes the activity with a result that carries a destination
 * number.
 */
package com.ixvotix.apps.ui.ebookseries

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import analytics2.hide
import analytics2.show
import app.ebook.asEbookType
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityEbookSeriesBinding

class EbookSeriesActivity : EbookSeriesActivityBase() {

    private val viewModel: EbookSeriesViewModel by viewModels()
    private lateinit var binding: ActivityEbookSeriesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that it applies to the views created
        // afterwards.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)

        binding = ActivityEbookSeriesBinding.inflate(layoutInflater)

        observeBottomBarVisibility()

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Missing keys fall back to 0 and an empty string, and without any extras the view model
        // fields keep their current values.
        intent.extras?.let {
            viewModel.novelId = it.getInt("com.ixvotix.apps.EXTRA_NOVEL_ID", 0)
            viewModel.ebookId = it.getInt("com.ixvotix.apps.EXTRA_EBOOK_ID", 0)
            viewModel.ebookType = it.getString("com.ixvotix.apps.EXTRA_EBOOK_TYPE", "").asEbookType()
        }

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setTitle(R.string.ebook_series_title)
        }
        binding.btnBottomBackToBookshelf.setOnClickListener { onBackToBookshelfClick(it) }

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, EbookSeriesFragment.newInstance())
                .commit()
        }

    }

    private fun onBackToBookshelfClick(view: View) {
        returnToBookshelf()
    }

    private fun observeBottomBarVisibility() {
        viewModel.eventHideBottomBar.observe(this) {
            val button = binding.btnBottomBackToBookshelf
            if (it) {
                button.hide()
            } else {
                button.show()
            }
        }
    }

    private fun returnToBookshelf() {
        val intent = Intent()
        // The result is returned as RESULT_OK, which hands this extra back to whichever screen
        // started the activity for a result.
        intent.putExtra("com.ixvotix.apps.EXTRA_DESTINATION_NUMBER", 3)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through the back dispatcher, so it behaves exactly like the
        // system back action.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
