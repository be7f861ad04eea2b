package asset

import java.io.File
import java.io.FileNotFoundException
import org.readium.r2.shared.fetcher.ArchiveFetcher as a_2
import org.readium.r2.shared.fetcher.Fetcher as h_2
import org.readium.r2.shared.fetcher.FileFetcher as i_2
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Try as g_2
import org.readium.r2.shared.util.mediatype.MediaType as b_2

/**
 * An asset backed by a local [file].
 */
class FileAsset private constructor(
    val file: File,
    private val knownMediaType: b_2?,
    private val mediaTypeHint: String?,
) : Asset {

    constructor(file: File, mediaType: b_2? = null) : this(file, mediaType, null)

    override val name: String get() = file.name

    private var mediaType: b_2? = null

    /**
     * The result is cached after the first call. A known media type skips detection, and BINARY is
     * used when detection from the file and hint finds nothing.
     */
    override suspend fun mediaType(): b_2 {
        mediaType?.let { return it }
        knownMediaType?.let { mediaType = it; return it }

        return (b_2.ofFile(file, mediaTypeHint) ?: b_2.BINARY)
            .also { mediaType = it }
    }

    override suspend fun createFetcher(dependencies: Asset.Dependencies, credentials: String?): g_2<h_2, Publication.OpeningException> =
        try {
            // If this is a directory, we open it directly.
            val fetcher = when {
                file.isDirectory ->
                    i_2("/", file)

                // This is checked after isDirectory, so a missing path fails as NotFound instead
                // of being opened.
                !file.exists() ->
                    throw FileNotFoundException(file.path)
                // We try to open the file as an archive and fallback on a single resource if it failed.
                else ->
                    a_2.fromPath(file.path, dependencies.archiveFactory)
                        ?: i_2("/${file.name}", file)
            }
            g_2.success(fetcher)
        } catch (e: SecurityException) {
            g_2.failure(Publication.OpeningException.Forbidden(e))
        } catch (e: FileNotFoundException) {
            g_2.failure(Publication.OpeningException.NotFound(e))
        }

    override fun toString(): String =
        "FileAsset(${file.path})"
}
