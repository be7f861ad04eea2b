/*
 * Wraps a local file or directory as an asset, reporting a media type and building a fetcher over
 * its content. A directory is exposed as a tree under "/". An existing file is first tried as an
 * archive and otherwise exposed as a single resource named after it. Access errors and missing
 * files become opening failures instead of thrown exceptions.
 */
package asset

import java.io.File
import java.io.FileNotFoundException
import org.readium.r2.shared.fetcher.ArchiveFetcher
import org.readium.r2.shared.fetcher.Fetcher
import org.readium.r2.shared.fetcher.FileFetcher
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.mediatype.MediaType

/**
 * An asset backed by a local [file].
 */
class FileAsset private constructor(
    val file: File,
    private val knownMediaType: MediaType?,
    private val mediaTypeHint: String?,
) : Asset {

    constructor(file: File, mediaType: MediaType? = null) : this(file, mediaType, null)

    override val name: String get() = file.name

    private var mediaType: MediaType? = null

    override suspend fun mediaType(): MediaType {
        // The media type is resolved in order: the cached value, then the type given at
        // construction, then sniffing the file with the hint. Anything unrecognized becomes
        // BINARY, and the result is cached so later calls skip the lookup.
        mediaType?.let { return it }
        knownMediaType?.let { mediaType = it; return it }

        return (MediaType.ofFile(file, mediaTypeHint) ?: MediaType.BINARY)
            .also { mediaType = it }
    }

    override suspend fun createFetcher(dependencies: Asset.Dependencies, credentials: String?): Try<Fetcher, Publication.OpeningException> =
        try {
            // If this is a directory, we open it directly.
            val fetcher = when {
                file.isDirectory ->
                    FileFetcher("/", file)

                // This check runs after the directory check, so a missing path becomes NotFound
                // before any archive opening is attempted.
                !file.exists() ->
                    throw FileNotFoundException(file.path)
                // We try to open the file as an archive and fallback on a single resource if it failed.
                else ->
                    ArchiveFetcher.fromPath(file.path, dependencies.archiveFactory)
                        ?: FileFetcher("/${file.name}", file)
            }
            Try.success(fetcher)
        } catch (e: SecurityException) {
            Try.failure(Publication.OpeningException.Forbidden(e))
        } catch (e: FileNotFoundException) {
            Try.failure(Publication.OpeningException.NotFound(e))
        }

    override fun toString(): String =
        "FileAsset(${file.path})"
}
