// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.publication

import org.readium.r2.shared.UserException
import org.readium.r2.shared.fetcher.Fetcher
import org.readium.r2.shared.util.Try

/** A DRM scheme, able to unlock the publications it protects. */
interface ContentProtection {

    /**
     * Null when this scheme does not protect the publication read by [fetcher]; else the fetcher that reads
     * it unlocked, or the error that keeps it locked.
     */
    fun open(fetcher: Fetcher, credentials: String?, allowUserInteraction: Boolean, sender: Any?): Try<Fetcher, UserException>?
}
