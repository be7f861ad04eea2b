/*
 * Backs a ViewPager2 with exactly two pages: page 0 holds MeCollectionCreateFragment and page 1
 * holds MeCollectionSavedFragment.
 */
package com.ixvotix.apps.ui.collection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class CollectionPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // Because getItemCount returns 2, only positions 0 and 1 occur here, and any other
        // position falls back to the page-0 fragment.
        return when (position) {
            0 -> MeCollectionCreateFragment.newInstance()
            1 -> MeCollectionSavedFragment.newInstance()
            else -> MeCollectionCreateFragment.newInstance()
        }
    }
}
