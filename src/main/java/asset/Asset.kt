package asset

import org.readium.r2.shared.fetcher.Fetcher
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.archive.ArchiveFactory
import org.readium.r2.shared.util.mediatype.MediaType

/** Provides access to an asset's content. */
interface Asset {

    /** The name of the asset. */
    val name: String

    /** Returns the media type of the asset. */
    suspend fun mediaType(): MediaType

    /** Creates a fetcher to access the asset's content. */
    suspend fun createFetcher(dependencies: Dependencies, credentials: String?): Try<Fetcher, Publication.OpeningException>

    /** The dependencies required to open an asset. */
    data class Dependencies(
        val archiveFactory: ArchiveFactory,
    )
}
