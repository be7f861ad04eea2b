/*
 * Lists the price kinds, each carrying a private string type code.
 */
package app.price

enum class PriceKind(private val type: String) {
    PRICE_ORIGINAL("price_original"), DISCOUNT_COIN("discount_coin"), CASHBACK_COIN("cashback_coin"),
}
