/*
 * Lets the user pick a chapter from a story's table of contents and returns it to the caller.
 * starterIntent builds the launch intent with story and chapter ids, and onCreate passes them to a
 * ContentTableFragment. The fragment calls back through onSelected, which sets an OK result
 * carrying the chosen chapter id and finishes. The toolbar is exposed to the fragment through
 * ToolbarProvider.
 */
package com.ixvotix.apps.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.ixvotix.apps.R
import app.ui.callback.ToolbarProvider
import app.activity.BaseActivity
import com.ixvotix.apps.fragment.ContentTableFragment
import com.ixvotix.apps.helper.ThemeUtils

class ContentTableActivity : BaseActivity(), ToolbarProvider, ContentTableFragment.Companion.ContentTableSelected {


    private var mStoryId = 0
    private var mChapterId = 0
    private var mToolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme is applied before setContentView so the inflated layout picks it up.
        this.setTheme(ThemeUtils.getThemeStyle())

        this.setContentView(R.layout.activity_table_content_v2)

        val extra: Bundle? = intent.extras

        // A missing extra and a missing extras bundle both give 0.
        mStoryId = extra?.getInt("com.ixvotix.apps.EXTRA_STORY_ID", 0) ?: 0
        mChapterId = extra?.getInt("com.ixvotix.apps.EXTRA_CHAPTER_ID", 0) ?: 0

        // This runs only on a first creation; after recreation the fragment manager restores the
        // fragment tagged "table.fragment".
        if (savedInstanceState == null)
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.contentContainer, ContentTableFragment.newInstance(mStoryId, mChapterId), "table.fragment")
                    .commit()

        mToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(mToolbar)

        val actionBar = supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.setTitle("สารบัญ")
        }
    }

    override fun getmToolbar(): Toolbar? {
        return mToolbar
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("BUNDLE_STORY_ID", mStoryId)
        outState.putInt("BUNDLE_CHAPTER_ID", mChapterId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        mStoryId = savedInstanceState?.getInt("BUNDLE_STORY_ID", 0) ?: 0
        mChapterId = savedInstanceState?.getInt("BUNDLE_CHAPTER_ID", 0) ?: 0
    }


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The caller reads the selected id under the same extra key used to launch this screen; for
     * example, picking chapter 12 returns RESULT_OK with EXTRA_CHAPTER_ID set to 12.
     */
    override fun onSelected(id: Int) {
        val send_data_intent = Intent()
        send_data_intent.putExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", id)
        setResult(Activity.RESULT_OK, send_data_intent);
        finish()
    }

    companion object {

        fun starterIntent(context: Context, storyId: Int, chapterId: Int): Intent {
            val intent = Intent(context, ContentTableActivity::class.java)
            intent.putExtra("com.ixvotix.apps.EXTRA_STORY_ID", storyId)
            intent.putExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", chapterId)
            return intent
        }

    }

}
