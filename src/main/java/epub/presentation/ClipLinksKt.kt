/*
 * Exposes a publication's links with the "loa" and "lov" roles as audio and video clip lists.
 */
package epub.presentation

import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.publication.Publication

val Publication.listOfAudioClips: List<Link> get() =
    linksWithRole("loa")

val Publication.listOfVideoClips: List<Link> get() =
    linksWithRole("lov")
