// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.publication.services

import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

/** Every position of the publication, in reading order. */
suspend fun Publication.positions(): List<Locator> = positionsByReadingOrder.flatten()

/** The position at [totalProgression] (0 to 1) of the whole publication, or null when it has none. */
suspend fun Publication.locateProgression(totalProgression: Double): Locator? {
    val positions = positions()
    return positions.lastOrNull { (it.locations.totalProgression ?: 0.0) <= totalProgression } ?: positions.firstOrNull()
}
