/*
 * Three purchase-flow steps: select, cancel or purchase.
 */
package com.ixvotix.apps.libraries.firebase

enum class PurchaseState {
    SELECT,
    CANCEL,
    PURCHASE
}
