package app.novel3

/**
 * Sort Order for Novel List
 * DESCENDING : Sort Key for Latest - Oldest
 * ASCENDING: Sort Key for Oldest - Latest
 * */
enum class SortOrder(val value: String) {
    /**
     * Each value is the exact text of its constant's name.
     */
    DESCENDING("DESCENDING"),
    ASCENDING("ASCENDING")
}
