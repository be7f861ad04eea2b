package filteroption

/**
 * Rating filter of a search; value is the query value, the same as the constant name.
 */
enum class RatingType(val value: String) {
    ALL("ALL"),
    PG("PG"),
    NC("NC")
}
