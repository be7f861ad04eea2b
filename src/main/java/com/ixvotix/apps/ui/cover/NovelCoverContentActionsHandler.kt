/*
 * Callbacks that cover-screen bindings invoke to open pages, move through pages and toggle
 * favorites.
 */
package com.ixvotix.apps.ui.cover

interface NovelCoverContentActionsHandler {

    fun openPackInfoPage(productId: Int)

    /**
     * isWrite picks between writing and reading comments.
     */
    fun openCommentPage(isWrite: Boolean, primaryIndex: Int)

    fun openWriterPage(writerId: Int)

    fun openReviewPage()

    fun openNovelWriterPage()

    fun onItemNextPageListener()

    fun onItemPreviousPageListener()

    fun onItemSelectPagingListener()

    fun clickFavorite(isFavorite: Boolean)

}
