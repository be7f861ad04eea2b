/*
 * Supplies the two pages of the collection pager, creating a new fragment for a position when the
 * pager asks for it.
 */
package com.ixvotix.apps.ui.ebookpdf

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PdfCollectionPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Position 0 gives the contents list and 1 gives the bookmark list. Any other position falls
     * back to the contents list, though getItemCount limits positions to 0 and 1.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                PdfContentListFragment.newInstance()
            }
            1 -> {
                PdfBookmarkListFragment.newInstance()
            }
            else -> {
                PdfContentListFragment.newInstance()
            }

        }
    }
}
