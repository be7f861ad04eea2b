// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.publication

import kotlin.math.ceil
import kotlin.math.max
import org.readium.r2.shared.ReadiumCSSName
import org.readium.r2.shared.UserException
import org.readium.r2.shared.fetcher.Fetcher
import org.readium.r2.shared.fetcher.Resource

/** An opened publication: its [manifest], and its resources read through [fetcher]. */
class Publication(
    val manifest: Manifest,
    private val fetcher: Fetcher? = null,
) {
    val metadata: Metadata get() = manifest.metadata
    val readingOrder: List<Link> get() = manifest.readingOrder
    val resources: List<Link> get() = manifest.resources
    val tableOfContents: List<Link> get() = manifest.tableOfContents

    /** The ReadiumCSS layout of the text: "ltr", "rtl", "cjk-horizontal" or "cjk-vertical". */
    var cssStyle: String? = null

    /** The reader settings to offer for this publication. */
    var userSettingsUIPreset: MutableMap<ReadiumCSSName, Boolean> = mutableMapOf()

    /** Why the publication cannot be read, when a content protection keeps it locked. */
    internal var restriction: UserException? = null

    data class Profile(val uri: String) {
        companion object {
            val EPUB = Profile("https://readium.org/webpub-manifest/profiles/epub")
        }
    }

    fun conformsTo(profile: Profile): Boolean = profile in metadata.conformsTo

    /** The reading-order and other resources with the given role (e.g. "loa" for audio clips). */
    fun linksWithRole(role: String): List<Link> = (readingOrder + resources).filter { role in it.rels }

    /** The link of the resource at [href] (fragment aside), if the publication has one. */
    fun linkWithHref(href: String): Link? = (readingOrder + resources).let { links ->
        links.indexOfFirstWithHref(href)?.let { links[it] }
    }

    /** The start of [link]'s resource (or of its fragment); null when it is not in the reading order. */
    fun locatorFromLink(link: Link): Locator? {
        val resource = readingOrder.indexOfFirstWithHref(link.href)?.let { readingOrder[it] } ?: return null
        val fragment = link.href.substringAfter('#', "")
        return Locator(
            href = resource.href,
            type = resource.type ?: link.type ?: "text/html",
            title = link.title ?: titleOf(resource.href),
            locations = if (fragment.isNotEmpty()) Locator.Locations(fragments = listOf(fragment))
            else Locator.Locations(progression = 0.0)
        )
    }

    /** The resource at [link]'s href; reading it fails when the publication has no such resource. */
    fun get(link: Link): Resource = fetcher?.get(link) ?: object : Resource {
        override val link: Link = link
        override fun length(): Long? = null
        override fun read(): ByteArray = throw java.io.FileNotFoundException(link.href)
    }

    fun close() {
        fetcher?.close()
    }

    /**
     * The positions of each reading-order resource: one per 1024 bytes of a reflowable resource (at least one),
     * one per fixed-layout page, numbered from 1 through the whole publication.
     */
    internal val positionsByReadingOrder: List<List<Locator>> by lazy {
        val counts = readingOrder.map { link ->
            if (link.properties["layout"] == "fixed") 1
            else max(1, ceil((get(link).length() ?: 0L) / 1024.0).toInt())
        }
        val total = counts.sum()
        var position = 0
        readingOrder.mapIndexed { index, link ->
            List(counts[index]) { i ->
                position++
                Locator(
                    href = link.href,
                    type = link.type ?: "text/html",
                    title = titleOf(link.href),
                    locations = Locator.Locations(
                        progression = i.toDouble() / counts[index],
                        position = position,
                        totalProgression = (position - 1).toDouble() / total
                    )
                )
            }
        }
    }

    /** The title of the first table-of-contents entry that points into the resource at [href]. */
    private fun titleOf(href: String): String? {
        fun find(links: List<Link>): String? = links.firstNotNullOfOrNull { link ->
            link.title.takeIf { link.href.substringBefore('#') == href.substringBefore('#') } ?: find(link.children)
        }
        return find(tableOfContents)
    }

    /** Why a publication could not be opened. */
    sealed class OpeningException(message: String, cause: Throwable? = null) : UserException(message, cause) {
        class Forbidden(cause: Throwable? = null) : OpeningException("You are not allowed to open this publication", cause)
        class NotFound(cause: Throwable? = null) : OpeningException("The publication file cannot be found", cause)
        class ParsingFailed(cause: Throwable? = null) : OpeningException("The publication file is damaged and cannot be read", cause)
        class UnsupportedFormat(cause: Throwable? = null) : OpeningException("This publication format is not supported", cause)
    }
}
