/*
 * Callback for a chapter purchase, carrying product id, type, price and chapter.
 */
package com.ixvotix.apps.ui.purchase

interface PurchaseChapterActionHandler {
    fun eventPurchaseChapter(productId : Int, productType : Int, price : Int, chapterId : Int)
}
