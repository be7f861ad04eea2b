/*
 * Pairs two scale names with the integer each one carries as its value.
 */
package analytics2

enum class DecimalScale(val value: Int) {
    THOUSANDTHS(999),
    TEN_THOUSANDTHS(9999);
}
