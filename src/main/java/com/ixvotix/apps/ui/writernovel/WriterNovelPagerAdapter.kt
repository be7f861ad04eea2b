/*
 * Supplies the fragments for a two-page ViewPager2 that shows a writer's works.
 */
package com.ixvotix.apps.ui.writernovel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class WriterNovelPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page count follows WriterNovelType, and positions match the enum ids. Any unmatched
     * position falls back to the novel list.
     */
    override fun getItemCount(): Int = WriterNovelType.values().size

    override fun createFragment(position: Int): Fragment = when (position) {
        WriterNovelType.NOVEL.id -> WriterNovelListFragment.newInstance()
        WriterNovelType.EBOOK.id -> EbookListFragment.newInstance()
        else -> WriterNovelListFragment.newInstance()
    }
}
