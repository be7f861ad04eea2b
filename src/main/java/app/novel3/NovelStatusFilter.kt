package app.novel3

/**
 * Filter model for Novel List
 * ALL : Show all completion status
 * ENDED : Show "Ended" status only
 * CONTINUE : Show "Un-Finish" status only
 * */
enum class NovelStatusFilter(val value: String) {
    /**
     * Values are lowercase strings, unlike CompletionFilter, whose values are uppercase.
     */
    ALL("all"),
    ENDED("ended"),
    CONTINUE("continue")
}
