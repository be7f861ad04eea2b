/*
 * Callback contract for buying a chapter, given its product, type, price and commerce item, and
 * for eventOpenDaldaLio, which takes no arguments.
 */
package purchase

import com.ixvotix.apps.core.model.commerce.DefaultCommerceCollectionItemDao

interface PurchaseEventListener {
    fun eventPurchaseChapter(productId: Int, productType: Int, price: Int, chapterId: Int, commerceItem:DefaultCommerceCollectionItemDao)
    fun eventOpenDaldaLio()
}
