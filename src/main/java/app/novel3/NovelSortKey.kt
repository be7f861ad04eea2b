package app.novel3

/**
 * Sort Key for Novel List
 * SORT_ADD_NOVEL : Sort Key for "Add Time" sort
 * SORT_LAST_UPDATE: Sort Key for "Last Update" sort
 * */
enum class NovelSortKey(val value: String) {
    /**
     * Each value is the exact text of its constant's name.
     */
    SORT_ADD_NOVEL("SORT_ADD_NOVEL"),
    SORT_LAST_UPDATE("SORT_LAST_UPDATE")
}
