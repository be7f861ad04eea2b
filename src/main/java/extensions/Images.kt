package extensions

import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Publication

/**
 * The image resources of the publication, in manifest order.
 */
fun getImages(publication: Publication): List<Link> =
    publication.resources.filter { it.type?.startsWith("image/") == true }
