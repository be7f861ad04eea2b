/*
 * Callbacks a series list item uses to report a tap on its more-options control or on the item
 * itself.
 */
package com.ixvotix.apps.ui.ebookseries.ebookSeriesList

import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao

interface EbookSeriesItemListener {
    fun onItemEBookMoreOptionClickListener(ebookItem: EbookLoadingItemDao, state: String)
    fun onItemEBookClickListener(novelId: Int, ebookId: Int, title: String)
}
