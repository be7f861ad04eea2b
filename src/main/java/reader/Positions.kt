package reader

import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.services.positions as publicationPositions

/**
 * Every position of the publication, in reading order.
 */
suspend fun positions(publication: Publication): List<Locator> = publication.publicationPositions()
