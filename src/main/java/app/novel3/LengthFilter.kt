package app.novel3

/**
 * Filter model for Novel Ranking List
 * ALL : Show all novel type
 * SHORT : Show "Short" novels only
 * LONG : Show "Long" novels only
 * */
enum class LengthFilter(val value: String) {
    /**
     * Values are lowercase strings, the same spelling as NovelStatusFilter uses.
     */
    ALL("all"),
    SHORT("short"),
    LONG("long")
}
