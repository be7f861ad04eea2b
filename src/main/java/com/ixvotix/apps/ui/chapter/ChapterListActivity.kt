/*
 * Hosts the chapter list screen. It copies the story id and current chapter id from the launching
 * intent into the shared view model, adds the list fragment, and sets up a toolbar with an up
 * button. When the fragment reports a selection through the callback interface, the activity
 * returns that chapter id as its result and closes, which ChapterListContract then parses.
 */
package com.ixvotix.apps.ui.chapter

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels

import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityChapterListBinding
import com.ixvotix.apps.viewmodel.ChapterListViewModel

import dagger.hilt.android.AndroidEntryPoint

import app.ui.ThemeStyles

@AndroidEntryPoint
class ChapterListActivity : HiltChapterListActivity(), ChapterListFragment.Companion.ContentTableSelected {


    private val binding by lazy { ActivityChapterListBinding.inflate(layoutInflater) }
    private val viewModel: ChapterListViewModel by viewModels()

    companion object {
        const val EXTRA_NOVEL_ID = "com.ixvotix.apps.EXTRA_NOVEL_ID"
        const val EXTRA_CHAPTER_ID = "com.ixvotix.apps.EXTRA_CHAPTER_ID"
        private const val FRAGMENT_CHAPTER_LIST_TAG = "list.fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra or a missing extras bundle both give 0, so the view model always
        // receives a value.
        viewModel.setStoryId(intent.extras?.getInt(EXTRA_NOVEL_ID,0) ?: 0)
        viewModel.setCurrentChapterId(intent.extras?.getInt(EXTRA_CHAPTER_ID,0) ?: 0)
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores the tagged fragment and adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.contentContainer,
                    ChapterListFragment.newInstance(), FRAGMENT_CHAPTER_LIST_TAG
                ).commit()
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.table_content_text)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSelected(id: Int) {
        setResult(RESULT_OK, Intent().putExtra(EXTRA_CHAPTER_ID, id))
        finish()
    }
}
