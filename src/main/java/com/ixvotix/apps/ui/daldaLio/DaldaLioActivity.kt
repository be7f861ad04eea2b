/*
 * Activity for buying a novel. It sets the theme, toolbar and title, copies intent extras into its
 * view model, and adds the list view-pager fragment on first creation. Because the view model
 * comes from viewModels(), the stored values survive configuration changes.
 */
package com.ixvotix.apps.ui.daldaLio

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityDaldaLioBinding
import com.ixvotix.apps.ui.daldaLio.model.NovelCardInfo
import app.ui.ThemeStyles

public class DaldaLioActivity : DaldaLioActivityBase() {
    private lateinit var binding: ActivityDaldaLioBinding

    private val viewModel: DaldaLioViewModel
    	by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that it applies when the window and views
        // are created.
        setTheme(ThemeStyles.themeTransitionStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityDaldaLioBinding.inflate(layoutInflater)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setContentView(binding.root)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setTitle(R.string.title_buy_novel)
        }
        // If there are no extras, the view model fields are left as they are. If keys are missing,
        // novelId and mainCategory default to 0 and subCategory to -1.
        intent.extras?.run {
            viewModel.novelInfo =
                getParcelable<NovelCardInfo>("com.ixvotix.apps.EXTRA_NOVEL_INFO")
            viewModel.novelId = getInt("com.ixvotix.apps.EXTRA_NOVEL_ID", 0)
            viewModel.mainCategory = getInt("com.ixvotix.apps.EXTRA_MAIN_CATEGORY", 0)
            viewModel.subCategory = getInt("com.ixvotix.apps.EXTRA_SUB_CATEGORY", -1)
        }
        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, and adding it again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.contentContainer, DaldaLioListViewPagerFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
