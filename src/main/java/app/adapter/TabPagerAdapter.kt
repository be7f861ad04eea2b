/*
 * Serves tab fragments and titles from lists the caller fills in. The page count follows
 * listItemViewPager alone.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {
    var listItemViewPager: ArrayList<Fragment> = ArrayList()
    var listTitleViewPager: ArrayList<String?> = ArrayList()
    var listBadgeViewPager: ArrayList<String?> = ArrayList()
    override fun getCount(): Int {
        return listItemViewPager.size
    }

    override fun getItem(position: Int): Fragment {
        return listItemViewPager[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // listTitleViewPager needs at least as many entries as listItemViewPager, or this index
        // throws. A null title is passed on as it is.
        return listTitleViewPager[position]
    }
}
