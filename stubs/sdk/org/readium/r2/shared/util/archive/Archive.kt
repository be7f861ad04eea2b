// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.util.archive

import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

/** A read-only archive (a ZIP file), whose entries are found by their path. */
interface Archive {

    interface Entry {
        val path: String
        val length: Long

        fun read(): ByteArray
    }

    /** The entry at [path], or null when the archive has none. */
    fun entry(path: String): Entry?

    fun close()
}

interface ArchiveFactory {
    /** Opens [file]; throws when it is not an archive this factory can read. */
    @Throws(IOException::class)
    fun open(file: File, password: String?): Archive
}

class DefaultArchiveFactory : ArchiveFactory {

    override fun open(file: File, password: String?): Archive {
        val zip = ZipFile(file)
        return object : Archive {
            override fun entry(path: String): Archive.Entry? {
                val entry = zip.getEntry(path)?.takeUnless { it.isDirectory } ?: return null
                return object : Archive.Entry {
                    override val path: String = path
                    override val length: Long = entry.size
                    override fun read(): ByteArray = zip.getInputStream(entry).use { it.readBytes() }
                }
            }

            override fun close() = zip.close()
        }
    }
}
