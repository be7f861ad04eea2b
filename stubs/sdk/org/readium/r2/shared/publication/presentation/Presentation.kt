// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.publication.presentation

import org.readium.r2.shared.publication.epub.EpubLayout

/** How a publication is laid out; a null [layout] leaves it to each resource. */
data class Presentation(val layout: EpubLayout? = null)
