package app.novel3

/**
 * Filter model for Novel List
 * ALL : Show all completion status
 * OVER : Show "Ended" status only
 * NOT_OVER_YET : Show "Un-Finish" status only
 * */
enum class CompletionFilter(val value: String) {
    /**
     * Each value is the exact text of its constant's name.
     */
    ALL("ALL"),
    OVER("OVER"),
    NOT_OVER_YET("NOT_OVER_YET")
}
