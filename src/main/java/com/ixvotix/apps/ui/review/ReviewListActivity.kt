/*
 * Hosts the list of reviews for one story. It themes the Activity and sets up the toolbar with an
 * up button. It then loads the story id, title and chapter count from the launching Intent into
 * the Activity-scoped ReviewViewModel, and adds ReviewListFragment. The view model survives
 * configuration changes, so these values stay set while the Activity is recreated.
 */
package com.ixvotix.apps.ui.review

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import app.activity.BaseActivity
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityReviewListBinding
import review.ReviewViewModel
import app.ui.ThemeStyles

class ReviewListActivity : BaseActivity() {

    private val viewModel: ReviewViewModel by viewModels()

    private lateinit var binding:ActivityReviewListBinding
    private lateinit var actionBar: ActionBar

    private fun onCreateHook(){

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so inflated views pick it up.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)

        binding = ActivityReviewListBinding.inflate(layoutInflater)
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
            // Absent extras default to 0 for numbers and an empty string for the title.
            viewModel.storyId = extras.getInt("com.ixvotix.apps.EXTRA_NOVEL_ID", 0)
            viewModel.title = extras.getString("com.ixvotix.apps.EXTRA_TITLE", "")
            viewModel.totalChapter = extras.getInt("com.ixvotix.apps.EXTRA_TOTAL_CHAPTER", 0)

            // Unlike the review-writing screen, the toolbar here shows the story's own title taken
            // from the Intent.
            actionBar.title = viewModel.title
        }

        // Only the first creation adds the fragment. On recreation the restored fragment is reused
        // instead of a duplicate being added.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.contentContainer, ReviewListFragment.newInstance())
                    .commit()
        }

        onCreateHook()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Handles the up arrow as a back press and consumes the event.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
