/*
 * Ties each rating category to its string code, NC or PG.
 */
package campaign

enum class RatingType(val type: String) {
    NC("NC"),
    PG("PG")
}
