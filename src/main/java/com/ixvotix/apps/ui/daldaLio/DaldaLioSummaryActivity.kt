/*
 * Shows the result screen after a novel purchase. It sets the theme and a toolbar with an Up
 * button and title. It passes the purchase info and categories from the intent extras into
 * DaldaLioSummaryViewModel. It adds DaldaLioSummaryFragment only on first creation.
 */
package com.ixvotix.apps.ui.daldaLio

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityDaldaLioSummaryBinding
import com.ixvotix.apps.ui.daldaLio.model.PurchaseInfo
import app.ui.ThemeStyles

class DaldaLioSummaryActivity : DaldaLioSummaryActivityBase() {

    private lateinit var binding: ActivityDaldaLioSummaryBinding
    private val viewModel by viewModels<DaldaLioSummaryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the inflated views pick it up.
        setTheme(ThemeStyles.themeTransitionStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityDaldaLioSummaryBinding.inflate(layoutInflater)
        setSupportActionBar(findViewById(R.id.toolbar))
        setContentView(binding.root)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            it.setTitle(R.string.title_buy_novel_result)
        }
        intent.extras?.also {
            viewModel.purchaseInfo = it.getParcelable<PurchaseInfo>("com.ixvotix.apps.EXTRA_PURCHASE_ALL_INFO")
            // A missing main category defaults to 0 and a missing sub category to -1. With no
            // extras at all, nothing is set.
            viewModel.setMainCategory(it.getInt("com.ixvotix.apps.EXTRA_MAIN_CATEGORY", 0))
            viewModel.setSubCategory(it.getInt("com.ixvotix.apps.EXTRA_SUB_CATEGORY", -1))
        }

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would create a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, DaldaLioSummaryFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                // Up is routed through the back dispatcher so it acts the same as Back.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
