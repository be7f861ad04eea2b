package filteroption

/**
 * Sort order of a search filter; value is the query value sent with it. Novels sort by
 * LAST_UPDATE or VISITOR, ebooks and collections by DESCENDING, ASCENDING or POPULAR.
 */
enum class OrderBy(val value: String) {
    DESCENDING("desc"),
    ASCENDING("asc"),
    LAST_UPDATE("update"),
    VISITOR("visitor"),
    POPULAR("popular")
}
