/*
 * Lists the library tabs, and each holds the string resource id of its title. Declaration order
 * fixes each tab's pager position.
 */
package app.bookshelf.hilt

import com.ixvotix.apps.R

enum class LibraryTab(val id: Int) {
    FAVORITE(R.string.title_favorite),
    BOOKMARK(R.string.title_bookmark),
    VISITING_HISTORY(R.string.title_visiting_history),
    PURCHASED_NOVEL_LIST(R.string.title_purchase_list),
    PURCHASED_EBOOK_LIST(R.string.title_ebook),
    SAMPLE_EBOOK_LIST(R.string.title_sample_ebook),
    COLLECTION(R.string.title_collection)
}
