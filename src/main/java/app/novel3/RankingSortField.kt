package app.novel3

/**
 * Filter model for Novel Ranking List
 * LAST_UPDATE : Sort Key for "Last Update" sort
 * VISITOR : Sort Key for "Most visitor" sort
 * */
enum class RankingSortField(val value: String) {
    /**
     * The value differs from the constant name: LAST_UPDATE is sent as "update".
     */
    LAST_UPDATE("update"),
    VISITOR("visitor")
}
