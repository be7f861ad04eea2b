/*
 * Callback contract letting ebook list rows report taps and more-option requests to whatever hosts
 * the list.
 */
package app.ebook.ui

import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao

interface EbookActionHandler {

    /**
     * Receives novelId, not id, from the horizontal card view holder.
     */
    fun onItemEbookMoreOptionClickListener(
        id: Int,
        hasPDF: Boolean,
        hasEPUB: Boolean,
        isDownloaded: Boolean,
        ebookLoadingItemDao: EbookLoadingItemDao,
        state: String
    )

    fun onItemEbookClickListener(
        ebookLoadingItemDao: EbookLoadingItemDao,
        hasPDF: Boolean,
        hasEPUB: Boolean,
        state: String
    )

}
