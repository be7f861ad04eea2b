/*
 * Selects how PriceTagModel labels and colors its amount.
 */
package app.daldalio.epoxy

internal enum class PriceType {
    TOTAL,
    DISCOUNT
}
