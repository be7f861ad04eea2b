/*
 * Supplies a fixed three-page set of DaldaLioNovelProductFragment instances to a ViewPager2, each
 * built from a different integer argument.
 */
package com.ixvotix.apps.ui.daldaLio

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class DaldaLioPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {

        // Positions 0, 1 and 2 pass 1, 3 and 2, in that order, so the second page gets 3. Any
        // other position falls back to 1.
        return when (position) {
            0 -> {
                DaldaLioNovelProductFragment.newInstance(1)
            }
            1 -> {
                DaldaLioNovelProductFragment.newInstance(3)
            }
            2 -> {
                DaldaLioNovelProductFragment.newInstance(2)
            }
            else -> {
                DaldaLioNovelProductFragment.newInstance(1)
            }
        }
    }
}
