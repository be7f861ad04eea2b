/*
 * Hosts the screen that lists more ebooks of one novel, adding a NovelSeeMoreEbookFragment to
 * contentContainer and using the toolbar as the action bar with an up button. The novel id and
 * title come from intent extras into NovelSeeMoreEbookViewModel, and the bar title follows the
 * view model's title whenever its info event fires. Order in onCreate matters: the theme is set
 * before super.onCreate, and the action bar is captured before the extras are read, because
 * reading them writes its title.
 */
package com.ixvotix.apps.ui.ebook

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityNovelSeemoreEbookBinding
import app.ui.ThemeStyles

class NovelSeeMoreEbookActivity : NovelSeeMoreEbookActivityBase() {
    private val viewModel: NovelSeeMoreEbookViewModel by viewModels()

    private lateinit var binding: ActivityNovelSeemoreEbookBinding
    private lateinit var actionbar: ActionBar

    private fun observeEbookInfo() {
        // The posted value is ignored; the title is read from the view model, which setUpInfo sets
        // before posting.
        viewModel.getEbookInfoSuccessLiveData.observe(this) {
            actionbar.title = viewModel.title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies to every view this activity inflates.
        setTheme(ThemeStyles.instance.appThemeStyle)
        super.onCreate(savedInstanceState)

        binding = ActivityNovelSeemoreEbookBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // actionbar is assigned only here, so the title writes below need supportActionBar to be
        // non-null.
        supportActionBar?.let {
            actionbar = it
            actionbar.setDisplayShowTitleEnabled(true)
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setHomeButtonEnabled(true)
        }

        // Missing keys give storyId 0 and an empty title; this runs again on each onCreate,
        // rewriting the same values into the surviving view model.
        intent.extras?.apply {
            viewModel.storyId = getInt("com.ixvotix.apps.EXTRA_NOVEL_ID", 0)
            viewModel.title = getString("com.ixvotix.apps.EXTRA_TITLE", "")
            actionbar.title = viewModel.title
        }

        observeEbookInfo()

        // Only on first creation; after a rotation the fragment manager restores the fragment, and
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, NovelSeeMoreEbookFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow acts as Back, returning to the previous screen.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
