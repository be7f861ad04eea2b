// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-shared 2.x): not served by the registry.
package org.readium.r2.shared.publication.services

import org.readium.r2.shared.UserException
import org.readium.r2.shared.publication.Publication

/** Whether a content protection keeps the publication locked. */
val Publication.isRestricted: Boolean get() = restriction != null

/** Why the publication is locked, if it is. */
val Publication.protectionError: UserException? get() = restriction
