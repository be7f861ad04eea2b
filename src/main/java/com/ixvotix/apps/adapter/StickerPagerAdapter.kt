/*
 * Builds one StickerFragment per package from its id. The page count follows the list size, or 0
 * for a null list, and every page title is empty.
 */
package com.ixvotix.apps.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ixvotix.apps.dao.PackagesItem
import com.ixvotix.apps.fragment.StickerFragment

class StickerPagerAdapter(fragmentManager: FragmentManager, private var listStickerPackageItem: List<PackagesItem>?) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // The package at this position must exist with a non-null id, or the !! throws.
        return StickerFragment.newInstance(listStickerPackageItem?.get(position)?.id!!)
    }

    override fun getCount(): Int {
        listStickerPackageItem?.size?.let { return it }?:run{ return 0 }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return ""
    }
}
