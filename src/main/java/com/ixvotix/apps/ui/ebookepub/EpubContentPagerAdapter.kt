/*
 * Supplies the pages of a side-panel pager, one fragment per entry in the tab list and in the
 * list's order. Contents tabs get a table-of-contents fragment built from the publication's first
 * non-empty list of links, with the current chapter passed through. Bookmark tabs get a new
 * bookmarks fragment each time one is created.
 */
package com.ixvotix.apps.ui.ebookepub

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.bookmark.EpubBookmarksFragment
import app.ebook.toc.TableOfContentFragment
import extensions.getImages
import org.readium.r2.shared.publication.Publication

class EpubContentPagerAdapter(
    fragment: Fragment,
    private val publication: Publication,
    private val outlines: List<SidePanelTab>,
    private val currentChapter: String,
) : FragmentStateAdapter(fragment) {

    // Falls back from the table of contents to the reading order, then to the images.
    private fun buildContentFragment(): TableOfContentFragment {
        return TableOfContentFragment.newInstance(
            when {
                publication.tableOfContents.isNotEmpty() -> {
                    publication.tableOfContents
                }
                publication.readingOrder.isNotEmpty() -> {
                    publication.readingOrder
                }
                // getImages is called twice, once for the test and once for the value. If all
                // three lists are empty, the fragment gets an empty list.
                getImages(publication).isNotEmpty() -> {
                    getImages(publication)
                }
                else -> ArrayList()
            },
            currentChapter
        )
    }

    override fun createFragment(position: Int): Fragment {
        // The when has no else branch, so it must cover every SidePanelTab value; a new tab kind
        // needs a branch here.
        return when (outlines[position]) {
            SidePanelTab.Contents -> buildContentFragment()
            SidePanelTab.Bookmarks -> EpubBookmarksFragment()
        }
    }

    /**
     * The page count follows the tab list, so createFragment only sees positions that index into
     * it.
     */
    override fun getItemCount(): Int = outlines.size
}
