// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.fetcher

import java.io.File
import org.readium.r2.shared.publication.Link

/** Serves [file] at [href], or, when it is a folder, the files inside it under [href]. */
class FileFetcher(private val href: String, private val file: File) : Fetcher {

    override fun get(link: Link): Resource {
        val target = find(link) ?: return FailureResource(link)
        return object : Resource {
            override val link: Link = link
            override fun length(): Long? = target.length()
            override fun read(): ByteArray = target.readBytes()
        }
    }

    private fun find(link: Link): File? {
        val path = "/" + link.entryPath()
        val base = "/" + href.removePrefix("/")
        if (!file.isDirectory) return file.takeIf { path == base && it.isFile }
        val relative = when {
            base == "/" -> path
            path.startsWith(base.removeSuffix("/") + "/") -> path.substring(base.removeSuffix("/").length)
            else -> return null
        }
        val root = file.canonicalFile
        return File(root, relative).canonicalFile.takeIf { it.isFile && it.path.startsWith(root.path + File.separator) }
    }

    override fun close() {}
}
