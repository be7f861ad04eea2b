// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.fetcher

import java.io.FileNotFoundException
import java.io.IOException
import org.readium.r2.shared.publication.Link

/** Gives access to the resources of a publication, by the href of their link (e.g. "/OEBPS/chapter1.xhtml"). */
interface Fetcher {

    /** The resource at [link]'s href (its fragment and query are ignored). Reading a missing one throws. */
    fun get(link: Link): Resource

    fun close()
}

interface Resource {
    val link: Link

    /** The size in bytes, or null when unknown. */
    fun length(): Long?

    /** The whole content; FileNotFoundException when there is no such resource. */
    @Throws(IOException::class)
    fun read(): ByteArray
}

/** The path of [link] inside its container: the href without leading slash, fragment or query. */
internal fun Link.entryPath(): String = href.substringBefore('#').substringBefore('?').removePrefix("/")

internal class FailureResource(override val link: Link) : Resource {
    override fun length(): Long? = null
    override fun read(): ByteArray = throw FileNotFoundException(link.href)
}
