/*
 * Codes 0 to 2 for search results: novel list, empty and loading.
 */
package com.ixvotix.apps.type

class SearchResultType {
    companion object {
        const val TYPE_SEARCH_NOVEL_LIST = 0
        const val TYPE_SEARCH_NOVEL_LIST_EMPTY = 1
        const val TYPE_SEARCH_NOVEL_LIST_LOADING = 2
    }
}
