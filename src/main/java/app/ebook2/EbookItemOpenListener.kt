/*
 * Callback that opens an ebook page identified by novel and ebook ids.
 */
package app.ebook2

interface EbookItemOpenListener {
    fun openEbookItemPage(novelId: Int, ebookId: Int)
}
