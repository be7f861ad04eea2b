/*
 * Supplies a two-page ViewPager2 with comment list fragments: page 0 sorts by latest and page 1 by
 * top, each built from that sort's value.
 */
package app.comment.list

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.comment2.CommentSort
import com.ixvotix.apps.ui.comment.CommentListFragment

class CommentListPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> CommentListFragment.newInstance(CommentSort.LATEST.value)
        1 -> CommentListFragment.newInstance(CommentSort.TOP.value)
        else -> CommentListFragment.newInstance(CommentSort.LATEST.value)
    }
}
