package app.novel3

/**
 * Sort Direction for Novel List
 * DESCENDING : Sort Key for "From Latest to Oldest"
 * ASCENDING: Sort Key for "From Oldest to Latest"
 * */
enum class SortDirection(val value: String) {
    /**
     * Values are lowercase "desc"/"asc", unlike SortOrder, whose values repeat the constant names.
     */
    DESCENDING("desc"),
    ASCENDING("asc")
}
