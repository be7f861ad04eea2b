/*
 * Hosts the screen for writing a review of one story. It themes the Activity and sets up the
 * toolbar with an up button. It then copies the story id, title and chapter count from the
 * launching Intent into ReviewViewModel, and adds CreateReviewFragment. The view model comes from
 * viewModels(), so it is scoped to this Activity and keeps those values across configuration
 * changes.
 */
package com.ixvotix.apps.ui.review

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityCreateReviewBinding
import review.ReviewViewModel
import app.ui.ThemeStyles

class CreateReviewActivity : AppCompatActivity() {

    private lateinit var binding:ActivityCreateReviewBinding
    private val viewModel: ReviewViewModel by viewModels()
    private lateinit var actionBar: ActionBar

    private fun onCreateHook(){

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and inflation so the views are built with
        // it.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityCreateReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        if (supportActionBar != null) {
            actionBar = supportActionBar!!
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }

        val extras = intent.extras
        if (extras != null) {
            // Missing extras fall back to 0 for numbers and an empty string for the title.
            viewModel.storyId = extras.getInt("com.ixvotix.apps.EXTRA_NOVEL_ID", 0)
            viewModel.title = extras.getString("com.ixvotix.apps.EXTRA_TITLE", "")
            viewModel.totalChapter =
                extras.getInt("com.ixvotix.apps.EXTRA_TOTAL_CHAPTER", 0)

            // The toolbar shows the fixed write_review text, not the story title stored above.
            actionBar.title = getString(R.string.write_review)
        }

        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing one, so a second copy is not stacked.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.contentContainer, CreateReviewFragment.newInstance())
                .commit()
        }

        onCreateHook()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar's up arrow behaves the same as the back button.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
