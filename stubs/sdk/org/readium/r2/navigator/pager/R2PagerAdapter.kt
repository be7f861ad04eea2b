// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-navigator 2.x): not served by the registry.
package org.readium.r2.navigator.pager

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** One page per resource URL; keeps the pages it has made, to tell the current one and its neighbours. */
@Suppress("DEPRECATION")
class R2PagerAdapter internal constructor(fm: FragmentManager, private val urls: List<String>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pages = SparseArray<Fragment>()
    private var currentPosition = 0

    val currentFragment: Fragment? get() = pages[currentPosition]
    val previousFragment: Fragment? get() = pages[currentPosition - 1]
    val nextFragment: Fragment? get() = pages[currentPosition + 1]

    internal fun fragmentAt(position: Int): Fragment? = pages[position]

    override fun getCount(): Int = urls.size

    override fun getItem(position: Int): Fragment = R2EpubPageFragment.newInstance(urls[position], position)

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { pages.put(position, it as Fragment) }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        pages.remove(position)
        super.destroyItem(container, position, item)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        currentPosition = position
        super.setPrimaryItem(container, position, item)
    }
}
