/*
 * Resolves the EPUB layout that applies to a single link in a publication.
 */
package epub.presentation

import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.epub.EpubLayout
import org.readium.r2.shared.publication.presentation.Presentation

/**
 * The link's own layout wins, then the publication-wide one, then reflowable; for example, a link
 * with no layout in a FIXED publication resolves to FIXED.
 */
internal fun Presentation.layoutOf(link: Link): EpubLayout =
        link.properties.layout ?: layout ?: EpubLayout.REFLOWABLE
