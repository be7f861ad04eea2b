/*
 * Callback contract a bookmark row uses to report taps on it.
 */
package app.bookmark2

interface BookmarkItemActionHandler {
    fun onClickBookmarkItemListener(id: String, storyId: Int, chapter: Int, readPercentage: Int)
}
