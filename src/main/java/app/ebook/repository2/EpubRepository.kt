/*
 * Looks up stored ebooks and keeps a reading-progression record per user, ebook and type, saving
 * the Readium Locator as JSON text. saveProgression reads first, then either updates or inserts.
 */
package app.ebook.repository2

import app.data.ebook.EbookDao
import app.data.ebook.EbookEpubRecentReadDao
import app.ebook.Ebook
import app.ebook.EbookExtension
import app.ebook.EbookProgress
import app.ebook.EbookType
import org.readium.r2.shared.publication.Locator

class EpubRepository(
    private val ebookDao: EbookDao,
    private val epubRecentReadDao: EbookEpubRecentReadDao
) {

    /**
     * Returns null when no ebook matches. The extension defaults to EPUB.
     */
    suspend fun epubExist(
        userId: Int,
        ebookId: Int,
        ebookType: EbookType,
        extension: EbookExtension = EbookExtension.EPUB
    ): Ebook? {
        return ebookDao.getEbookFromIdAndType(
            userId,
            ebookId,
            ebookType,
            extension
        )
    }


    /* Updates the stored reading progression, or inserts one if none exists yet. */
    suspend fun saveProgression(
        locator: Locator,
        userId: Int,
        ebookId: Int,
        ebookType: EbookType
    ) {
        // Only whether a row exists matters here; the content of the old progression is replaced.
        val available = epubRecentReadDao.getProgression(
            userId,
            ebookId,
            ebookType
        ) != null
        // The whole locator is serialized, not just its locations.
        if (available) epubRecentReadDao.updateProgression(
            locator.toJSON().toString(),
            userId,
            ebookId,
            ebookType
        )
        else epubRecentReadDao.insert(
            arrayOf(EbookProgress(
                0,
                userId,
                ebookId,
                ebookType,
                locator.toJSON().toString()
            ))
        )
    }
}
