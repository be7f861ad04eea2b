/*
 * Groups the enums for the filter and sort choices as nested types inside FilterType, which itself
 * holds no state.
 */
package com.ixvotix.apps.ui.filter

class FilterType {
    enum class NovelType{
        ALL,SHORT, LONG
    }
    enum class NovelStatus{
        All, OVER, NOT_OVER_YET
    }
    enum class NovelSortBy{
        LAST_UPDATE, MOST_VIEW
    }
    /**
     * Each constant's value string is the same as its own name, both here and in NovelViewItem.
     */
    enum class CollectionSort(val value: String){
        SORT_ADD_NOVEL("SORT_ADD_NOVEL"),
        SORT_LAST_UPDATE("SORT_LAST_UPDATE"),
    }
    enum class CollectionList{
        LIST_ME_CREATE,
        LIST_SAVED
    }
    enum class NovelViewItem(val value: String){
        COVER_CARD("COVER_CARD"),
        LIST_CARD("LIST_CARD")
    }
}
