/*
 * Maps a discount string to DiscountType by exact match; any other string gives UNKNOWN.
 */
package app.discount

fun String.asDiscountType(): DiscountType{
    return when(this){
        "history"-> DiscountType.HISTORY_COUPON
        "cashback"-> DiscountType.CASHBACK
        else-> DiscountType.UNKNOWN
    }
}
