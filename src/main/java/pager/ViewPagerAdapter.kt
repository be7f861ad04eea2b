/*
 * Gives ViewPager2 two fragment pages, each created fresh through newInstance when the adapter
 * asks for its position.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.quasaria.QuasaRiaListFragment
import app.novel.list.NovelTopListFragment

class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        // Keep this count in step with the positions createFragment handles; any other position
        // falls back to the top list.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> NovelTopListFragment.newInstance()
            1 -> QuasaRiaListFragment.newInstance()
            else -> NovelTopListFragment.newInstance()
        }
    }
}
