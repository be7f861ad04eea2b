/*
 * Receives the click and sale-state callbacks raised by the package list holders.
 */
package com.ixvotix.apps.ui.pack

interface PackageActionHandler {
    fun onClickOpenNovel()
    fun onClickWriterName()
    fun onClickChapterItem(chapterId: Int)
    fun onClickPurchasePackage()
    fun statePackageNotReadyForSale()
}
