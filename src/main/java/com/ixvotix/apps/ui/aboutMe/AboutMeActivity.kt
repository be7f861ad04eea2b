/*
 * Hosts the about-me screen. It inflates the layout, installs the toolbar as the action bar with
 * an up arrow and no title, and adds AboutMeFragment to contentContainer. As the user scrolls, an
 * app-bar offset listener recolours the status bar, navigation icon, collapsed title and scrim,
 * with one branch for night mode and one for light mode. A successful login result arriving in
 * onActivityResult is passed to the activity-scoped AboutMeViewModel through logInUpdate.
 */
package com.ixvotix.apps.ui.aboutMe

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityAboutMeBinding
import com.google.android.material.appbar.AppBarLayout
import app.reader.ReaderSettings
import app.ui.ThemeStyles

class AboutMeActivity : HiltAboutMeActivity() {

    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes.
     */
    private val viewModel by viewModels<AboutMeViewModel>()

    private lateinit var binding: ActivityAboutMeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setContentView so the inflated views pick up the chosen theme.
        setTheme(ThemeStyles.appThemeStyle)

        binding = ActivityAboutMeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarAboutMe)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            // The title stays empty here because the collapsing layout sets its own title as the
            // bar scrolls.
            title = ""
        }

        setupOffsetListener()

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, AboutMeFragment.newInstance())
                .commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK with a "result" extra equal to "success_login" reaches the view
            // model; null data or any other value is ignored.
            if (data?.getStringExtra("result") == "success_login") {
                viewModel.logInUpdate()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar's home/up arrow behaves the same as the system back action.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupOffsetListener() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
            if (ReaderSettings.getInstance().nightMode) {
                updateStatusBarForDarkMode(verticalOffset, appBar)
            } else {
                updateStatusBarForLightMode(verticalOffset, appBar)
            }
        })
    }

    private fun updateStatusBarForDarkMode(verticalOffset: Int, appBar: AppBarLayout) {
        val insetsController = WindowCompat.getInsetsController(window, appBar)
        // In night mode the status bar icons stay light at every scroll position; only the title
        // and scrim change.
        insetsController.isAppearanceLightStatusBars = false
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        binding.toolbarAboutMe.navigationIcon?.setColorFilter(
            PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.white),
                PorterDuff.Mode.SRC_ATOP
            )
        )
        // verticalOffset is 0 when fully expanded and grows negative as the bar collapses. For
        // example, height 600 and minimum height 150 give scrollRange 300, and offset -350 gives
        // 250 < 300, so the collapsed branch runs.
        val statusHeight = binding.collapsingToolbarLayout.height + verticalOffset
        val scrollRange = 2 * ViewCompat.getMinimumHeight(binding.collapsingToolbarLayout)
        if (statusHeight < scrollRange) {
            binding.collapsingToolbarLayout.title = getString(R.string.about_me_title)
            binding.collapsingToolbarLayout.setCollapsedTitleTextColor(
                ContextCompat.getColor(this, R.color.white)
            )
            binding.collapsingToolbarLayout.setStatusBarScrimColor(
                ContextCompat.getColor(this, R.color.gray_nero_second)
            )
        } else {
            // The title is a single space, and its collapsed colour becomes transparent, so no
            // title shows while expanded.
            binding.collapsingToolbarLayout.title = " "
            binding.collapsingToolbarLayout.setCollapsedTitleTextColor(
                ContextCompat.getColor(this, R.color.transparent)
            )
            binding.collapsingToolbarLayout.setStatusBarScrimColor(
                ContextCompat.getColor(this, R.color.transparent)
            )
        }
    }

    /**
     * Light-mode variant: when expanded it uses dark status icons and a black navigation icon;
     * once collapsed it switches to white icons, a white title and a pumpkin scrim.
     */
    private fun updateStatusBarForLightMode(verticalOffset: Int, appBar: AppBarLayout) {
        val insetsController = WindowCompat.getInsetsController(window, appBar)

        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
        val statusHeight = binding.collapsingToolbarLayout.height + verticalOffset
        val scrollRange = 2 * ViewCompat.getMinimumHeight(binding.collapsingToolbarLayout)
        if (statusHeight < scrollRange) {
            insetsController.isAppearanceLightStatusBars = false
            binding.toolbarAboutMe.navigationIcon?.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(this, R.color.white),
                    PorterDuff.Mode.SRC_ATOP
                )
            )
            binding.collapsingToolbarLayout.title = getString(R.string.about_me_title)
            binding.collapsingToolbarLayout.setCollapsedTitleTextColor(
                ContextCompat.getColor(this, R.color.white)
            )
            binding.collapsingToolbarLayout.setStatusBarScrimColor(
                ContextCompat.getColor(this, R.color.orange_pumpkin)
            )
        } else {
            // A light status bar appearance means dark icons, which keeps them readable over the
            // transparent, expanded header.
            insetsController.isAppearanceLightStatusBars = true
            binding.toolbarAboutMe.navigationIcon?.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(this, R.color.black),
                    PorterDuff.Mode.SRC_ATOP
                )
            )
            binding.collapsingToolbarLayout.title = " "
            binding.collapsingToolbarLayout.setCollapsedTitleTextColor(
                ContextCompat.getColor(this, R.color.transparent)
            )
            binding.collapsingToolbarLayout.setStatusBarScrimColor(
                ContextCompat.getColor(this, R.color.transparent)
            )
        }
    }
}
