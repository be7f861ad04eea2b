/*
 * Receives the dialog's cancel, its positive click with an amount, and its negative click.
 */
package purchase

interface PurchaseProductDialogHandler {
    fun cancelPurchaseProductDialog()
    fun clickPositivePurchaseProductDialog(amount: Int)
    fun clickNegativePurchaseProductDialog()
}
