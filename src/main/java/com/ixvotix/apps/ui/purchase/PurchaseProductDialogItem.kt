/*
 * Values the purchase dialog binds: chapter, coin price and positive label.
 */
package com.ixvotix.apps.ui.purchase

data class PurchaseProductDialogItem(
    val chapterId : Int,
    val priceCoin : Int,
    val textPositive : String,
)
