/*
 * Defines the callback contract the cover screen's views call into for navigation, favorites,
 * paging, comments and collections. setButtonClick and EbookVerticalCardViewHolder invoke it, and
 * the implementer decides what each call opens.
 */
package com.ixvotix.apps.ui.cover

interface CoverActionsHandler {
    fun openNovelWriterPage()
    fun openWriterPage(writerId: Int)
    fun openEbookCoverPage(ebookId : Int, title: String)
    fun onOpenNovelNcRuleWebView()
    fun clickFavorite(isFavorite: Boolean)
    fun openSaveToCollection()
    fun openSearch()
    fun openReviewPage()
    fun openCommentPage(isWrite: Boolean, commentId: Int?)
    fun onItemSelectPagingListener()
    fun onItemNextPageListener()
    fun onItemPreviousPageListener()
    fun openPackInfoPage(productId: Int)
    fun openEmail()
    fun openInternalAppBrowser(url: String)
    fun openSeeMoreEbookPage()
    fun clickSeeMoreEbookSeriesDropDown(position: Int)
}
