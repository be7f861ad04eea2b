/*
 * Callbacks for an ebook format choice: closing the dialog, or picking EPUB or PDF with a type and
 * extension.
 */
package app.ebook2

import app.ebook.EbookExtension
import app.ebook.EbookType

interface EbookSelectionListener {
    fun selectCloseDialog()
    fun selectEbookEpubType(ebookType: EbookType, ebookExtension: EbookExtension)
    fun selectEbookPdfType(ebookType: EbookType, ebookExtension: EbookExtension)
}
