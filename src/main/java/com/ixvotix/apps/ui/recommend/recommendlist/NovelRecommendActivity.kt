/*
 * Hosts the recommendation screen. It sets the theme, passes the novel id extra to its view model,
 * configures the toolbar and adds the list fragment once.
 */
package com.ixvotix.apps.ui.recommend.recommendlist

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityNovelRecommendBinding
import com.ixvotix.apps.ui.recommend.NovelRecommendViewModel

class NovelRecommendActivity : NovelRecommendActivityBase() {

    private val viewModel by viewModels<NovelRecommendViewModel>()
    private lateinit var binding: ActivityNovelRecommendBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies to the views created afterwards.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityNovelRecommendBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent.extras?.also {
            // A missing extra gives -1. With no extras at all, novelId keeps its default.
            viewModel.novelId = it.getInt("com.ixvotix.apps.EXTRA_NOVEL_ID", -1)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.title = getString(R.string.novel_recommend_title)
        }
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.contentContainer, NovelRecommendFragment.newInstance()).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            // Unlike home, this case falls through to the superclass result.
            R.id.actionClose -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
