/*
 * Other screens open this page through show(), which puts the two ids into the intent. onCreate
 * passes the whole extras bundle unchanged to NovelPackFragment. Through ToolbarLoadingActivity
 * the fragment gets this toolbar and drives the loading bar.
 */
package com.ixvotix.apps.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.activity.BaseActivity
import com.ixvotix.apps.R
import com.ixvotix.apps.ability.ToolbarLoadingActivity
import com.ixvotix.apps.fragment.NovelPackFragment
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar

/**
 * Hosts the older pack page (NovelPackFragment) of the pack and story in the EXTRA_PACK_ID and
 * EXTRA_STORY_ID extras, with the loading bar the fragment stops.
 */
class NovelPackActivity : BaseActivity(), ToolbarLoadingActivity {

    /**
     * Both views are set in onCreate. The ToolbarLoadingActivity getters throw if they are called
     * before that.
     */
    private lateinit var mToolbar: Toolbar
    private lateinit var mToolbarLoading: SmoothProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        mToolbar = findViewById(R.id.toolbar)
        mToolbarLoading = findViewById(R.id.toobar_loading)
        setSupportActionBar(mToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A recreated activity gets its fragment back from the fragment manager, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, NovelPackFragment.newInstance(intent.extras))
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow goes through the back dispatcher, so any back callbacks registered
            // there run as they would for a back press.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getToolbar(): Toolbar = mToolbar

    /**
     * Starts the bar's animation and shows it. stopLoading undoes both steps.
     */
    override fun startLoading() {
        mToolbarLoading.progressiveStart()
        mToolbarLoading.visibility = View.VISIBLE
    }

    override fun stopLoading() {
        mToolbarLoading.progressiveStop()
        mToolbarLoading.visibility = View.GONE
    }

    /**
     * Hands over the bar itself, so the fragment can work it directly.
     */
    override fun getLoading(): SmoothProgressBar = mToolbarLoading

    companion object {
        /**
         * Both ids go in as Int extras under these keys, which the fragment reads from the bundle.
         */
        fun show(context: Context, packId: Int, storyId: Int) {
            context.startActivity(Intent(context, NovelPackActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_PACK_ID", packId)
                putExtra("com.ixvotix.apps.EXTRA_STORY_ID", storyId)
            })
        }
    }
}
