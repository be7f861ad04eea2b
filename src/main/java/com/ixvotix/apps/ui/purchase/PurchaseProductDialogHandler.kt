/*
 * Callbacks for the purchase dialog's cancel, negative and positive actions.
 */
package com.ixvotix.apps.ui.purchase

interface PurchaseProductDialogHandler {
    fun cancelPurchaseProductDialog()
    fun clickNegativePurchaseProductDialog()
    fun clickPositivePurchaseProductDialog(amount : Int)
}
