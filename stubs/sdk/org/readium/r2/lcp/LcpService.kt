// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-lcp 2.x): not served by the registry.
// There is no LCP library here, so no licence is ever checked or accepted: the service's content protection
// recognises LCP-protected publications (those with a META-INF/license.lcpl) and keeps them locked.
package org.readium.r2.lcp

import android.content.Context
import org.readium.r2.shared.UserException
import org.readium.r2.shared.fetcher.FailureResource
import org.readium.r2.shared.fetcher.Fetcher
import org.readium.r2.shared.publication.ContentProtection
import org.readium.r2.shared.publication.Link
import org.readium.r2.shared.util.Try

interface LcpService {

    fun contentProtection(): ContentProtection

    companion object {
        operator fun invoke(context: Context): LcpService? = object : LcpService {
            override fun contentProtection(): ContentProtection = RefusingLcpProtection
        }
    }
}

private object RefusingLcpProtection : ContentProtection {
    override fun open(fetcher: Fetcher, credentials: String?, allowUserInteraction: Boolean, sender: Any?): Try<Fetcher, UserException>? {
        if (fetcher.get(Link("/META-INF/license.lcpl")) is FailureResource) return null
        return Try.failure(LcpException.Unsupported())
    }
}
