package com.ixvotix.ebook_epub.reader

import java.net.URL
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

/**
 * What a reader screen needs of an opened book: its id and its publication.
 */
sealed class ReaderInitData {
    abstract val bookId: Long
    abstract val publication: Publication
}

/**
 * A book shown by a navigator: the address the local server serves it at, and where to start.
 */
open class VisualReaderInitData(
    override val bookId: Long,
    override val publication: Publication,
    val baseUrl: URL? = null,
    val initialLocation: Locator? = null
) : ReaderInitData()

/**
 * An EPUB opened by EpubReaderRepository and added to its server.
 */
class PublicationReaderInitData(
    ebookId: Int,
    publication: Publication,
    baseUrl: URL,
    initialLocator: Locator?
) : VisualReaderInitData(ebookId.toLong(), publication, baseUrl, initialLocator)

/**
 * A book with no reader data of its own (e.g. the empty placeholder when opening failed).
 */
class BookReaderInitData(
    override val bookId: Long,
    override val publication: Publication
) : ReaderInitData()
