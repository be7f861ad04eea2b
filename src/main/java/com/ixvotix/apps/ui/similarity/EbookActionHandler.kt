/*
 * Callback contract through which an ebook list reports item taps and more-option taps.
 */
package com.ixvotix.apps.ui.similarity

import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao

interface EbookActionHandler {
    fun onItemEBookClickListener(novelId: Int, ebookId: Int)
    fun onItemEBookMoreOptionClickListener(ebookItem: EbookLoadingItemDao, state: String)
}
