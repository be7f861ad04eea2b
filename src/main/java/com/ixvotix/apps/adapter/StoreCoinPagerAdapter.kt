/*
 * Serves pager pages from lists the caller fills: fragments and titles by position. The count
 * comes from the fragment list alone, so the title list needs at least that many entries.
 */
package com.ixvotix.apps.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class StoreCoinPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    var listItemViewPager: ArrayList<Fragment> = arrayListOf()
    var listTitleViewPager: ArrayList<String> = arrayListOf()
    /**
     * Not read anywhere in this adapter.
     */
    var listBadgeViewPager: ArrayList<String> = arrayListOf()

    override fun getItem(position: Int): Fragment {
        return listItemViewPager[position]
    }

    override fun getCount(): Int {
        return listItemViewPager.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return listTitleViewPager[position]
    }
}
