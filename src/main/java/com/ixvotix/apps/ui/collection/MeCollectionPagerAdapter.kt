/*
 * Supplies a ViewPager2 with exactly two pages, each built fresh by position: the
 * created-collections page first, then the saved-collections page.
 */
package com.ixvotix.apps.ui.collection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MeCollectionPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
	override fun getItemCount() = 2

	/**
	 * Any position other than 0 or 1 falls back to the created page.
	 */
	override fun createFragment(position: Int): Fragment = when (position) {
		0 -> MeCollectionCreateFragment.newInstance()
		1 -> MeCollectionSavedFragment.newInstance()
		else -> MeCollectionCreateFragment.newInstance()
	}
}
