/*
 * Discount kinds, each carrying an integer code, with UNKNOWN coded -1.
 */
package app.discount

enum class DiscountType(val value: Int){
    FLASH_SALE(1),
    HISTORY_COUPON(2),
    CASHBACK(3),
    UNKNOWN(-1)
}
