/*
 * Reads a link's "layout" property, which must be a string, as an EpubLayout.
 */
package epub.presentation

import org.readium.r2.shared.publication.Properties
import org.readium.r2.shared.publication.epub.EpubLayout

val Properties.layout: EpubLayout? get() =
    EpubLayout.invoke(this["layout"] as? String)
