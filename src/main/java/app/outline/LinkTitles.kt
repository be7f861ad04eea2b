package app.outline

import org.readium.r2.shared.publication.Link

/**
 * Titles for rows of a table of contents.
 */
object LinkTitles {
    /**
     * The link's title, or its href when the link has no title.
     */
    fun getOutlineTitle(link: Link): String = link.title ?: link.href
}
