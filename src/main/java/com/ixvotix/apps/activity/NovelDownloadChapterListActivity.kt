/*
 * Shows the chapter download list for one novel in a NovelDownloadChapterListFragment. The novel
 * title, story id and an array of pack ids arrive as intent extras. The title goes on the toolbar,
 * while the id and the array go to the fragment, which is added only on a fresh creation. The
 * story id and pack id array are also kept in saved state.
 */
package com.ixvotix.apps.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.ixvotix.apps.R
import app.activity.BaseActivity
import com.ixvotix.apps.fragment.NovelDownloadChapterListFragment
import com.ixvotix.apps.helper.ThemeUtils

class NovelDownloadChapterListActivity : BaseActivity() {
    private var toolBar: Toolbar? = null
    private var packIdArray: IntArray? = null
    private var actionbar: ActionBar? = null
    private var mTitle = ""
    private var storyId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(ThemeUtils.getThemeStyle())
        setContentView(R.layout.activity_novel_download_chapter_list)

        toolBar = findViewById(R.id.toolbar)

        setSupportActionBar(toolBar)

        initInstances()

        // Without extras an empty bundle is used, giving an empty title, a null pack id array and
        // story id 0.
        val bundle = intent.extras ?: Bundle()
        mTitle = bundle.getString("EXTRA_TITLE_NOVEL", "")
        packIdArray = bundle.getIntArray("EXTRA_LIST_PACK_ID")
        storyId = bundle.getInt("EXTRA_NOVEL_ID",0)

        actionbar = supportActionBar
        if (actionbar != null) {
            actionbar!!.setDisplayShowTitleEnabled(true)
            actionbar!!.setDisplayHomeAsUpEnabled(true)
            actionbar!!.setHomeButtonEnabled(true)
            actionbar!!.title = mTitle
        }
        // On recreation the fragment manager restores the existing fragment, so it is added here
        // only on a first creation.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.contentContainerNovelDownloadChapterList, NovelDownloadChapterListFragment.newInstance(storyId,packIdArray))
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("BUNDLE_STORY_ID",storyId)
        outState.putIntArray("BUNDLE_PACK_ID_ARRAY",packIdArray)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        storyId = savedInstanceState?.getInt("BUNDLE_STORY_ID",0) ?: 0
        // If the keys are absent, storyId stays 0 and packIdArray is null.
        packIdArray = savedInstanceState?.getIntArray("BUNDLE_PACK_ID_ARRAY")
    }

    private fun initInstances() {

    }
}
