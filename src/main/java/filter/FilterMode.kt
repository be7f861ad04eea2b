/*
 * Two filter modes, each carrying its own name as its string value.
 */
package filter

enum class FilterMode(val value: String) {
    ALL("ALL"), ACTIVE("ACTIVE")
}
