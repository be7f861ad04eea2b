/*
 * Feeds a ViewPager2 one fragment per LibraryTab constant, so the page count and page order follow
 * the enum's declaration order. Both ebook tabs reuse the bookshelf fragment and differ only in
 * the EbookType passed in.
 */
package app.bookshelf.hilt

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.bookmark2.BookmarkFragment
import app.ebook.EbookType
import app.ebook.ui.EbookBookshelfFragment
import com.ixvotix.apps.ui.collection.MeCollectionFragment
import com.ixvotix.apps.ui.favorite.FavoriteNovelListFragment
import com.ixvotix.apps.ui.visitingHistory.VisitingHistoryFragment
import app.common.DefaultFragment
import ui.purchasednovel.PurchasedNovelFragment

internal class LibraryPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return LibraryTab.values().size
    }

    /**
     * Positions are matched against enum ordinals, so reordering LibraryTab reorders the pages.
     * For example, position 4 is PURCHASED_EBOOK_LIST, which yields a RELEASE bookshelf.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        LibraryTab.FAVORITE.ordinal -> FavoriteNovelListFragment.newInstance()
        LibraryTab.BOOKMARK.ordinal -> BookmarkFragment.newInstance()
        LibraryTab.VISITING_HISTORY.ordinal -> VisitingHistoryFragment.newInstance()
        LibraryTab.PURCHASED_NOVEL_LIST.ordinal -> PurchasedNovelFragment.newInstance()
        LibraryTab.PURCHASED_EBOOK_LIST.ordinal -> EbookBookshelfFragment.newInstance(EbookType.RELEASE)
        LibraryTab.SAMPLE_EBOOK_LIST.ordinal -> EbookBookshelfFragment.newInstance(EbookType.SAMPLE)
        // The branches cover all seven ordinals, 0 to 6, so the fallback below is reached only by
        // a position outside the tab count.
        LibraryTab.COLLECTION.ordinal -> MeCollectionFragment.newInstance()
        else -> DefaultFragment.newInstance()
    }
}
