/*
 * Gives one StickerPackageFragment page per package in the list passed at construction. A null
 * list gives zero pages.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.announcement.StickerPackageFragment
import com.ixvotix.apps.dao.PackagesItem

class PackagesPagerAdapter(
    fragmentManager: FragmentManager,
    private val packages: List<PackagesItem>?
) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getCount(): Int {
        return packages?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        val item = packages?.get(position)
        // Falls back to position + 1 when the entry or its id is null, so page 0 asks for package
        // 1.
        return StickerPackageFragment.newInstance(item?.id ?: position + 1)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }
}
