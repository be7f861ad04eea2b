/*
 * Two callbacks: one takes an e-book's id and title, the other an EbookCollectionItemDao with a
 * state string.
 */
package ui.novelcommon.more

import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao

interface EbookCollectionListener {
    fun onItemNovelEBookClickListener(id: Int, title: String)
    fun onItemNovelEBookMoreOptionClickListener(ebookItem: EbookCollectionItemDao, state: String)
}
