/*
 * Supplies the result-list pages of a ViewPager2 search screen, with the search type given at
 * construction choosing both the fragment class and the page count. createFragment hands the page
 * position to that fragment's factory. getItemCount takes the number of pages from the size of the
 * field enum that matches the type.
 */
package app.ui.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.announcement.PlaceholderFragment
import com.ixvotix.apps.core.model.searchHistory.SearchType
import com.ixvotix.apps.ui.searchResult.SearchCollectionResultListFragment
import com.ixvotix.apps.ui.searchResult.SearchEbookResultListFragment
import com.ixvotix.apps.ui.searchResult.SearchNovelResultListFragment

class SearchPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val type: SearchType) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Each page index is passed unchanged to newInstance, so page 0 of a NOVEL search is
     * SearchNovelResultListFragment.newInstance(0).
     */
    override fun createFragment(position: Int): Fragment = when (type) {
        SearchType.NOVEL -> SearchNovelResultListFragment.newInstance(position)
        SearchType.EBOOK -> SearchEbookResultListFragment.newInstance(position)
        SearchType.COLLECTION -> SearchCollectionResultListFragment.newInstance(position)
        else -> PlaceholderFragment()
    }

    /**
     * For NOVEL this gives four pages, one per SearchField entry. Any other unlisted type gives
     * zero pages, so the pager creates no page for it.
     */
    override fun getItemCount(): Int = when (type) {
        SearchType.NOVEL -> SearchField.values().size
        SearchType.EBOOK -> NovelInfoField.values().size
        SearchType.COLLECTION -> CollectionInfoField.values().size
        else -> 0
    }
}
