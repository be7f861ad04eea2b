/*
 * Dialog data; a zero id means that kind of product is not being bought.
 */
package purchase

data class PurchaseProductDialogItem(
        val chapterId: Int = 0,
        val ebookId: Int = 0,
        val priceCoin: Int = 0,
        val textPositive: String = "",
        val packageId: Int = 0
)
