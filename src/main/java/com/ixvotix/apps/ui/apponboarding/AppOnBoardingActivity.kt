/*
 * Hosts the onboarding navigation flow and chooses which of two screens it opens on. On creation
 * it copies the launch extras into two activity-scoped ViewModels, then inflates the navigation
 * graph. The start destination depends on the deeplink flag read from those extras, so the extras
 * must be applied before the graph is built.
 */
package com.ixvotix.apps.ui.apponboarding

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityAppOnBoardingBinding
import com.ixvotix.apps.ui.apponboarding.model.AppOnBoardingNovelRecommendForeverTypeDao
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppOnBoardingActivity : HiltAppOnBoardingActivity() {
    private lateinit var binding: ActivityAppOnBoardingBinding
    private val viewModel: AppOnBoardingViewModel by viewModels()
    private val novelRecommendedViewModel: AppOnBoardingNovelRecommendedForeverViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and inflation so that the inflated views pick it
        // up.
        setTheme(ThemeStyles.instance.appThemeTranslucentStatus)
        super.onCreate(savedInstanceState)
        binding = ActivityAppOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no extras the ViewModels keep their defaults; because the intent is kept across
        // recreation, these values are re-applied each time onCreate runs.
        intent.extras?.let { bundle ->
            viewModel.novelCategoryList =
                bundle.getParcelableArrayList<AppOnBoardingNovelRecommendForeverTypeDao>(
                    "com.ixvotix.apps.EXTRA_NOVEL_CATEGORY_LIST"
                ) ?: arrayListOf()

            // Missing keys fall back to false and an empty string, so a launch without them
            // behaves as a normal, non-edit, non-deeplink start.
            viewModel.isEdit = bundle.getBoolean("BUNDLE_IS_ON_BOARDING_EDIT", false)
            novelRecommendedViewModel.isOpenFromDeeplink =
                bundle.getBoolean("BUNDLE_IS_ON_BOARDING_DEEPLINK", false)
            novelRecommendedViewModel.selectedGroupCategory =
                bundle.getString("BUNDLE_ON_BOARDING_SELECTED_CAT", "")
        }
        // This must run after the extras are read, because it branches on isOpenFromDeeplink; run
        // earlier, it would always start at appOnBoardingFragment.
        setupNavGraph()
    }

    private fun setupNavGraph() {
        // The cast throws if the layout has no NavHostFragment with this id.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_on_boarding_graph)
        // A deeplink launch skips straight to the recommended list; every other launch starts at
        // the first onboarding screen.
        if (novelRecommendedViewModel.isOpenFromDeeplink) {
            graph.setStartDestination(R.id.appOnBoardingNovelRecommendedForeverListFragment)
        } else {
            graph.setStartDestination(R.id.appOnBoardingFragment)
        }
        // The start destination is set before the graph is assigned, because assigning the graph
        // is what opens its start screen.
        navHostFragment.navController.graph = graph
    }
}
