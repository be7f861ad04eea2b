// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.fetcher

import java.io.File
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.util.archive.Archive
import org.readium.r2.shared.util.archive.ArchiveFactory
import org.readium.r2.shared.util.archive.DefaultArchiveFactory

/** Serves the entries of an archive (e.g. an EPUB's ZIP). */
class ArchiveFetcher private constructor(private val archive: Archive) : Fetcher {

    override fun get(link: Link): Resource {
        val entry = archive.entry(link.entryPath()) ?: return FailureResource(link)
        return object : Resource {
            override val link: Link = link
            override fun length(): Long? = entry.length.takeIf { it >= 0 }
            override fun read(): ByteArray = entry.read()
        }
    }

    override fun close() = archive.close()

    companion object {
        /** A fetcher over the archive at [path], or null when that file is not an archive. */
        fun fromPath(path: String, archiveFactory: ArchiveFactory = DefaultArchiveFactory()): ArchiveFetcher? =
            try {
                ArchiveFetcher(archiveFactory.open(File(path), password = null))
            } catch (e: Exception) {
                null
            }
    }
}
