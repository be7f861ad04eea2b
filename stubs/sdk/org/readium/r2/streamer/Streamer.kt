// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-streamer 2.x): not served by the registry.
// Opens EPUB files only: the asset's container (the ZIP) is read by the app's asset.Asset, the EPUB is parsed by
// parser.epub.EpubParser, and each content protection may lock the publication.
package org.readium.r2.streamer

import android.content.Context
import asset.Asset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.readium.r2.shared.publication.ContentProtection
import org.readium.r2.shared.publication.LocalizedString
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.archive.DefaultArchiveFactory
import org.readium.r2.shared.util.mediatype.MediaType
import org.readium.r2.streamer.parser.epub.EpubParser

class Streamer(
    context: Context,
    private val contentProtections: List<ContentProtection> = emptyList(),
) {

    suspend fun open(
        asset: Asset,
        credentials: String? = null,
        allowUserInteraction: Boolean,
        sender: Any? = null,
    ): Try<Publication, Publication.OpeningException> = withContext(Dispatchers.IO) {
        if (asset.mediaType() != MediaType.EPUB) {
            return@withContext Try.failure(Publication.OpeningException.UnsupportedFormat())
        }
        val opened = asset.createFetcher(Asset.Dependencies(DefaultArchiveFactory()), credentials)
        val fetcher = opened.getOrNull() ?: return@withContext Try.failure(opened.exceptionOrNull()!!)
        val protection = contentProtections.firstNotNullOfOrNull {
            it.open(fetcher, credentials, allowUserInteraction, sender)
        }
        val locked = protection?.exceptionOrNull()
        if (locked != null) {
            val title = LocalizedString(asset.name)
            return@withContext Try.success(Publication(Manifest(Metadata(localizedTitle = title)), fetcher)
                .apply { restriction = locked })
        }
        try {
            Try.success(EpubParser.parse(protection?.getOrNull() ?: fetcher))
        } catch (e: Exception) {
            fetcher.close()
            Try.failure(Publication.OpeningException.ParsingFailed(e))
        }
    }
}
