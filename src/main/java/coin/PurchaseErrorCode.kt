/*
 * Names purchase and deposit failure states, each entry holding its string code in value.
 */
package coin

enum class PurchaseErrorCode(val value: String) {
    MAKE_PURCHASE_DEPOSIT_FAIL(value = "DD803"),
    DEPOSIT_COIN_NOT_SUCCESS(value = "DD804-"),
    DEPOSIT_COIN_FAIL(value = "DD805"),
    PURCHASE_STATE_OTHER(value = "IAP00"),
    PURCHASE_STATE_PENDING(value = "IAP02"),
}
