package asset

import jz.h_2
import org.readium.r2.shared.publication.Publication
import uz.g_2

/** Provides access to an asset's content. */
interface Asset {

    /** The name of the asset. */
    val name: String

    /** Returns the media type of the asset. */
    suspend fun mediaType(): zz.b_2

    /** Creates a fetcher to access the asset's content. */
    suspend fun createFetcher(dependencies: Dependencies, credentials: String?): g_2<h_2, Publication.OpeningException>

    /** The dependencies required to open an asset. */
    data class Dependencies(
        val archiveFactory: vz.b_2,
    )
}
