/*
 * Fixed Epoxy model ids for the purchase summary rows. Each value's id string equals its name, and
 * DaldaLioSummaryController gives every row it adds a different value, so no two rows share an id.
 */
package com.ixvotix.apps.ui.daldaLio.epoxy

enum class PurchaseSummaryItemId(val id:String) {
    USER_INFO(
        "USER_INFO"
    ),
    PURCHASE_PRODUCT_TITLE(
        id = "PURCHASE_PRODUCT_TITLE"
    ),
    PURCHASE_PACKAGE_TYPE(
        id = "PURCHASE_PACKAGE_TYPE"
    ),
    PURCHASE_LOCK_TYPE(
        id = "PURCHASE_LOCK_TYPE"
    ),
    PURCHASE_EARLY_ACCESS_TYPE(
        id = "PURCHASE_EARLY_ACCESS_TYPE"
    ),
    PURCHASE_PRODUCT_TOTAL(
        id = "PURCHASE_PRODUCT_TOTAL"
    ),
    PURCHASE_SUMMARY_TITLE(
        id = "PURCHASE_SUMMARY_TITLE"
    ),
    PURCHASE_TOTAL_PRICE(
        id = "PURCHASE_TOTAL_PRICE"
    ),
    PURCHASE_TOTAL_DISCOUNT(
        "PURCHASE_TOTAL_DISCOUNT"
    ),
}
