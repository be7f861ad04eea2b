/*
 * Holds one novel row for the search results list, tagged with
 * SearchResultType.TYPE_SEARCH_NOVEL_LIST; tags is lateinit and throws if read before it is
 * assigned.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.SearchResultType

class SearchResultNovelItem : BaseNovelItem(itemType = SearchResultType.TYPE_SEARCH_NOVEL_LIST) {
    var storyId = 0
    var title = ""
    var writerName = ""
    var catergory: String? = ""
    var viewMonth: Int? = 0
    var viewOverall: Int? = 0
    var totalComment: Int? = 0
    var totalChapter: Int? = 0
    var isEnd = false
    var isHidden = false
    var updateAt: String? = ""
    var thumb = ""
    lateinit var tags: List<String>
    var description = ""
}
