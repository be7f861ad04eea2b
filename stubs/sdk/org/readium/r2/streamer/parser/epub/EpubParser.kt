// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-streamer 2.x): not served by the registry.
// Reads an EPUB: META-INF/container.xml names the package document (OPF), whose manifest and spine give the
// resources and the reading order; the table of contents comes from the EPUB 3 navigation document, or else
// from the EPUB 2 NCX.
package org.readium.r2.streamer.parser.epub

import android.net.Uri
import java.io.ByteArrayInputStream
import java.io.StringReader
import java.util.Locale
import javax.xml.parsers.DocumentBuilderFactory
import org.readium.r2.shared.fetcher.Fetcher
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.LocalizedString
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Properties
import org.readium.r2.shared.publication.Publication
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.xml.sax.InputSource

object EpubParser {

    private const val OPS_NAMESPACE = "http://www.idpf.org/2007/ops"

    private class Item(val id: String, val link: Link, val properties: List<String>)

    fun parse(fetcher: Fetcher): Publication {
        val container = read(fetcher, "/META-INF/container.xml")
        val opfPath = resolve("/", container.documentElement.descendants("rootfile").first().getAttribute("full-path"))
        val opf = read(fetcher, opfPath).documentElement

        val items = opf.descendants("item").map { item ->
            Item(
                id = item.getAttribute("id"),
                link = Link(href = resolve(opfPath, item.getAttribute("href")), type = item.getAttribute("media-type").ifEmpty { null }),
                properties = item.getAttribute("properties").split(' ').filter { it.isNotEmpty() }
            )
        }
        val itemsById = items.associateBy { it.id }
        val spine = opf.descendants("spine").firstOrNull()
        val readingOrder = spine?.descendants("itemref").orEmpty().mapNotNull { itemref ->
            val link = itemsById[itemref.getAttribute("idref")]?.link ?: return@mapNotNull null
            val layout = itemref.getAttribute("properties").split(' ').firstNotNullOfOrNull {
                when (it) {
                    "rendition:layout-pre-paginated" -> "fixed"
                    "rendition:layout-reflowable" -> "reflowable"
                    else -> null
                }
            } ?: publicationLayout(opf)
            if (layout != null) link.copy(properties = Properties(mapOf("layout" to layout))) else link
        }
        val readingHrefs = readingOrder.map { it.href }.toSet()

        val metadata = opf.descendants("metadata").firstOrNull()
        val uniqueId = opf.getAttribute("unique-identifier")
        val identifiers = metadata?.descendants("identifier").orEmpty()
        val languages = metadata?.descendants("language").orEmpty().map { it.textContent.trim() }

        val navItem = items.firstOrNull { "nav" in it.properties }
        val ncxItem = itemsById[spine?.getAttribute("toc").orEmpty()]
            ?: items.firstOrNull { it.link.type == "application/x-dtbncx+xml" }
        val toc = navItem?.let { runCatching { navigationToc(fetcher, it.link.href) }.getOrNull() }?.takeIf { it.isNotEmpty() }
            ?: ncxItem?.let { runCatching { ncxToc(fetcher, it.link.href) }.getOrNull() }
            ?: emptyList()

        val manifest = Manifest(
            metadata = Metadata(
                identifier = (identifiers.firstOrNull { it.getAttribute("id") == uniqueId } ?: identifiers.firstOrNull())
                    ?.textContent?.trim(),
                localizedTitle = LocalizedString(metadata?.descendants("title")?.firstOrNull()?.textContent?.trim().orEmpty()),
                languages = languages,
                conformsTo = setOf(Publication.Profile.EPUB)
            ),
            readingOrder = readingOrder,
            resources = items.map { it.link }.filter { it.href !in readingHrefs },
            tableOfContents = toc
        )
        return Publication(manifest, fetcher).apply {
            cssStyle = cssStyleOf(languages.firstOrNull(), spine?.getAttribute("page-progression-direction"))
        }
    }

    /** The publication-wide "rendition:layout" ("fixed" for pre-paginated), if the package sets one. */
    private fun publicationLayout(opf: Element): String? =
        opf.descendants("meta").firstOrNull { it.getAttribute("property") == "rendition:layout" }
            ?.textContent?.trim()?.let { if (it == "pre-paginated") "fixed" else "reflowable" }

    /** Chinese, Japanese and Korean text gets the CJK styles; right-to-left the "rtl" one. */
    private fun cssStyleOf(language: String?, direction: String?): String {
        val cjk = language?.lowercase(Locale.ROOT)?.substringBefore('-') in setOf("zh", "ja", "ko")
        val rtl = direction == "rtl"
        return when {
            cjk && rtl -> "cjk-vertical"
            cjk -> "cjk-horizontal"
            rtl -> "rtl"
            else -> "ltr"
        }
    }

    /** The <nav epub:type="toc"> list of an EPUB 3 navigation document. */
    private fun navigationToc(fetcher: Fetcher, navPath: String): List<Link> {
        val nav = read(fetcher, navPath).documentElement.descendants("nav")
            .firstOrNull { it.getAttributeNS(OPS_NAMESPACE, "type").split(' ').contains("toc") }
            ?: return emptyList()
        fun list(ol: Element?): List<Link> = ol?.children("li").orEmpty().mapNotNull { li ->
            val label = li.children("a").firstOrNull() ?: li.children("span").firstOrNull()
            val children = list(li.children("ol").firstOrNull())
            val href = label?.getAttribute("href").orEmpty()
            if (href.isEmpty() && children.isEmpty()) return@mapNotNull null
            Link(
                href = if (href.isEmpty()) "#" else resolve(navPath, href),
                title = label?.textContent?.replace(Regex("\\s+"), " ")?.trim(),
                children = children
            )
        }
        return list(nav.children("ol").firstOrNull())
    }

    /** The navMap of an EPUB 2 NCX document. */
    private fun ncxToc(fetcher: Fetcher, ncxPath: String): List<Link> {
        fun points(parent: Element?): List<Link> = parent?.children("navPoint").orEmpty().map { point ->
            Link(
                href = resolve(ncxPath, point.children("content").firstOrNull()?.getAttribute("src").orEmpty()),
                title = point.children("navLabel").firstOrNull()?.descendants("text")?.firstOrNull()?.textContent?.trim(),
                children = points(point)
            )
        }
        return points(read(fetcher, ncxPath).documentElement.descendants("navMap").firstOrNull())
    }

    /** Parses the XML resource at [href]; external DTDs (e.g. XHTML's) are not fetched. */
    private fun read(fetcher: Fetcher, href: String): Document {
        val bytes = fetcher.get(Link(href)).read()
        val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
        val builder = factory.newDocumentBuilder()
        builder.setEntityResolver { _, _ -> InputSource(StringReader("")) }
        return builder.parse(ByteArrayInputStream(bytes))
    }

    /** [href] (URL-encoded, relative to the resource at [base]) as an absolute, decoded href. */
    private fun resolve(base: String, href: String): String {
        val fragment = href.substringAfter('#', "")
        val path = Uri.decode(href.substringBefore('#'))
        if (path.isEmpty()) return base.substringBefore('#') + if (fragment.isNotEmpty()) "#$fragment" else ""
        val segments = if (path.startsWith("/")) mutableListOf()
        else base.substringBeforeLast('/', "").split('/').filter { it.isNotEmpty() }.toMutableList()
        for (segment in path.split('/')) {
            when (segment) {
                "", "." -> {}
                ".." -> segments.removeLastOrNull()
                else -> segments.add(segment)
            }
        }
        return "/" + segments.joinToString("/") + if (fragment.isNotEmpty()) "#$fragment" else ""
    }

    private val Element.local: String get() = localName ?: tagName.substringAfter(':')

    private fun Element.children(name: String): List<Element> =
        (0 until childNodes.length).mapNotNull { childNodes.item(it) as? Element }.filter { it.local == name }

    private fun Element.descendants(name: String): List<Element> {
        val found = mutableListOf<Element>()
        fun walk(element: Element) {
            for (i in 0 until element.childNodes.length) {
                val child = element.childNodes.item(i) as? Element ?: continue
                if (child.local == name) found.add(child)
                walk(child)
            }
        }
        walk(this)
        return found
    }
}
