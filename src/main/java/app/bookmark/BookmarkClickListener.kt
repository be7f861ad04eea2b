/*
 * Callback a bookmark adapter passes to every row it binds, receiving one bookmark.
 */
package app.bookmark

import app.ebook.EbookEpubBookmark

interface BookmarkClickListener {
    fun onClickBookmarkLinkListener(ebookEpubBookmark: EbookEpubBookmark)
}
