// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.util.mediatype

import java.io.File
import java.util.Locale
import java.util.zip.ZipFile

/** A media type, e.g. application/epub+zip, recognised from a hint, the file extension or the file itself. */
class MediaType private constructor(val string: String) {

    override fun equals(other: Any?): Boolean = other is MediaType && other.string == string

    override fun hashCode(): Int = string.hashCode()

    override fun toString(): String = string

    companion object {
        val BINARY = MediaType("application/octet-stream")
        val EPUB = MediaType("application/epub+zip")
        val LCP_LICENSE_DOCUMENT = MediaType("application/vnd.readium.lcp.license.v1.0+json")

        private val known = listOf(EPUB, LCP_LICENSE_DOCUMENT)
        private val extensions = mapOf("epub" to EPUB, "lcpl" to LCP_LICENSE_DOCUMENT)

        /** The type of [file], or null when it is none of the known ones. */
        fun ofFile(file: File, mediaType: String? = null, fileExtension: String? = null): MediaType? =
            ofFile(file.path, listOfNotNull(mediaType), listOfNotNull(fileExtension))

        /** The hinted types win, then the extensions (the given ones, then the file's), then the content. */
        fun ofFile(path: String, mediaTypes: List<String> = emptyList(), fileExtensions: List<String> = emptyList()): MediaType? {
            val file = File(path)
            mediaTypes.firstNotNullOfOrNull { hint ->
                known.firstOrNull { it.string == hint.substringBefore(';').trim().lowercase(Locale.ROOT) }
            }?.let { return it }
            (fileExtensions + file.extension).firstNotNullOfOrNull { extensions[it.lowercase(Locale.ROOT)] }
                ?.let { return it }
            return if (file.isFile && isEpubArchive(file)) EPUB else null
        }

        /** A ZIP whose "mimetype" entry says EPUB, or that holds an EPUB container document. */
        private fun isEpubArchive(file: File): Boolean = try {
            ZipFile(file).use { zip ->
                val mimetype = zip.getEntry("mimetype")?.let { entry ->
                    zip.getInputStream(entry).use { String(it.readBytes(), Charsets.US_ASCII).trim() }
                }
                mimetype == EPUB.string || zip.getEntry("META-INF/container.xml") != null
            }
        } catch (e: Exception) {
            false
        }
    }
}
